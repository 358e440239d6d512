/*
 * Shows a poster bitmap over a background bitmap and lets the user move it or resize it from a
 * corner inside the area the background covers, keeping the poster's height-to-width ratio.
 * onMeasure records the view size, which updateLayout needs in order to letterbox the background
 * into imageRect and to place cropRect. onDraw paints both bitmaps and, only when a background is
 * set, a frame with four corner handles. onTouchEvent chooses a drag or a corner on ACTION_DOWN
 * and rewrites cropRect on each ACTION_MOVE, clamped to imageRect. All geometry lives in mutable
 * public fields, so updateLayout gives sensible results only after measurement.
 */
package com.obsavel.qrscanner.mvvm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.analytics.AnalyticsLogger;

/**
 * Custom view whose state is read and written directly through its public fields; the static
 * updateLayout and the touch handler both mutate the same rectangles.
 */
public final class PosterDealView extends View {
   /**
    * Sizes taken from the last measure specs, not from getWidth/getHeight; both stay 0 until
    * onMeasure runs.
    */
   public int viewWidth;
   public int viewHeight;
   @Nullable
   public Bitmap posterBitmap;
   /**
    * When null, the poster is drawn without frame or handles and touch moves are ignored.
    */
   @Nullable
   public Bitmap backgroundBitmap;
   public float strokeWidth;
   /**
    * Radius of the drawn corner circles, also used as the touch tolerance and as half the minimum
    * crop width and height.
    */
   public float handleRadius;
   public int strokeColor;
   /**
    * Default poster width in pixels when no offsets are given; onMeasure and updateLayout may
    * shrink it, and it is never restored.
    */
   public int maxWidth;
   /**
    * Where the poster is drawn, in view coordinates; the bitmap is stretched to fill it.
    */
   @NotNull
   public final Rect cropRect;
   /**
    * Poster height divided by width; resizing keeps cropRect at this ratio, subject to integer
    * rounding.
    */
   public float aspectRatio;
   /**
    * View pixels per background pixel; updateLayout uses it to turn bitmap offsets into view
    * coordinates.
    */
   public float scale;
   /**
    * Screen area the scaled background fills, centred on one axis; moves and resizes keep cropRect
    * inside it.
    */
   @NotNull
   public final Rect imageRect;
   /**
    * Finger position at ACTION_DOWN; it is not updated during moves, so every move is measured
    * from the first touch.
    */
   @NotNull
   public PointF touchStart;
   /**
    * Copy of cropRect at the start of a drag, so each move is applied as an offset from this
    * snapshot rather than added up step by step.
    */
   @NotNull
   public final Rect dragStartRect;
   /**
    * Set when the touch started inside cropRect shrunk by handleRadius; a drag takes priority over
    * handleMode.
    */
   public boolean dragging;
   /**
    * -1 for no corner, else 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, as chosen by
    * the hit tests on ACTION_DOWN.
    */
   public int handleMode;
   /**
    * Reused on every frame to draw the frame outline, so no Path is allocated while drawing.
    */
   @NotNull
   public Path cropPath;
   /**
    * One shared Paint whose colour and style are switched several times within onDraw.
    */
   @NotNull
   public Paint paint;

   public PosterDealView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      // Defaults are set before the attributes are read so that the fields hold values even where
      // an attribute is absent.
      this.strokeWidth = 4.5F;
      this.strokeColor = Color.parseColor("#557DFB");
      this.handleRadius = 18.0F;
      this.maxWidth = 160;
      this.cropRect = new Rect();
      this.aspectRatio = 1.0F;
      this.imageRect = new Rect();
      this.touchStart = new PointF();
      this.dragStartRect = new Rect();
      this.handleMode = -1;
      this.cropPath = new Path();
      this.paint = new Paint();
      // Index 2 is the stroke colour and 3 the stroke width, as in R.styleable.PosterDealView.
      TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PosterDealView, 0, 0);
      this.strokeColor = attributes.getColor(2, Color.parseColor("#557DFB"));
      // The default of 160 is given in pixels, not dp, because getDimensionPixelSize returns its
      // fallback unchanged.
      this.maxWidth = attributes.getDimensionPixelSize(R.styleable.PosterDealView_posterMaxWidth, 160);
      this.strokeWidth = attributes.getDimension(3, 4.5F);
      this.handleRadius = attributes.getDimension(R.styleable.PosterDealView_posterHandleRadius, 18.0F);
      // The TypedArray has to be recycled after reading; none of its values are kept after this
      // line.
      attributes.recycle();
      this.paint.setAntiAlias(true);
   }

   // Bits of defaultsMask mark the arguments that take their default value.
   public static void updateLayout(PosterDealView view, Bitmap poster, Bitmap background, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, boolean resetSize, int defaultsMask) {
      // Bits 1, 2, 4, 8, 16, 32 and 64 map in order to poster, background, the four offsets and
      // resetSize; a set bit replaces what the caller passed with null, 0 or false.
      if ((defaultsMask & 1) != 0) {
         poster = null;
      }

      if ((defaultsMask & 2) != 0) {
         background = null;
      }

      if ((defaultsMask & 4) != 0) {
         offsetLeft = 0;
      }

      if ((defaultsMask & 8) != 0) {
         offsetTop = 0;
      }

      if ((defaultsMask & 16) != 0) {
         offsetRight = 0;
      }

      if ((defaultsMask & 32) != 0) {
         offsetBottom = 0;
      }

      if ((defaultsMask & 64) != 0) {
         resetSize = false;
      }

      // Clears the old background first, so that when resetSize is true and no new background is
      // passed the frame and handles disappear and touch editing stops.
      if (resetSize) {
         view.backgroundBitmap = null;
      }

      // Letterboxes the background: the side whose ratio is tighter fills the view and the other
      // is centred. For a 1000x500 view and a 400x400 bitmap, 2.0 > 1.0, so scale is 1.25, the
      // scaled width is 500 and imageRect becomes (250, 0, 750, 500). Before measurement both
      // sizes are 0, the comparison is false and scale ends up 0.
      if (background != null) {
         view.backgroundBitmap = background;
         int left = 0;
         int top;
         int right;
         int bottom;
         if ((float)view.viewWidth / (float)view.viewHeight > (float)background.getWidth() / (float)background.getHeight()) {
            view.scale = (float)view.viewHeight / background.getHeight();
            int scaledWidth = (int)((float)background.getWidth() * view.scale);
            bottom = view.viewHeight;
            left = (view.viewWidth - scaledWidth) / 2;
            right = scaledWidth + left;
            top = 0;
         } else {
            view.scale = (float)view.viewWidth / background.getWidth();
            int scaledHeight = (int)((float)background.getHeight() * view.scale);
            right = view.viewWidth;
            top = (view.viewHeight - scaledHeight) / 2;
            bottom = scaledHeight + top;
         }

         view.imageRect.set(left, top, right, bottom);
      }

      // A null poster keeps the one set earlier, so a later call can change only the background or
      // the offsets.
      if (poster != null) {
         view.posterBitmap = poster;
      }

      Bitmap currentPoster = view.posterBitmap;
      if (currentPoster != null) {
         view.aspectRatio = (float)currentPoster.getHeight() / (float)currentPoster.getWidth();
         Bitmap currentBackground = view.backgroundBitmap;
         // Non-zero offsets are margins in background bitmap pixels, turned into view coordinates
         // with scale and measured inward from each edge of imageRect.
         if (currentBackground != null && (offsetLeft != 0 || offsetTop != 0 || offsetRight != 0 || offsetBottom != 0)) {
            int left = (int)((float)offsetLeft * view.scale + (float)view.imageRect.left);
            int right = (int)((float)view.imageRect.right - (float)offsetRight * view.scale);
            int top = (int)((float)offsetTop * view.scale + (float)view.imageRect.top);
            int bottom = (int)((float)view.imageRect.bottom - (float)offsetBottom * view.scale);
            float areaHeight = bottom - top;
            float areaWidth = right - left;
            // Fills the area on one axis and centres the derived length on the other, so the
            // result can reach past the area. For a 400x300 area with ratio 1.0, 0.75 < 1.0, so
            // the width stays 400, the height becomes 400 and top moves 50 above the area.
            if (areaHeight / areaWidth < view.aspectRatio) {
               view.cropRect.left = left;
               view.cropRect.right = right;
               float fittedHeight = areaWidth * view.aspectRatio;
               view.cropRect.top = (int)((areaHeight - fittedHeight) / (float)2 + (float)top);
               view.cropRect.bottom = (int)(fittedHeight + (float)view.cropRect.top);
            } else {
               view.cropRect.top = top;
               view.cropRect.bottom = bottom;
               float fittedWidth = areaHeight / view.aspectRatio;
               view.cropRect.left = (int)((areaWidth - fittedWidth) / (float)2 + (float)left);
               view.cropRect.right = (int)(fittedWidth + (float)view.cropRect.left);
            }
         } else {
            // With no offsets, or no background, the poster is maxWidth wide and centred in the
            // view; if that makes it taller than the view, maxWidth is reduced for good so the
            // height equals the view height.
            int cropHeight = (int)((float)view.maxWidth * view.aspectRatio);
            if (cropHeight > view.viewHeight && view.viewHeight > 0) {
               view.maxWidth = (int)((float)view.viewHeight / view.aspectRatio);
               cropHeight = view.viewHeight;
            }

            view.cropRect.left = (int)(((float)view.viewWidth - (float)view.maxWidth) / (float)2);
            view.cropRect.top = (int)(((float)view.viewHeight - (float)cropHeight) / (float)2);
            view.cropRect.right = view.cropRect.left + view.maxWidth;
            view.cropRect.bottom = view.cropRect.top + cropHeight;
            // The centred rectangle is then fitted to imageRect: if too wide it takes the image
            // width and its height is recomputed around the old vertical centre, and after that
            // the height is checked the same way. Integer division of the centre can move the
            // result by one pixel.
            if (currentBackground != null) {
               if (view.cropRect.left < view.imageRect.left) {
                  view.cropRect.left = view.imageRect.left;
                  view.cropRect.right = view.imageRect.right;
                  float fittedHeight = (float)(view.cropRect.right - view.cropRect.left) * view.aspectRatio;
                  view.cropRect.top = (int)((float)((view.cropRect.bottom + view.cropRect.top) / 2) - fittedHeight / (float)2);
                  view.cropRect.bottom = (int)((float)view.cropRect.top + fittedHeight);
               }

               if (view.cropRect.top < view.imageRect.top) {
                  view.cropRect.top = view.imageRect.top;
                  view.cropRect.bottom = view.imageRect.bottom;
                  float fittedWidth = (float)(view.cropRect.bottom - view.cropRect.top) / view.aspectRatio;
                  view.cropRect.left = (int)((float)((view.cropRect.right + view.cropRect.left) / 2) - fittedWidth / (float)2);
                  view.cropRect.right = (int)((float)view.cropRect.left + fittedWidth);
               }
            }
         }
      }

      // Redraws even when nothing changed, for example when every argument took its default.
      view.invalidate();
   }

   @Override
   public void onDraw(@NotNull Canvas canvas) {
      // A null source rect draws the whole bitmap, scaled into the destination rect.
      if (this.backgroundBitmap != null) {
         canvas.drawBitmap(this.backgroundBitmap, (Rect)null, this.imageRect, this.paint);
      }

      Bitmap poster = this.posterBitmap;
      if (poster != null) {
         canvas.drawBitmap(poster, (Rect)null, this.cropRect, this.paint);
         // The frame and handles appear only over a background, which matches onTouchEvent
         // allowing edits only while a background is set.
         if (this.backgroundBitmap != null) {
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setColor(this.strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
            this.cropPath.reset();
            this.cropPath.moveTo((float)this.cropRect.left, (float)this.cropRect.top);
            this.cropPath.lineTo((float)this.cropRect.right, (float)this.cropRect.top);
            this.cropPath.lineTo((float)this.cropRect.right, (float)this.cropRect.bottom);
            this.cropPath.lineTo((float)this.cropRect.left, (float)this.cropRect.bottom);
            this.cropPath.lineTo((float)this.cropRect.left, (float)this.cropRect.top);
            canvas.drawPath(this.cropPath, this.paint);
            // Each handle is drawn twice: a filled white disc (-1 is opaque white) followed by an
            // outline in the stroke colour, so the disc hides the frame line under it.
            this.paint.setColor(-1);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float)this.cropRect.left, (float)this.cropRect.top, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.right, (float)this.cropRect.top, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.right, (float)this.cropRect.bottom, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.left, (float)this.cropRect.bottom, this.handleRadius, this.paint);
            this.paint.setColor(this.strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle((float)this.cropRect.left, (float)this.cropRect.top, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.right, (float)this.cropRect.top, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.right, (float)this.cropRect.bottom, this.handleRadius, this.paint);
            canvas.drawCircle((float)this.cropRect.left, (float)this.cropRect.bottom, this.handleRadius, this.paint);
         }
      }

      super.onDraw(canvas);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // These values are later divided by in updateLayout, so it needs a measure pass first to
      // avoid a zero view size.
      this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
      this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
      // Keeps the default poster width from exceeding the view; the cap lasts after the view grows
      // again.
      if (this.maxWidth > this.viewWidth) {
         this.maxWidth = this.viewWidth;
      }

   }

   @Override
   public boolean onTouchEvent(@NotNull MotionEvent event) {
      // The action is masked to its low byte, so 0 is ACTION_DOWN and 2 is ACTION_MOVE whatever
      // the pointer index; every other action is ignored.
      int action = event.getAction();
      int left;
      int right;
      int top;
      int bottom;
      switch(action & 255) {
      case 0:
         this.dragging = false;
         this.handleMode = -1;
         // The drag zone is cropRect shrunk by handleRadius on every side, so a touch near a
         // corner falls to the handle checks below.
         if (event.getX() > (float)this.cropRect.left + this.handleRadius && event.getX() < (float)this.cropRect.right - this.handleRadius && event.getY() > (float)this.cropRect.top + this.handleRadius && event.getY() < (float)this.cropRect.bottom - this.handleRadius) {
            this.dragging = true;
            this.touchStart.x = event.getX();
            this.touchStart.y = event.getY();
            this.dragStartRect.set(this.cropRect);
         } else {
            // Each corner box reaches 2*handleRadius outward and handleRadius inward. With
            // handleRadius 18 and the top-left at (100, 100), x and y from 64 to 118 select mode
            // 1. The tests run in order, so where boxes overlap on a small crop the first match
            // wins.
            if (event.getX() >= (float)this.cropRect.left - this.handleRadius * (float)2 && event.getX() <= (float)this.cropRect.left + this.handleRadius && event.getY() >= (float)this.cropRect.top - this.handleRadius * (float)2 && event.getY() <= (float)this.cropRect.top + this.handleRadius) {
               this.handleMode = 1;
            } else if (event.getX() >= (float)this.cropRect.right - this.handleRadius && event.getX() <= (float)this.cropRect.right + this.handleRadius * (float)2 && event.getY() >= (float)this.cropRect.top - this.handleRadius * (float)2 && event.getY() <= (float)this.cropRect.top + this.handleRadius) {
               this.handleMode = 2;
            } else if (event.getX() >= (float)this.cropRect.left - this.handleRadius * (float)2 && event.getX() <= (float)this.cropRect.left + this.handleRadius && event.getY() >= (float)this.cropRect.bottom - this.handleRadius && event.getY() <= (float)this.cropRect.bottom + this.handleRadius * (float)2) {
               this.handleMode = 3;
            } else if (event.getX() >= (float)this.cropRect.right - this.handleRadius && event.getX() <= (float)this.cropRect.right + this.handleRadius * (float)2 && event.getY() >= (float)this.cropRect.bottom - this.handleRadius && event.getY() <= (float)this.cropRect.bottom + this.handleRadius * (float)2) {
               this.handleMode = 4;
            }

            // Set even when no corner matched; with handleMode still -1 the following moves change
            // nothing.
            this.touchStart.x = event.getX();
            this.touchStart.y = event.getY();
         }
         break;
      default:
         break;
      case 2:
         // Dragging moves the snapshot by the total finger offset, then shifts it back inside
         // imageRect while keeping its size, one edge at a time.
         if (this.dragging && this.backgroundBitmap != null) {
            float dx = event.getX() - this.touchStart.x;
            float dy = event.getY() - this.touchStart.y;
            left = this.dragStartRect.left + (int)dx;
            right = this.dragStartRect.right + (int)dx;
            top = this.dragStartRect.top + (int)dy;
            bottom = this.dragStartRect.bottom + (int)dy;
            if (left < this.imageRect.left) {
               left = this.imageRect.left;
               right = this.dragStartRect.right + left - this.dragStartRect.left;
            }

            // Runs after the left clamp, so when the crop is wider than imageRect the right edge
            // wins and left can end up outside the image.
            if (right > this.imageRect.right) {
               right = this.imageRect.right;
               left = right - (this.dragStartRect.right - this.dragStartRect.left);
            }

            if (top < this.imageRect.top) {
               top = this.imageRect.top;
               bottom = this.dragStartRect.bottom + top - this.dragStartRect.top;
            }

            if (bottom > this.imageRect.bottom) {
               bottom = this.imageRect.bottom;
               top = bottom - (this.dragStartRect.bottom - this.dragStartRect.top);
            }

            // Logs an analytics event on every move event that changes the crop, not once per
            // gesture.
            AnalyticsLogger.getInstance(this.getContext()).logEvent("美化海报修改位置", "美化海报修改位置");
            this.cropRect.set(left, top, right, bottom);
            this.invalidate();
         } else if (this.handleMode > 0 && this.backgroundBitmap != null) {
            Rect tempRect = this.cropRect;
            left = tempRect.left;
            right = tempRect.right;
            top = tempRect.top;
            bottom = tempRect.bottom;
            int mode = this.handleMode;
            if (mode != 1) {
               if (mode != 2) {
                  if (mode != 3) {
                     if (mode == 4) {
                        // Bottom-right corner, horizontal lead. For left=100, top=100, aspectRatio
                        // 1.5, x=300 and imageRect.bottom 350: right is 300, the wanted bottom is
                        // 400, which is past 350, so bottom becomes 350 and right becomes 100 +
                        // (int)(250 / 1.5) = 266.
                        if (Math.abs(event.getX() - this.touchStart.x) > Math.abs(event.getY() - this.touchStart.y)) {
                           right = (int)event.getX();
                           if (right > this.imageRect.right) {
                              right = this.imageRect.right;
                           }

                           if ((float)right < (float)left + this.handleRadius * (float)2) {
                              right = (int)((float)left + this.handleRadius * (float)2);
                           }

                           int newBottom = (int)((float)(right - left) * this.aspectRatio) + top;
                           if (newBottom > this.imageRect.bottom) {
                              bottom = this.imageRect.bottom;
                              right = (int)((float)(bottom - top) / this.aspectRatio) + left;
                           } else {
                              bottom = newBottom;
                           }

                           // The minimum-size check comes last, so a crop forced up to
                           // 2*handleRadius can extend past imageRect.
                           if ((float)bottom < (float)top + this.handleRadius * (float)2) {
                              bottom = (int)((float)top + this.handleRadius * (float)2);
                              right = left + (int)((float)(bottom - top) / this.aspectRatio);
                           }
                        } else {
                           // Vertical lead: the bottom follows the finger and the right edge is
                           // derived, with the same clamps as the horizontal case.
                           bottom = (int)event.getY();
                           if (bottom > this.imageRect.bottom) {
                              bottom = this.imageRect.bottom;
                           }

                           if ((float)bottom < (float)top + this.handleRadius * (float)2) {
                              bottom = (int)((float)top + this.handleRadius * (float)2);
                           }

                           int newRight = (int)((float)(bottom - top) / this.aspectRatio) + left;
                           if (newRight > this.imageRect.right) {
                              right = this.imageRect.right;
                              bottom = (int)((float)(right - left) * this.aspectRatio) + top;
                           } else {
                              right = newRight;
                           }

                           if ((float)right < (float)left + this.handleRadius * (float)2) {
                              right = (int)((float)left + this.handleRadius * (float)2);
                              bottom = top + (int)((float)(right - left) * this.aspectRatio);
                           }
                        }
                     }
                  } else if (Math.abs(event.getX() - this.touchStart.x) > Math.abs(event.getY() - this.touchStart.y)) {
                     // Bottom-left corner: right and top stay fixed and the left edge moves;
                     // widening pushes the bottom down.
                     left = (int)event.getX();
                     if (left < this.imageRect.left) {
                        left = this.imageRect.left;
                     }

                     if ((float)left > (float)right - this.handleRadius * (float)2) {
                        left = (int)((float)right - this.handleRadius * (float)2);
                     }

                     int newBottom = (int)((float)(right - left) * this.aspectRatio) + top;
                     if (newBottom > this.imageRect.bottom) {
                        bottom = this.imageRect.bottom;
                        left = right - (int)((float)(bottom - top) / this.aspectRatio);
                     } else {
                        bottom = newBottom;
                     }

                     if ((float)bottom < (float)top + this.handleRadius * (float)2) {
                        bottom = (int)((float)top + this.handleRadius * (float)2);
                        left = right - (int)((float)(bottom - top) / this.aspectRatio);
                     }
                  } else {
                     // Vertical lead for the bottom-left corner: the bottom follows the finger and
                     // the new left is the fixed right minus the derived width.
                     bottom = (int)event.getY();
                     if (bottom > this.imageRect.bottom) {
                        bottom = this.imageRect.bottom;
                     }

                     if ((float)bottom < (float)top + this.handleRadius * (float)2) {
                        bottom = (int)((float)top + this.handleRadius * (float)2);
                     }

                     int newLeft = right - (int)((float)(bottom - top) / this.aspectRatio);
                     if (newLeft < this.imageRect.left) {
                        left = this.imageRect.left;
                        bottom = (int)((float)(right - left) * this.aspectRatio) + top;
                     } else {
                        left = newLeft;
                     }

                     if ((float)left > (float)right - this.handleRadius * (float)2) {
                        left = (int)((float)right - this.handleRadius * (float)2);
                        bottom = top + (int)((float)(right - left) * this.aspectRatio);
                     }
                  }
               } else if (Math.abs(event.getX() - this.touchStart.x) > Math.abs(event.getY() - this.touchStart.y)) {
                  // Top-right corner: left and bottom stay fixed, the right edge moves and top is
                  // the bottom minus the derived height.
                  right = (int)event.getX();
                  if (right > this.imageRect.right) {
                     right = this.imageRect.right;
                  }

                  if ((float)right < (float)left + this.handleRadius * (float)2) {
                     right = (int)((float)left + this.handleRadius * (float)2);
                  }

                  int newTop = bottom - (int)((float)(right - left) * this.aspectRatio);
                  if (newTop < this.imageRect.top) {
                     top = this.imageRect.top;
                     right = (int)((float)(bottom - top) / this.aspectRatio) + left;
                  } else {
                     top = newTop;
                  }

                  if ((float)top > (float)bottom - this.handleRadius * (float)2) {
                     top = (int)((float)bottom - this.handleRadius * (float)2);
                     right = left + (int)((float)(bottom - top) / this.aspectRatio);
                  }
               } else {
                  // Vertical lead for the top-right corner: the top follows the finger, is clamped
                  // to imageRect and the minimum height, and then the right edge is derived.
                  top = (int)event.getY();
                  if (top < this.imageRect.top) {
                     top = this.imageRect.top;
                  }

                  if ((float)top > (float)bottom - this.handleRadius * (float)2) {
                     top = (int)((float)bottom - this.handleRadius * (float)2);
                  }

                  int newRight = (int)((float)(bottom - top) / this.aspectRatio) + left;
                  if (newRight > this.imageRect.right) {
                     right = this.imageRect.right;
                     top = bottom - (int)((float)(right - left) * this.aspectRatio);
                  } else {
                     right = newRight;
                  }

                  if ((float)right < (float)left + this.handleRadius * (float)2) {
                     right = (int)((float)left + this.handleRadius * (float)2);
                     top = bottom - (int)((float)(right - left) * this.aspectRatio);
                  }
               }
            } else if (Math.abs(event.getX() - this.touchStart.x) > Math.abs(event.getY() - this.touchStart.y)) {
               // Top-left corner: right and bottom stay fixed, so left and top move together
               // toward or away from the bottom-right corner.
               left = (int)event.getX();
               if (left < this.imageRect.left) {
                  left = this.imageRect.left;
               }

               if ((float)left > (float)right - this.handleRadius * (float)2) {
                  left = (int)((float)right - this.handleRadius * (float)2);
               }

               int newTop = bottom - (int)((float)(right - left) * this.aspectRatio);
               if (newTop < this.imageRect.top) {
                  top = this.imageRect.top;
                  left = right - (int)((float)(bottom - top) / this.aspectRatio);
               } else {
                  top = newTop;
               }

               if ((float)top > (float)bottom - this.handleRadius * (float)2) {
                  top = (int)((float)bottom - this.handleRadius * (float)2);
                  left = right - (int)((float)(bottom - top) / this.aspectRatio);
               }
            } else {
               // Vertical lead for the top-left corner: the top follows the finger and left is
               // derived from the new height.
               top = (int)event.getY();
               if (top < this.imageRect.top) {
                  top = this.imageRect.top;
               }

               if ((float)top > (float)bottom - this.handleRadius * (float)2) {
                  top = (int)((float)bottom - this.handleRadius * (float)2);
               }

               int newLeft = right - (int)((float)(bottom - top) / this.aspectRatio);
               if (newLeft < this.imageRect.left) {
                  left = this.imageRect.left;
                  top = bottom - (int)((float)(right - left) * this.aspectRatio);
               } else {
                  left = newLeft;
               }

               if ((float)left > (float)right - this.handleRadius * (float)2) {
                  left = (int)((float)right - this.handleRadius * (float)2);
                  top = bottom - (int)((float)(right - left) * this.aspectRatio);
               }
            }

            // Uses the same analytics event as dragging, sent on every resize move.
            AnalyticsLogger.getInstance(this.getContext()).logEvent("美化海报修改位置", "美化海报修改位置");
            this.cropRect.set(left, top, right, bottom);
            this.invalidate();
         }
      }

      // Always returns true so the view consumes ACTION_DOWN and keeps receiving the moves that
      // follow, even for touches outside the poster.
      return true;
   }
}
