/*
 * Publishes a bitmap, a Word document or plain text to shared storage through MediaStore and
 * returns the content Uri of the new row. Each method fills in the same name, title and
 * modified-time values, then splits on API level. From 29 on it sets relative_path and streams the
 * bytes through the ContentResolver. Below 29 it builds an absolute path with StoragePathHelper
 * and TextAppender, stores it as _data and writes the file directly. Images go under DCIM and
 * documents and text under Download, each inside subDir, and null input, a null resolver, a failed
 * insert or a caught IOException yields null.
 */
package app.scanner.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.db.wrapper.TextAppender;
import app.ui.listener.StoragePathHelper;

import kotlin.text.Charsets;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaSaver {
   /**
    * Stores the bitmap as a quality-100 JPEG in DCIM/subDir and returns the inserted item's Uri.
    */
   @Nullable
   public static final Uri saveImageToMediaStore(@Nullable Context context, @Nullable Bitmap cropImage, @NotNull String storeFileName, @NotNull String subDir) {
      Uri result = null;
      if (cropImage != null) {
         ContentValues values = new ContentValues();
         values.put("_display_name", storeFileName);
         values.put("title", storeFileName);
         values.put("date_modified", System.currentTimeMillis());
         // _size records the bitmap's in-memory byte count, not the size of the JPEG that is
         // written.
         values.put("_size", cropImage.getByteCount());
         Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         // DCIM is the top folder in both branches: it prefixes relative_path on API 29 and later,
         // and it is one segment of the absolute _data path below that.
         String relativePath = Environment.DIRECTORY_DCIM;
         values.put("mime_type", "image/jpeg");
         // With scoped storage, the provider picks the file location from relative_path, so the
         // bytes can only go through the resolver's stream for the inserted row.
         if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", new StringBuilder().append(relativePath).append(File.separator).append(subDir).toString());

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     OutputStream stream = context.getContentResolver().openOutputStream(insertedUri);
                     cropImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                     if (stream != null) {
                        stream.close();
                     }

                     return insertedUri;
                  }
               }

               // This is reached when the resolver is null or insert returns no Uri.
               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }

            // This is reached only after an IOException was printed, and result is still null
            // here; exceptions other than IOException are not caught and reach the caller.
            return result;
         } else {
            // The path is built as whatever StoragePathHelper appends, then separator, DCIM,
            // separator, subDir, separator and file name, for example root/DCIM/scans/a.jpg.
            StringBuilder pathBuilder = new StringBuilder();
            StoragePathHelper.appendStoragePath(pathBuilder);
            String separator = File.separator;
            TextAppender.appendAll(pathBuilder, separator, relativePath, separator, subDir);
            String fullPath = pathBuilder.append(separator).append(storeFileName).toString();
            values.put("_data", fullPath);

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     // The row is inserted before the file exists, so mkdirs first creates any
                     // missing parent folders and FileOutputStream can then open the path.
                     File file = new File(fullPath);
                     File parentDir = file.getParentFile();
                     if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                     }

                     FileOutputStream stream = new FileOutputStream(file);
                     cropImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                     stream.close();
                     return insertedUri;
                  }
               }

               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return result;
   }

   /**
    * Writes content as a one-paragraph Word document built with Apache POI XWPF into
    * Download/subDir and returns the inserted Uri.
    */
   @Nullable
   public static final Uri saveWordToMediaStore(@Nullable Context context, @Nullable String content, @NotNull String storeFileName, @NotNull String subDir) {
      Uri result = null;
      if (content != null) {
         ContentValues values = new ContentValues();
         values.put("_display_name", storeFileName);
         values.put("title", storeFileName);
         values.put("date_modified", System.currentTimeMillis());
         // The Files collection of the external volume is used because the item is not an image,
         // and no mime_type is set.
         Uri uri = MediaStore.Files.getContentUri("external");
         String relativePath = Environment.DIRECTORY_DOWNLOADS;
         if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", new StringBuilder().append(relativePath).append(File.separator).append(subDir).toString());

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     // Try-with-resources closes the document first and then the stream, and the
                     // Uri is returned only after both closes complete.
                     try (OutputStream stream = context.getContentResolver().openOutputStream(insertedUri);
                          XWPFDocument document = new XWPFDocument()) {
                        XWPFRun run = document.createParagraph().createRun();
                        run.setText(content);
                        // The font is 16 points on this path but 24 points on the pre-29 path.
                        run.setFontSize(16);
                        document.write(stream);
                     }

                     return insertedUri;
                  }
               }

               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }

            // This is reached only after a printed IOException, so the result is null.
            return result;
         } else {
            StringBuilder pathBuilder = new StringBuilder();
            StoragePathHelper.appendStoragePath(pathBuilder);
            String separator = File.separator;
            TextAppender.appendAll(pathBuilder, separator, relativePath, separator, subDir);
            String fullPath = pathBuilder.append(separator).append(storeFileName).toString();
            values.put("_data", fullPath);

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     File file = new File(fullPath);
                     File parentDir = file.getParentFile();
                     if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                     }

                     // The legacy path also writes through try-with-resources, but to the absolute
                     // file rather than to a resolver stream.
                     try (FileOutputStream stream = new FileOutputStream(file);
                          XWPFDocument document = new XWPFDocument()) {
                        XWPFRun run = document.createParagraph().createRun();
                        run.setText(content);
                        run.setFontSize(24);
                        document.write(stream);
                     }
                     return insertedUri;
                  }
               }

               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return result;
   }

   /**
    * Saves content as raw UTF-8 bytes into Download/subDir and returns the inserted Uri.
    */
   @Nullable
   public static final Uri saveTextToMediaStore(@Nullable Context context, @Nullable String content, @NotNull String storeFileName, @NotNull String subDir) {
      Uri result = null;
      if (content != null) {
         ContentValues values = new ContentValues();
         values.put("_display_name", storeFileName);
         values.put("title", storeFileName);
         values.put("date_modified", System.currentTimeMillis());
         Uri uri = MediaStore.Files.getContentUri("external");
         String relativePath = Environment.DIRECTORY_DOWNLOADS;
         if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", new StringBuilder().append(relativePath).append(File.separator).append(subDir).toString());

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     OutputStream stream = context.getContentResolver().openOutputStream(insertedUri);
                     // Closing the buffered wrapper flushes it and also closes the resolver stream
                     // underneath.
                     try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(stream)) {
                        // UTF-8 encoding writes no byte order mark, and a character such as é
                        // takes two bytes.
                        byte[] bytes = content.getBytes(Charsets.UTF_8);
                        bufferedOutputStream.write(bytes);
                     }
                     return insertedUri;
                  }
               }

               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }

            return result;
         } else {
            StringBuilder pathBuilder = new StringBuilder();
            StoragePathHelper.appendStoragePath(pathBuilder);
            String separator = File.separator;
            TextAppender.appendAll(pathBuilder, separator, relativePath, separator, subDir);
            String fullPath = pathBuilder.append(separator).append(storeFileName).toString();
            values.put("_data", fullPath);

            try {
               ContentResolver resolver = context.getContentResolver();
               if (resolver != null) {
                  Uri insertedUri = resolver.insert(uri, values);
                  if (insertedUri != null) {
                     File file = new File(fullPath);
                     File parentDir = file.getParentFile();
                     if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                     }

                     FileOutputStream stream = new FileOutputStream(file);
                     // Closing the wrapper also closes the FileOutputStream it wraps.
                     try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(stream)) {
                        byte[] bytes = content.getBytes(Charsets.UTF_8);
                        bufferedOutputStream.write(bytes);
                     }
                     return insertedUri;
                  }
               }

               return null;
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      // Returned when content is null, or after a printed IOException on the pre-29 path.
      return result;
   }
}
