/*
 * Checks the screen shown after a text file has been exported. It shows the name and path passed
 * as extras, shares the file's Uri through a chooser that grants read permission, and its buttons
 * lead to the home, subscription, camera, create-code and translate screens. Both tests build the
 * activity from an explicit Intent, and the second reads each started Intent back through the tap
 * helper.
 */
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
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
public class TextExportActivityTest {
    @Test
    public void showsTheExportedFileAndSharesItWithReadPermission() throws Exception {
        // The Uri is only parsed and never read; the share check compares it by equality.
        Uri uri = Uri.parse("content://media/external/file/3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextExportActivity.class)
                .putExtra("fileName", "CScan_1_OCR.txt").putExtra("filePath", "/storage/emulated/0/Download/QrScanner")
                .putExtra("fileUri", uri).putExtra("fileType", "txt");
        TextExportActivity activity = Robolectric.buildActivity(TextExportActivity.class, intent).setup().get();
        assertEquals("CScan_1_OCR.txt", activity.binding.fileNameView.getText().toString());
        assertEquals("/storage/emulated/0/Download/QrScanner", activity.binding.filePathView.getText().toString());

        activity.findViewById(R.id.btnTextExportShare).performClick();
        // The share button starts a chooser, so the actual ACTION_SEND intent is found inside the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // The receiving app needs this grant flag to open a content Uri. The bit mask tests that
        // single flag whatever other flags are set.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Home, VIP, go on (camera in text mode), create, beautify and translate. */
    @Test
    public void leadsOnToTheOtherScreens() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // No fileUri is given, because this test covers only where each button leads.
        Intent intent = new Intent(app, TextExportActivity.class).putExtra("fileName", "CScan_1_TR.docx")
                .putExtra("filePath", "/storage/emulated/0/Download/QrScanner").putExtra("fileType", "doc");
        TextExportActivity activity = Robolectric.buildActivity(TextExportActivity.class, intent).setup().get();
        assertEquals(HomeActivity.class.getName(), tap(activity, R.id.iBtnHome).getComponent().getClassName());
        assertEquals(SubscribeActivity.class.getName(), tap(activity, R.id.iBtnVip).getComponent().getClassName());
        Intent goOn = tap(activity, R.id.btnTextExportGoOn);
        assertEquals(MainActivity.class.getName(), goOn.getComponent().getClassName());
        // The default of 0 makes a missing enterType extra fail this check. The same 20001 is
        // expected from the result screen's camera button.
        assertEquals(20001, goOn.getIntExtra("enterType", 0));
        Intent create = tap(activity, R.id.lLTextExportCreateCode);
        assertEquals(CreateCodeActivity.class.getName(), create.getComponent().getClassName());
        // Create must send isBeautify false or leave it out, while beautify must send true. The
        // test checks only the flag for beautify, not the target class.
        assertTrue(!create.getBooleanExtra("isBeautify", false));
        assertTrue(tap(activity, R.id.lLTextExportBeautifyCode).getBooleanExtra("isBeautify", false));
        assertEquals(TextTranslateActivity.class.getName(), tap(activity, R.id.lLTextExportTranslate).getComponent().getClassName());
    }

    /**
     * Clicks a view and returns the Intent it started. It looks at the activity's shadow first and
     * then the application's, because a click may start its screen from either context. Each
     * lookup consumes the Intent, so the next tap sees only its own, and null comes back when
     * neither context started anything.
     */
    private static Intent tap(TextExportActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
