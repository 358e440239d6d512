/*
 * Tests the gallery chooser's two pages against a fake MediaStore. The fake provider is registered
 * under the "media" authority and answers every query with two rows, code.jpg in a Camera folder
 * and code.jpg in a Download folder. The test routes to the chooser and polls until the folder
 * page holds two folders. It then checks the image page's content Uris and the folder names, and
 * taps the second image to check the result code and Uri handed back.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.createcode.CategoryChooserFragment;
import app.createcode.ImageChooserFragment;

/** The gallery chooser as the camera screen opens it: both pages list what MediaStore holds. */
@RunWith(AppTestRunner.class)
public class ChooseImageActivityTest {
    /** MediaStore's images: two pictures in two folders. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Ignores the requested columns, selection and order. Each query rebuilds the same two
            // rows with ids 1 and 2 in folder order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_id", "_display_name", "mime_type"});
            int id = 1;
            for (String folder : new String[]{"Camera", "Download"}) {
                // Empty files are created under the cache directory so the paths in _data exist.
                // Their parent directory names are the folder names the test expects.
                File file = new File(getContext().getCacheDir(), folder + "/code.jpg");
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                cursor.addRow(new Object[]{file.getPath(), id++, "code.jpg", "image/jpeg"});
            }
            return cursor;
        }
    }

    @Before
    public void router() {
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void bothPagesListTheDevicesImages() throws Exception {
        ARouter.getInstance().build("/app/ChooseImageActivity").withInt("enterType", 20000).navigation();
        ChooseImageActivity chooser = Robolectric.buildActivity(ChooseImageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ImageChooserFragment images = (ImageChooserFragment) chooser.fragments.get(0);
        CategoryChooserFragment folders = (CategoryChooserFragment) chooser.fragments.get(1);
        // Loading finishes off the main thread; up to 800 passes of 25 ms, about 20 s, until both
        // folders arrive.
        for (int i = 0; i < 800 && folders.dataList.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, images.dataList.size());
        // The image Uri is the external images base plus the row's _id, so row 1 maps to id 1.
        assertEquals("content://media/external/images/media/1", images.dataList.get(0).getUri());
        assertEquals("Camera", folders.dataList.get(0).getFolderName());
        assertEquals("Download", folders.dataList.get(1).getFolderName());

        // The click handler is called with a null view; only the position is used to pick image 2.
        images.onItemClick(1, null);
        assertEquals(10001, shadowOf(chooser).getResultCode());
        assertEquals("content://media/external/images/media/2", shadowOf(chooser).getResultIntent().getStringExtra("imgUri"));
    }
}
