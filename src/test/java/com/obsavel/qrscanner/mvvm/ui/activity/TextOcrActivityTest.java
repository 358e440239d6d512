/*
 * Tests the recognised-text screen. It either recognises a photo drawn with java.awt or shows a
 * raw result passed in, saves the text on complete unless history is off, exports it as txt and
 * Word files, and copies, shares or sends the edited text to translation. Each test builds
 * TextOcrActivity from an Intent carrying a scanFile photo, drives its buttons, and takes the
 * Intents recorded on the application's shadow to build the next screen. The static photo helper
 * is also used by TextOcrCropActivityTest.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obsavel.qrscanner.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import android.app.Dialog;
import android.net.Uri;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.robolectric.shadows.ShadowDialog;

import javax.imageio.ImageIO;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
public class TextOcrActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A photo of printed words, drawn with java.awt (Robolectric's Canvas.drawText draws nothing). */
    private File photo(String text) throws Exception {
        return photo(app, text);
    }

    /**
     * Draws the text in black, 48-point sans serif, on a white 640 by 160 image with the baseline
     * at x 20, y 100. It writes the image as JPEG to TemScanFile.jpg in the cache directory,
     * replacing any earlier photo, so every call returns the same path.
     */
    static File photo(Application app, String text) throws Exception {
        BufferedImage image = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString(text, 20, 100);
        g.dispose();
        File file = new File(app.getCacheDir(), "TemScanFile.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void recognisesThePhotoAndSavesTheResult() throws Exception {
        // Without rawResult, the screen has to run recognition on the photo itself.
        Intent intent = new Intent(app, TextOcrActivity.class).putExtra("scanFile", photo("Printed words here"));
        TextOcrActivity activity = Robolectric.buildActivity(TextOcrActivity.class, intent).setup().get();
        // Polls for at most 30 s of wall-clock time. Each round runs 100 ms of looper time so
        // posted results are delivered, then sleeps 20 ms to let the recognition thread work. The
        // loop stops as soon as the text field is non-empty.
        long end = System.currentTimeMillis() + 30000;
        while (activity.binding.etTextOcrContent.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // trim allows for whitespace or line breaks that recognition puts around the words.
        assertEquals("Printed words here", activity.binding.etTextOcrContent.getText().toString().trim());
        // The dialog has to exist, which shows it was created, and has to be closed once the text
        // has arrived.
        assertTrue(activity.loadingDialog != null && !activity.loadingDialog.isShowing());

        activity.findViewById(R.id.iBtnComplete).performClick();
        // The row is already stored when the click returns, so it can be read straight away. With
        // an empty table, get(0) would throw instead of failing the assertion.
        assertEquals("Printed words here", AppDatabase.getInstance(app).textOcrDao().getAll().get(0).content);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Building the result screen from the exact Intent that complete started also checks the
        // extras that Intent carries.
        TextOcrResultActivity result = Robolectric.buildActivity(TextOcrResultActivity.class, next).setup().get();
        assertEquals("Printed words here", result.binding.tvOcrResultContent.getText().toString());
    }

    /** Export dialog row → file written through MediaSaver → export screen with its Uri. */
    private Uri export(TextOcrActivity activity, int row) {
        // Opens the export dialog and clicks the given row. Idling the main looper lets the write
        // and the start of TextExportActivity finish before the Intent is taken. The fileUri is
        // returned so the caller can read the file back through the ContentResolver.
        activity.findViewById(R.id.lLTextOcrBottomExport).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TextExportActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("fileUri", Uri.class);
    }

    @Test
    public void exportsTheRawResultAsTxtAndWord() throws Exception {
        // rawResult fills the text field directly, so this test needs no polling; the photo of x
        // only supplies the scanFile extra.
        Intent intent = new Intent(app, TextOcrActivity.class).putExtra("rawResult", "Printed words")
                .putExtra("scanFile", photo("x"));
        TextOcrActivity activity = Robolectric.buildActivity(TextOcrActivity.class, intent).setup().get();
        assertEquals("Printed words", activity.binding.etTextOcrContent.getText().toString());

        try (InputStream in = app.getContentResolver().openInputStream(export(activity, R.id.lLDialogTextExportText))) {
            // The txt export ends the text with a single newline.
            assertEquals("Printed words\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (InputStream in = app.getContentResolver().openInputStream(export(activity, R.id.lLDialogTextExportDoc));
             XWPFDocument document = new XWPFDocument(in)) {
            // POI reads the Word file back, and trim drops the line breaks around the paragraph
            // text.
            assertEquals("Printed words", new XWPFWordExtractor(document).getText().trim());
        }
    }

    /** Show/hide the photo, edit, copy (clipboard + toast), share (text chooser), translate (originStr). */
    @Test
    public void editedTextIsCopiedSharedAndSentToTranslate() throws Exception {
        Intent intent = new Intent(app, TextOcrActivity.class).putExtra("rawResult", "Printed words")
                .putExtra("scanFile", photo("x"));
        TextOcrActivity activity = Robolectric.buildActivity(TextOcrActivity.class, intent).setup().get();
        // The starting visibility is read rather than assumed, so the test holds for whichever
        // state the layout opens in. Two clicks must first toggle it and then restore it.
        boolean shown = activity.binding.lLTextOcrPic.getVisibility() == android.view.View.VISIBLE;
        activity.findViewById(R.id.rLTextOcrShowPic).performClick();
        assertEquals(!shown, activity.binding.lLTextOcrPic.getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.rLTextOcrShowPic).performClick();
        assertEquals(shown, activity.binding.lLTextOcrPic.getVisibility() == android.view.View.VISIBLE);

        // The spaces at both ends check that copy and share both pass on the trimmed text.
        activity.binding.etTextOcrContent.setText(" Printed words, edited ");
        activity.findViewById(R.id.lLTextOcrBottomCopy).performClick();
        assertEquals("Printed words, edited", app.getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.str_set_copy_to_clipboard), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.lLTextOcrBottomShare).performClick();
        // Share also goes through a chooser, so the plain-text intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertEquals("Printed words, edited", send.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.lLTextOcrBottomTran).performClick();
        Intent translate = shadowOf(app).getNextStartedActivity();
        assertEquals(TextTranslateActivity.class.getName(), translate.getComponent().getClassName());
        // Building the translate screen from the started Intent checks that the edited text
        // arrives there as the source.
        TextTranslateActivity translateScreen = Robolectric.buildActivity(TextTranslateActivity.class, translate).setup().get();
        assertEquals("Printed words, edited", translateScreen.binding.etTextTranOrigin.getText().toString());
    }

    /** With the history setting off, complete saves nothing and still opens the result screen. */
    @Test
    public void completeWithHistoryOffSavesNothing() throws Exception {
        // commit writes the flag into the scanner_info preferences synchronously before the
        // activity is built, so the screen reads history off from the start.
        app.getSharedPreferences("scanner_info", 0).edit().putBoolean("is_save_history", false).commit();
        Intent intent = new Intent(app, TextOcrActivity.class).putExtra("rawResult", "Printed words")
                .putExtra("scanFile", photo("x"));
        TextOcrActivity activity = Robolectric.buildActivity(TextOcrActivity.class, intent).setup().get();
        activity.findViewById(R.id.iBtnComplete).performClick();
        assertEquals(TextOcrResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No row is stored, even though complete still opened the result screen.
        assertEquals(0, AppDatabase.getInstance(app).textOcrDao().getAll().size());
    }
}
