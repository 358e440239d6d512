package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextOcrCropActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TextOcrCropActivity open() throws Exception {
        registry.Routes.ready(app);
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, TextOcrCropActivity.class).putExtra("scanFile", photo);
        TextOcrCropActivity activity = Robolectric.buildActivity(TextOcrCropActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (activity.bitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void rotatesAndGoesOnToRecognitionForAVip() throws Exception {
        app.getSharedPreferences("scanner_info", 0).edit().putBoolean("is_vip", true).commit();
        TextOcrCropActivity activity = open();
        int width = activity.bitmap.getWidth();
        int height = activity.bitmap.getHeight();
        activity.findViewById(R.id.btnTextOcrCropRotate).performClick();
        assertEquals(height, activity.bitmap.getWidth());
        assertEquals(width, activity.bitmap.getHeight());

        activity.findViewById(R.id.btnTextOcrCropNext).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TextOcrActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("scanFile", File.class).getName().endsWith("TemScanFile.jpg"));
    }
}
