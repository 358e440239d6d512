/*
 * Builds a folder of two pictures with consecutive content Uris and opens ChooseImageChildActivity
 * with it as the "folderData" extra. The grid is laid out at 1080x1920 so its rows exist as child
 * views. The test taps the second child and checks the result code, the returned Uri and that the
 * screen is finishing.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;
import com.obsavel.qrscanner.mvvm.model.bean.PictureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
public class ChooseImageChildActivityTest {

    /** A folder's grid (opened from the chooser's folder page): the tapped image goes back to the chooser. */
    @Test
    public void pickedImageGoesBackWithItsUri() {
        ArrayList<FileData> files = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PictureData picture = new PictureData();
            picture.setAlbum("Camera");
            picture.setUri("content://media/external/images/media/" + i);
            files.add(picture);
        }
        FolderData folder = new FolderData();
        folder.setFolderName("Camera");
        folder.setFiles(files);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseImageChildActivity.class).putExtra("folderData", folder);

        ChooseImageChildActivity activity = Robolectric.buildActivity(ChooseImageChildActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvChooseImageChild);
        // Raw ints act as measure specs in UNSPECIFIED mode with sizes 1080 and 1920. layout then
        // gives the grid bounds, so its adapter binds child views.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Child index 1 is the second picture because the grid is laid out from its first item;
        // its Uri ends in 2.
        grid.getChildAt(1).performClick();

        assertEquals(10001, shadowOf(activity).getResultCode());
        assertEquals("content://media/external/images/media/2", shadowOf(activity).getResultIntent().getStringExtra("imgUri"));
        // Returning the pick also finishes this screen, so control goes straight back to the
        // chooser.
        assertEquals(true, activity.isFinishing());
    }
}
