/*
 * Tests the screen that shows a saved recognition result, opened through an ARouter route with a
 * TextOcr object. One test walks through every action in turn: time and text display, copy, share,
 * txt and Word export, translate, back to the camera, and VIP. The tap and export helpers consume
 * each started Intent from the application's shadow, so every action is checked against its own
 * Intent.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.code.TextOcr;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
public class TextOcrResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks, runs the pending main-looper work, then takes and consumes the next Intent the
     * application started; it returns null if there was none.
     */
    private Intent tap(TextOcrResultActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Picks an export row and checks that TextExportActivity was started with the expected
     * fileType. It then opens the written file through fileUri, and the caller closes the stream
     * with try-with-resources.
     */
    private InputStream export(TextOcrResultActivity activity, int row, String type) throws Exception {
        activity.findViewById(R.id.lLOcrResultExport).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(TextExportActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(type, done.getStringExtra("fileType"));
        return app.getContentResolver().openInputStream(done.getParcelableExtra("fileUri", Uri.class));
    }

    /** Opened as complete opens it (JSON through ARouter): time, text, copy, share, both exports, translate, continue, VIP. */
    @Test
    public void offersTheSavedTextToEveryAction() throws Exception {
        // The time is given in milliseconds since the epoch. The screen is built from the Intent
        // the route started, not from this object.
        ARouter.getInstance().build("/app/TextOcrResultActivity").withObject("textOcr", new TextOcr("Printed words", 1_700_000_000_000L)).navigation();
        TextOcrResultActivity activity = Robolectric.buildActivity(TextOcrResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Printed words", activity.binding.tvOcrResultContent.getText().toString());
        // The expected text is formatted with the same pattern, the default locale and the default
        // time zone, so the check holds on any machine.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(1_700_000_000_000L)),
                activity.binding.tvOcrResultTime.getText().toString());

        activity.findViewById(R.id.lLOcrResultCopy).performClick();
        assertEquals("Printed words", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.str_set_copy_to_clipboard), ShadowToast.getTextOfLatestToast());
        // Share goes through a chooser, so the text is read from the intent inside EXTRA_INTENT.
        assertEquals("Printed words", tap(activity, R.id.lLOcrResultShare).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
        try (InputStream in = export(activity, R.id.lLDialogTextExportText, "txt")) {
            assertEquals("Printed words\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The Word export reports fileType doc, and its content is read back with POI.
        try (InputStream in = export(activity, R.id.lLDialogTextExportDoc, "doc"); XWPFDocument document = new XWPFDocument(in)) {
            assertEquals("Printed words", new XWPFWordExtractor(document).getText().trim());
        }

        Intent translate = tap(activity, R.id.lLOcrResultTran);
        assertEquals(TextTranslateActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("Printed words", translate.getStringExtra("originStr"));
        // The bottom bar goes back to the camera with the same enterType of 20001 that
        // TextExportActivity sends.
        Intent camera = tap(activity, R.id.cLOcrResultBottom);
        assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(20001, camera.getIntExtra("enterType", 0));
        assertEquals(SubscribeActivity.class.getName(), tap(activity, R.id.iBtnVip).getComponent().getClassName());
    }
}
