/*
 * Shows a bitmap fitted inside the view with four draggable corner handles and cuts out the
 * quadrilateral they outline. setImageBitmap scales the bitmap into the space onMeasure leaves
 * after reserving a handle margin, records the scale and the on-screen image rectangle, and places
 * the corners on that rectangle. A press selects the first handle within reach, dragging moves it
 * within the image, and release notifies a PointMoveListener. getCropBitmap maps the corners back
 * into bitmap pixels and returns a new bitmap holding only the outlined area over overlayColor.
 */
package com.obsavel.qrscanner.mvvm.ui.view;


import app.attrs.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * crop image view
 */
public final class CropImageView extends View {
    /**
     * The same object as one of the four corner fields, so moving it moves that corner; null when
     * the press hit no handle.
     */
    @Nullable
    public PointF activePoint;
    /**
     * View size minus a margin of twice handleRadius on each side, set in onMeasure and read by
     * setImageBitmap.
     */
    public float availableHeight;
    public float availableWidth;
    @Nullable
    public PointMoveListener pointMoveListener;
    @NotNull
    public PointF topRight;
    /**
     * Radius of the drawn corner circles; a press within twice this distance on both axes selects
     * the corner.
     */
    public float handleRadius;
    public int borderColor;
    public float strokeWidth;
    @NotNull
    public PointF topLeft;
    @Nullable
    public Bitmap bitmap;
    @NotNull
    public Paint paint = new Paint();
    /**
     * View pixels per bitmap pixel; 0 until a bitmap has been fitted after a measure.
     */
    public float scale;
    /**
     * Where the fitted bitmap sits in view coordinates; dragged corners are clamped to it.
     */
    @NotNull
    public final RectF imageBounds = new RectF();
    @NotNull
    public PointF bottomLeft;
    @NotNull
    public PointF bottomRight;
    @NotNull
    public Path cropPath = new Path();
    /**
     * Fill for the cropped bitmap's area outside the quadrilateral; attribute index 0, default -1,
     * which is opaque white as an ARGB int.
     */
    public int overlayColor;

    /**
     * Builds the crop inside the axis-aligned box around the four corners: each coordinate is
     * turned into bitmap pixels by subtracting imageBounds' origin and dividing by scale, then
     * made relative to the box. For example, with scale 1.82 and imageBounds.left 136, a corner at
     * x 318 maps to bitmap x 100. Returns null without a bitmap, and also when creating the output
     * throws, as it does when the box is less than one pixel wide.
     */
    @Nullable
    public final Bitmap getCropBitmap() {
        Bitmap current = this.bitmap;
        if (current != null) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            float left = Math.min(Math.min(this.topLeft.x, this.bottomLeft.x), Math.min(this.topRight.x, this.bottomRight.x));
            float top = Math.min(Math.min(this.topLeft.y, this.bottomLeft.y), Math.min(this.topRight.y, this.bottomRight.y));
            float right = Math.max(Math.max(this.topLeft.x, this.bottomLeft.x), Math.max(this.topRight.x, this.bottomRight.x));
            float bottom = Math.max(Math.max(this.topLeft.y, this.bottomLeft.y), Math.max(this.topRight.y, this.bottomRight.y));

            RectF bound = new RectF(left, top, right, bottom);
            bound.left = (bound.left - this.imageBounds.left) / this.scale;
            bound.right = (bound.right - this.imageBounds.left) / this.scale;
            bound.top = (bound.top - this.imageBounds.top) / this.scale;
            bound.bottom = (bound.bottom - this.imageBounds.top) / this.scale;
            PointF p1 = new PointF((this.topLeft.x - this.imageBounds.left) / this.scale, (this.topLeft.y - this.imageBounds.top) / this.scale);
            PointF p2 = new PointF((this.topRight.x - this.imageBounds.left) / this.scale, (this.topRight.y - this.imageBounds.top) / this.scale);
            PointF p3 = new PointF((this.bottomLeft.x - this.imageBounds.left) / this.scale, (this.bottomLeft.y - this.imageBounds.top) / this.scale);
            PointF p4 = new PointF((this.bottomRight.x - this.imageBounds.left) / this.scale, (this.bottomRight.y - this.imageBounds.top) / this.scale);
            p1.set(p1.x - bound.left, p1.y - bound.top);
            p2.set(p2.x - bound.left, p2.y - bound.top);
            p3.set(p3.x - bound.left, p3.y - bound.top);
            p4.set(p4.x - bound.left, p4.y - bound.top);

            Bitmap bitmapCropped = null;
            try {
                // The size is truncated to whole pixels while the source rectangle below is
                // rounded outward, so the source can be slightly larger and is scaled down a
                // little to fit.
                bitmapCropped = Bitmap.createBitmap((int) bound.width(), (int) bound.height(), Bitmap.Config.ARGB_8888);
                bitmapCropped.setHasAlpha(true);
                Canvas cropCanvas = new Canvas(bitmapCropped);

                paint.setStrokeWidth(this.strokeWidth);
                paint.setColor(this.borderColor);
                paint.setStyle(Paint.Style.FILL);

                // The corners are joined top-left, top-right, bottom-right, bottom-left, so the
                // outline goes round the shape instead of crossing itself.
                Path cropP = new Path();
                cropP.moveTo(p1.x, p1.y);
                cropP.lineTo(p2.x, p2.y);
                cropP.lineTo(p4.x, p4.y);
                cropP.lineTo(p3.x, p3.y);
                cropP.lineTo(p1.x, p1.y);
                // The filled shape acts as a stencil; its colour is replaced by the next draw.
                cropCanvas.drawPath(cropP, paint);
                // SRC_IN keeps the bitmap only where the stencil was drawn, so pixels outside the
                // quadrilateral stay transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                Rect bmpRect = new Rect(0, 0, bitmapCropped.getWidth(), bitmapCropped.getHeight());
                Rect boundRect = new Rect();
                bound.roundOut(boundRect);
                cropCanvas.drawBitmap(current, boundRect, bmpRect, paint);
                // DST_OVER paints overlayColor behind the existing pixels, filling only the
                // transparent area outside the shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                paint.setColor(this.overlayColor);
                cropCanvas.drawRect(bmpRect, paint);
                paint.setXfermode(null);
            } catch (Exception exception) {

                exception.printStackTrace();
            }
            return bitmapCropped;
        } else {
            return null;
        }

    }

    public CropImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs,0);
        this.topLeft = new PointF();
        this.topRight = new PointF();
        this.bottomLeft = new PointF();
        this.bottomRight = new PointF();
        this.borderColor = Color.parseColor("#557DFB");
        this.handleRadius = 18.0F;
        this.cropPath = new Path();
        this.overlayColor = -1;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.BUTTON_IDS,
                0, 0);
        this.borderColor = typedArray.getColor(2, Color.parseColor("#557DFB"));
        this.overlayColor = typedArray.getColor(0, -1);
        this.strokeWidth = typedArray.getDimension(3, 4.5F);
        this.handleRadius = typedArray.getDimension(1, 18.0F);
        typedArray.recycle();
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        final Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap scaled into imageBounds.
            canvas.drawBitmap(bitmap, null, this.imageBounds, this.paint);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setColor(this.borderColor);
            this.paint.setStyle(Paint.Style.STROKE);
            this.cropPath.reset();
            this.cropPath.moveTo(this.topLeft.x, this.topLeft.y);
            this.cropPath.lineTo(this.topRight.x, this.topRight.y);
            this.cropPath.lineTo(this.bottomRight.x, this.bottomRight.y);
            this.cropPath.lineTo(this.bottomLeft.x, this.bottomLeft.y);
            this.cropPath.lineTo(this.topLeft.x, this.topLeft.y);
            canvas.drawPath(this.cropPath, this.paint);
            // Each handle is first filled white, then outlined in borderColor with the same
            // radius.
            this.paint.setColor(-1);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.topLeft.x, this.topLeft.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.topRight.x, this.topRight.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.bottomLeft.x, this.bottomLeft.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.bottomRight.x, this.bottomRight.y, this.handleRadius, this.paint);
            this.paint.setColor(this.borderColor);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(this.topLeft.x, this.topLeft.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.topRight.x, this.topRight.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.bottomLeft.x, this.bottomLeft.y, this.handleRadius, this.paint);
            canvas.drawCircle(this.bottomRight.x, this.bottomRight.y, this.handleRadius, this.paint);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reserving 4 * handleRadius leaves 2 * handleRadius on each side, matching the starting
        // offset in setImageBitmap, so the handle circles fit inside the view.
        this.availableWidth = (Integer.valueOf(MeasureSpec.getSize(widthMeasureSpec))).floatValue() - 4 * this.handleRadius;
        this.availableHeight = (Integer.valueOf(MeasureSpec.getSize(heightMeasureSpec))).floatValue() - 4 * this.handleRadius;
        // A photo that arrived before the first measure (scale still 0) is fitted now.
        if (this.bitmap != null && this.scale == 0) setImageBitmap(this.bitmap);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        switch (event.getAction() & 255) {
        case 0:
            // Cleared on each press, so a press away from the handles leaves nothing to drag.
            this.activePoint = null;
            // The hit area is a square of side 4 * handleRadius centred on the corner; corners are
            // tried in this order, so where areas overlap the earlier corner wins.
            if (event.getX() >= this.topLeft.x - 2 * (float)this.handleRadius && event.getX() <= this.topLeft.x + 2 * (float)this.handleRadius && event.getY() >= this.topLeft.y - 2 * (float)this.handleRadius && event.getY() <= this.topLeft.y + 2 * (float)this.handleRadius) {
                this.activePoint = this.topLeft;
            } else if (event.getX() >= this.topRight.x - 2 * (float)this.handleRadius && event.getX() <= this.topRight.x + 2 * (float)this.handleRadius && event.getY() >= this.topRight.y - 2 * (float)this.handleRadius && event.getY() <= this.topRight.y + 2 * (float)this.handleRadius) {
                this.activePoint = this.topRight;
            } else if (event.getX() >= this.bottomLeft.x - 2 * (float)this.handleRadius && event.getX() <= this.bottomLeft.x + 2 * (float)this.handleRadius && event.getY() >= this.bottomLeft.y - 2 * (float)this.handleRadius && event.getY() <= this.bottomLeft.y + 2 * (float)this.handleRadius) {
                this.activePoint = this.bottomLeft;
            } else if (event.getX() >= this.bottomRight.x - 2 * (float)this.handleRadius && event.getX() <= this.bottomRight.x + 2 * (float)this.handleRadius && event.getY() >= this.bottomRight.y - 2 * (float)this.handleRadius && event.getY() <= this.bottomRight.y + 2 * (float)this.handleRadius) {
                this.activePoint = this.bottomRight;
            }
            break;
        case MotionEvent.ACTION_MOVE: {
            if (this.activePoint != null) {
                PointF point = this.activePoint;
                float x = event.getX();
                float y = event.getY();
                // keeps the dragged corner inside the image bounds
                float clamped = Math.min(x, this.imageBounds.right);
                x = Math.max(clamped, this.imageBounds.left);
                clamped = Math.min(y, this.imageBounds.bottom);
                y = Math.max(clamped, this.imageBounds.top);
                // Because activePoint is the corner object itself, setting it moves that corner,
                // and the redraw shows the new outline.
                point.set(x, y);
                this.invalidate();
            }
            break;
        }
        // Only a release that ends a handle drag notifies the listener; activePoint stays set
        // until the next press.
        case MotionEvent.ACTION_UP: {
            if (this.activePoint != null) {
                PointMoveListener listener = this.pointMoveListener;
                if (listener != null) {
                    listener.onPointReleased();
                }
            }
            break;
        }
        default:
            break;
        }
        // Consuming every event, including the first press, keeps the move and up events of the
        // gesture coming to this view.
        return true;
    }

    /**
     * Uses availableWidth and availableHeight from onMeasure; before the first measure, onMeasure
     * fits the bitmap again. It also resets all four corners to the image bounds.
     */
    public final void setImageBitmap(@NotNull Bitmap bm) {
        this.bitmap = bm;
        Bitmap bitmap = this.bitmap;
        float left = 2 * this.handleRadius;
        float top = 2 * this.handleRadius;
        float right;
        float bottom;
        // Compares aspect ratios to choose the limiting side; for example, with 928 by 728
        // available and a 400 by 400 bitmap, 1.27 exceeds 1, so height limits.
        if (this.availableWidth / this.availableHeight > (Integer.valueOf(bitmap.getWidth())).floatValue() / (Integer.valueOf(bitmap.getHeight())).floatValue()) {
            // Continuing the example with handleRadius 18: scale is 728 / 400 = 1.82, width 728,
            // bottom 728 + 36 = 764, left (928 - 728) / 2 + 36 = 136, right 864.
            this.scale = this.availableHeight / (Integer.valueOf(bitmap.getHeight())).floatValue();
            float width = (Integer.valueOf(bitmap.getWidth())).floatValue() * this.scale;
            bottom = this.availableHeight + top;
            // The leftover width is halved and added to the starting margin.
            left = (this.availableWidth - width) / 2 + left;
            right = left + width;
        } else {
            // Here width limits, and the leftover height is centred instead.
            this.scale = this.availableWidth / (Integer.valueOf(bitmap.getWidth())).floatValue();
            float height = (Integer.valueOf(bitmap.getHeight())).floatValue() * this.scale;

            right = this.availableWidth + left;
            top = (this.availableHeight - height) / 2 + top;
            bottom = height + top;
        }

        this.imageBounds.set(left, top, right, bottom);
        this.topLeft.set(left, top);
        this.topRight.set(right, top);
        this.bottomLeft.set(left, bottom);
        this.bottomRight.set(right, bottom);
        this.invalidate();
    }

    public final void setPointMoveListener(@NotNull PointMoveListener pointMoveListener) {
        this.pointMoveListener = pointMoveListener;
    }

    /**
     * Notified when the finger lifts after a press that selected a corner.
     */
    public interface PointMoveListener {
        void onPointReleased();
    }
} // CropImageView
