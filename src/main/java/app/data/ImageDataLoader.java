/*
 * Lists the device's images from the MediaStore external image collection, newest modified first.
 * Each row whose file still exists on disk becomes a PictureData with its content URI, display
 * name, MIME type, parent folder name as album, and file extension in upper case. A null context,
 * a missing resolver, a null cursor or an empty cursor all give an empty list. Any exception while
 * reading one row is printed and only that row is dropped, so one bad entry does not stop the
 * scan.
 */
package app.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.PictureData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.obsavel.qrscanner.mvvm.model.ChooseImageRepository$getImageData$2", f = "ChooseImageRepository.kt", l = {}, m = "invokeSuspend")
public final class ImageDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ImageDataLoader(this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ImageDataLoader(Context context, Continuation<? super ImageDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageDataLoader(this.$context, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        List<FileData> arrayList = new ArrayList();
        if (context != null) {
            // These column names match MediaStore.Images.Media DATA, _ID, DISPLAY_NAME and
            // MIME_TYPE. The _data column holds the file path used for the existence and album
            // checks.
            String[] strArr = {"_data", "_id", "_display_name", "mime_type"};
            ContentResolver contentResolver = context.getContentResolver();
            // Sorting by date_modified desc puts the most recently changed images first in the
            // returned list.
            Cursor query = contentResolver != null ? contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "date_modified desc") : null;
            // The close below runs after the loop whether or not any rows were read.
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    try {
                        long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                        // The stored URI is the collection URI with the row id appended, not the
                        // file path.
                        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
                        String string = query.getString(query.getColumnIndexOrThrow("_data"));
                        // A null path throws here and is caught by the row's catch, which skips
                        // the row.
                        Intrinsics.checkNotNullExpressionValue(string, "path");
                        boolean exists;
                        try {
                            exists = new File(string).exists();
                        } catch (Exception e) {
                            exists = false;
                        }
                        // Rows whose path no longer exists, or whose check throws, are skipped, so
                        // stale MediaStore entries never reach the list.
                        if (exists) {
                            // The album is the name of the folder that holds the image
                            String album;
                            try {
                                // A path with no parent makes getParentFile return null. The
                                // exception that follows is caught, and the album falls back to
                                // <unknown>.
                                album = new File(string).getParentFile().getName();
                            } catch (Exception e) {
                                album = "<unknown>";
                            }
                            PictureData pictureData = new PictureData();
                            pictureData.setAlbum(album);
                            String uri = withAppendedId.toString();
                            Intrinsics.checkNotNullExpressionValue(uri, "fileUri.toString()");
                            pictureData.setUri(uri);
                            String string2 = query.getString(query.getColumnIndexOrThrow("_display_name"));
                            Intrinsics.checkNotNullExpressionValue(string2, "cursor.getString(cursor.\u2026ages.Media.DISPLAY_NAME))");
                            pictureData.setName(string2);
                            String string3 = query.getString(query.getColumnIndexOrThrow("mime_type"));
                            Intrinsics.checkNotNullExpressionValue(string3, "cursor.getString(cursor.\u2026.Images.Media.MIME_TYPE))");
                            pictureData.setMimeType(string3);
                            String fileName = pictureData.getName();
                            // Base name and extension, split at the dot
                            String[] splitFileName = {"", ""};
                            if (!TextUtils.isEmpty(fileName)) {
                                // lastIndexOf finds the final dot, so only the last suffix counts
                                // as the extension.
                                int dot = fileName.lastIndexOf(".");
                                if (dot == -1) {
                                    splitFileName[0] = fileName;
                                } else {
                                    splitFileName[0] = fileName.substring(0, dot);
                                    String extension = "";
                                    if (dot + 1 < fileName.length()) {
                                        extension = fileName.substring(dot + 1);
                                    }
                                    splitFileName[1] = extension;
                                }
                            }
                            String str = splitFileName[1];
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            // png becomes PNG here, and the result follows the case rules of the
                            // default locale.
                            String upperCase = str.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                            pictureData.setExt(upperCase);
                            arrayList.add(pictureData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (query != null) {
                // The cursor is released only after every row has been read into the list.
                query.close();
            }
        }
        return arrayList;
    }
}
