/*
 * Converts between dp and pixels with the display density, rounding to nearest by adding 0.5
 * before truncating.
 */
package app.scanner.tools;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class DensityUtils {
   public static final int dpToPx(@NotNull Context context, float dpValue) {
      float scale = context.getResources().getDisplayMetrics().density;
      // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
      return (int)(dpValue * scale + 0.5F);
   }

   public static final int pxToDp(@NotNull Context context, float pixelValue) {
      float scale = context.getResources().getDisplayMetrics().density;
      return (int)(pixelValue / scale + 0.5F);
   }
}
