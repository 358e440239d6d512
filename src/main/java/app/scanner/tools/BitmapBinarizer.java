/*
 * Produces a black-and-white copy of a bitmap by turning each pixel's red, green and blue into a
 * weighted luminance and comparing it to a threshold.
 */
package app.scanner.tools;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class BitmapBinarizer {
   // Turns each pixel black or white by its luminance and keeps its alpha; a negative threshold inverts the result.
   @NotNull
   public static final Bitmap toBinaryBitmap(@NotNull Bitmap graymap, int threshold) {
      int width = graymap.getWidth();
      int height = graymap.getHeight();
      // The method works on a mutable ARGB_8888 copy, so the input bitmap is not changed and
      // getPixel returns packed ARGB ints.
      Bitmap binaryMap = graymap.copy(Bitmap.Config.ARGB_8888, true);

      for(int x = 0; x < width; ++x) {
         for(int y = 0; y < height; ++y) {
            int pixel = binaryMap.getPixel(x, y);
            int alpha = pixel & -16777216;
            int blue = pixel & 255;
            int green = pixel & '\uff00';
            int red = pixel & 16711680;
            // The weights are 0.3 red, 0.59 green and 0.11 blue; for example, red 200, green 100
            // and blue 50 give 60 + 59 + 5.5 = 124.5, which truncates to 124.
            int average = (int)((float)blue * 0.11 + ((float)(green >> 8) * 0.59 + (float)(red >> 16) * 0.3));
            int value = 255;
            // With threshold 128, an average of 124 turns black; with threshold -128, only
            // averages above 128 turn black, so 124 stays white.
            if (threshold >= 0 ? average <= threshold : average > Math.abs(threshold)) {
               value = 0;
            }
            int newPixel = alpha | value << 16 | value << 8 | value;
            binaryMap.setPixel(x, y, newPixel);
         }
      }

      return binaryMap;
   }
}
