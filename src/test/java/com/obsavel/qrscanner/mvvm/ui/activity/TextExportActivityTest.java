package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextExportActivityTest {
    @Test
    public void showsTheExportedFileAndSharesItWithReadPermission() throws Exception {
        registry.Routes.ready(RuntimeEnvironment.getApplication());
        Uri uri = Uri.parse("content://media/external/file/3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextExportActivity.class)
                .putExtra("fileName", "CScan_1_OCR.txt").putExtra("filePath", "/storage/emulated/0/Download/QrScanner")
                .putExtra("fileUri", uri).putExtra("fileType", "txt");
        TextExportActivity activity = Robolectric.buildActivity(TextExportActivity.class, intent).setup().get();
        assertEquals("CScan_1_OCR.txt", activity.binding.fileNameView.getText().toString());
        assertEquals("/storage/emulated/0/Download/QrScanner", activity.binding.filePathView.getText().toString());

        activity.findViewById(R.id.btnTextExportShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
