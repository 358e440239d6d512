/*
 * Draws a tinted layer over the whole view with a transparent rounded-rectangle window cut out of
 * it, and reports two-finger pinch gestures. The window's size, top offset and corner radius come
 * from styled attributes or defaults, can be changed through the setters and are read again on
 * each draw. During touch handling, the distance between the first two pointers is kept in
 * lastSpacing, and each move compares against it to tell a ZoomListener whether the fingers spread
 * or closed.
 */
package com.obsavel.qrscanner.mvvm.ui.view;

import app.attrs.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * a mask view of camera focus
 */
public final class CameraMaskView extends View {
    public int maskColor;
    @Nullable
    public Paint paint;

    /**
     * Window width in pixels; the window is centred horizontally, so its left edge is (view width
     * - spaceW) / 2.
     */
    public float spaceW;
    public float spaceH;
    public float spaceTop;

    public float spaceRadius;
    @Nullable
    public PorterDuffXfermode xfermode;
    /**
     * Pointer distance from the previous pinch event; it starts at 1 until a second finger goes
     * down.
     */
    public float lastSpacing;
    @Nullable
    public ZoomListener zoomListener;

    public CameraMaskView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.maskColor = Color.parseColor("#99000000");
        this.spaceW = 750.0F;
        this.spaceH = 750.0F;
        this.spaceTop = 500.0F;
        this.spaceRadius = 40.0F;
        this.lastSpacing = 1.0F;
        // With a null context no attributes are read and paint and xfermode stay null, so onDraw
        // adds nothing of its own.
        if (context != null) {
            // Attribute indexes: 0 mask color, 1 window height, 2 corner radius, 3 top offset, 4
            // window width, each falling back to the constructor's default.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.ITEM_IDS, 0, 0);
            this.maskColor = typedArray.getColor(0, Color.parseColor("#99000000"));
            this.spaceW = typedArray.getDimension(4, 750.0F);
            this.spaceH = typedArray.getDimension(1, 750.0F);
            this.spaceTop = typedArray.getDimension(3, 500.0F);
            this.spaceRadius = typedArray.getDimension(2, 40.0F);
            typedArray.recycle();
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            Paint newPaint = this.paint;
            if (newPaint != null) {
                newPaint.setStyle(Paint.Style.FILL);
            }
            // DST_OUT removes already drawn pixels wherever the next shape lands, which is how the
            // window is cut out of the mask.
            this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    public final float getSpaceH() {
        return spaceH;
    }

    public final float getSpaceRadius() {
        return spaceRadius;
    }

    public final float getSpaceTop() {
        return spaceTop;
    }

    public final float getSpaceW() {
        return spaceW;
    }

    public final void setSpaceH(float spaceH) {
        this.spaceH = spaceH;
    }

    public final void setSpaceRadius(float spaceRadius) {
        this.spaceRadius = spaceRadius;
    }

    public final void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public final void setSpaceW(float spaceW) {
        this.spaceW = spaceW;
    }

    public final void setZoomListener(@NotNull ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * Straight-line distance between pointers 0 and 1; for example, pointers at (0,0) and (30,40)
     * give 50.
     */
    public final float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x + y * y));
    }

    public interface ZoomListener {
        void onZoom(boolean zoomIn);
    }

    /**
     * A second pointer whose x is exactly 0 counts as absent; any exception raised by the lookup
     * is caught in onTouchEvent.
     */
    public final boolean hasSecondPointer(MotionEvent event) {
        float x = event.getX(1);
        if (x == 0F) {
            return false;
        }
        return true;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        if (this.paint != null && this.xfermode != null) {
            if (this.paint != null) {
                this.paint.setColor(this.maskColor);
            }
            float width = (Integer.valueOf(this.getMeasuredWidth())).floatValue();
            float height = (Integer.valueOf(this.getMeasuredHeight())).floatValue();
            canvas.drawRect(0.0F, 0.0F, width, height, this.paint);
            canvas.save();
            if (this.paint != null) {
                this.paint.setXfermode(this.xfermode);
            }
            if (this.paint != null) {
                this.paint.setColor(Color.parseColor("#000000"));
            }
            // For example, with a 1080-pixel-wide view and spaceW 750, the window spans x 165 to
            // 915 and y spaceTop to spaceTop + spaceH.
            float left = (width - this.spaceW) / (float) 2;
            float top = this.spaceTop;
            float bottom = this.spaceTop + this.spaceH;
            float xRadius = this.spaceRadius;
            float yRadius = this.spaceRadius;
            // Only the fill's alpha matters here: under DST_OUT it clears the mask where the
            // rectangle lies, so whatever is behind the view shows through.
            canvas.drawRoundRect(left, top, left + this.spaceW, bottom, xRadius, yRadius, this.paint);
            if (this.paint != null) {
                this.paint.setXfermode(null);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        try {
            // Masking with 255 drops the pointer-index bits, so ACTION_POINTER_DOWN matches
            // whichever finger went down.
            switch (event.getAction() & 255) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (this.hasSecondPointer(event)) {
                    this.lastSpacing = this.pointerDistance(event);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE : {
                if (this.hasSecondPointer(event)) {
                    float spacing = this.pointerDistance(event);
                    // Only a change in distance calls the listener, e.g. 200 then 230 reports zoom
                    // in; equal distances report nothing.
                    if (spacing > this.lastSpacing) {
                        ZoomListener listener = this.zoomListener;
                        if (listener != null) {
                            listener.onZoom(true);
                        }
                    } else if (spacing < this.lastSpacing) {
                        ZoomListener listener = this.zoomListener;
                        if (listener != null) {
                            listener.onZoom(false);
                        }
                    }

                    // Updated on every move, so the next comparison uses the latest gap rather
                    // than the gap when the finger went down.
                    this.lastSpacing = spacing;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                this.performClick();
                break;
            default:
                break;
            }

            // Every event is consumed, including ones that threw, so the view keeps receiving the
            // rest of the gesture.
            return true;
        } catch (Exception exception) {
            return true;
        }
    }
}
