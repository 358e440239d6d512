/*
 * Writes a bitmap into an Image folder under the app's internal files directory, replacing any
 * file with the same name, and returns that file.
 */
package app.scanner.tools;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageFiles {
   @Nullable
   public static final File saveBitmapToCache(@NotNull Context context, @Nullable Bitmap cropImage, @NotNull Bitmap.CompressFormat format, @NotNull String storeFileName) {
      String dirUrl = new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append(File.separator).append("Image").toString();
      // This stays null when the bitmap is null; once the File object exists it is returned even
      // if writing throws, because the exception is only printed.
      File imageFile = null;

      if (cropImage != null) {
         try {
            File file = new File(dirUrl);
            if (!file.exists()) {
               // mkdir creates only the last folder level, under the existing files directory.
               file.mkdir();
            }

            imageFile = new File(dirUrl, storeFileName);
            if (imageFile.exists() && imageFile.isFile()) {
               imageFile.delete();
            }

            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile))) {
               // Quality 100 is passed; PNG ignores it, while JPEG and WEBP treat it as the
               // highest quality.
               cropImage.compress(format, 100, bos);
               bos.flush();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return imageFile;
   }
}
