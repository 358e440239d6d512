/*
 * Robolectric tests open the code screen as a newly created code and read the drawn image back
 * with zxing to check that it encodes the given text. They also check the type label, the shown
 * text, the history row, the clipboard, share and save, the time shown for history entries, and
 * the rating prompt. show and decodeShown are static so the scan result tests can build and read
 * this screen too. The action-button cases come from the scan result tests, so both screens answer
 * to one table.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.obsavel.qrscanner.db.AppDatabase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.code.CreateCode;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** The code screen, opened as the create screen opens it (a new code, showCodeType 1). */
@RunWith(AppTestRunner.class)
public class ShowCodeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Same route-then-build pattern as the scan screen: navigation queues an intent on the
     * application, and the helper pops it and builds the activity with setup().
     */
    static ShowCodeActivity show(Application app, String text, BarcodeFormat format) {
        ARouter.getInstance().build("/app/ShowCodeActivity")
                .withObject("rawResult", new Result(text, null, null, format))
                .withInt("showCodeType", 1).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ShowCodeActivity.class, intent).setup().get();
    }

    /** Reads back the code image the screen shows. */
    static String decodeShown(ShowCodeActivity screen) throws Exception {
        // The image view must hold a BitmapDrawable, or the cast fails. Pixels are copied into one
        // ARGB int array with the stride equal to the width.
        Bitmap bitmap = ((BitmapDrawable) screen.binding.ivShowCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return decode(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    private static String decode(int width, int height, int[] pixels) throws Exception {
        // HybridBinarizer turns the luminance into black and white, and MultiFormatReader tries
        // each format it knows, so one helper reads both QR and linear codes. It throws when
        // nothing is found.
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void aNewCodeIsDrawnShownSavedToHistoryAndCopied() throws Exception {
        ShowCodeActivity screen = show(app, "SMSTO:5550100:see you at 8", BarcodeFormat.QR_CODE);
        assertEquals("SMSTO:5550100:see you at 8", decodeShown(screen));
        Bitmap bitmap = ((BitmapDrawable) screen.binding.ivShowCode.getDrawable()).getBitmap();
        // A QR image is drawn square.
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        assertEquals(app.getString(R.string.str_sms), screen.binding.tvShowCodeType.getText().toString());
        assertTrue(screen.binding.tvShowCodeContent.getText().toString().contains("see you at 8"));

        CreateCode row = AppDatabase.getInstance(app).createCodeDao().getAll().get(0);
        assertEquals("SMSTO:5550100:see you at 8", row.content);
        assertEquals(7, row.codeType);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the formatted text the screen shows, not the raw SMSTO string.
        assertEquals(screen.binding.tvShowCodeContent.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aBarcodeIsDrawnWide() throws Exception {
        ShowCodeActivity screen = show(app, "ABC-12345", BarcodeFormat.CODE_128);
        Bitmap bitmap = ((BitmapDrawable) screen.binding.ivShowCode.getDrawable()).getBitmap();
        // A linear code is drawn wider than tall and must still decode to the same text.
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
        assertEquals("ABC-12345", decodeShown(screen));
        // Beautify is offered only for QR codes.
        assertFalse(screen.binding.lLShowCodeBeautify.isShown());
        // the QR error-correction level is no hint for PDF417 or Aztec, which read it as a number
        assertTrue(show(app, "Ticket 42", BarcodeFormat.PDF_417).binding.ivShowCode.getDrawable() instanceof BitmapDrawable);
        assertTrue(show(app, "Ticket 42", BarcodeFormat.AZTEC).binding.ivShowCode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theActionButtonActsByTypeAsOnTheScanResultScreen() {
        ScannerResultActivityTest.eachTypeStartsItsIntent(app, (text, format) -> {
            // Each case builds a new screen and clicks its action button, mirroring act on the
            // scan screen.
            ShowCodeActivity screen = show(app, text, format);
            screen.binding.rlShowCodeJump.performClick();
            return shadowOf(screen).getNextStartedActivity();
        });
    }

    @Test
    public void beautifyVipAndScanGoWhereTheySay() {
        ShowCodeActivity screen = show(app, "hello", BarcodeFormat.QR_CODE);
        assertTrue(screen.binding.lLShowCodeBeautify.isShown());
        screen.binding.lLShowCodeBeautify.performClick();
        Intent beautify = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeActivity.class.getName(), beautify.getComponent().getClassName());
        assertEquals("hello", beautify.getStringExtra("contentStr"));

        screen.binding.iBtnVip.performClick();
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(0, vip.getIntExtra("vipShowType", -1));

        screen.binding.iBtnScanner.performClick();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(20000, scanner.getIntExtra("enterType", 0));
    }

    @Test
    public void withSavingAndCopyingOffANewCodeLeavesNoRowAndNoClip() {
        // Both switches must be written before show, because the screen saves and copies during
        // setup.
        ScannerPrefs.putBoolean2(app, "is_save_history", false);
        ScannerPrefs.putBoolean2(app, "is_copy", false);
        show(app, "hello", BarcodeFormat.QR_CODE);
        assertTrue(AppDatabase.getInstance(app).createCodeDao().getAll().isEmpty());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void aCodeOpenedFromHistoryShowsItsTimeAndIsNotSavedAgain() {
        long then = 1735819200000L;
        // showCodeType 0 with showTime marks a code reopened from history; it is shown with that
        // time and neither saved nor copied.
        ARouter.getInstance().build("/app/ShowCodeActivity")
                .withObject("rawResult", new Result("hello", null, null, BarcodeFormat.QR_CODE))
                .withInt("showCodeType", 0).withLong("showTime", then).navigation();
        ShowCodeActivity screen = Robolectric.buildActivity(ShowCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(then)),
                screen.binding.tvShowCodeTime.getText().toString());
        assertTrue(AppDatabase.getInstance(app).createCodeDao().getAll().isEmpty());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void anAllDayEventShowsDatesOnlyAndATimedOneItsTimes() {
        // DATE-valued start and end make an all-day event, shown with dates only and no 00:00.
        ShowCodeActivity screen = show(app, "BEGIN:VEVENT\nSUMMARY:Holiday\nLOCATION:Home\n"
                + "DTSTART;VALUE=DATE:20250102\nDTEND;VALUE=DATE:20250103\nEND:VEVENT", BarcodeFormat.QR_CODE);
        String shown = screen.binding.tvShowCodeContent.getText().toString();
        assertTrue(shown, shown.contains("2025/01/02"));
        assertFalse(shown, shown.contains("00:00"));

        screen = show(app, "BEGIN:VEVENT\nSUMMARY:Lunch\nLOCATION:Cafe\n"
                + "DTSTART:20250102T120000Z\nDTEND:20250102T130000Z\nEND:VEVENT", BarcodeFormat.QR_CODE);
        shown = screen.binding.tvShowCodeContent.getText().toString();
        // The timed start is UTC but shown in the default time zone, so the day digit and hour are
        // matched loosely.
        assertTrue(shown, shown.matches("(?s).*2025/01/0\\d \\d\\d:00.*"));
    }

    @Test
    public void shareSendsTheTextAndSaveWritesAnImageToDcimQrScanner() throws Exception {
        ShowCodeActivity screen = show(app, "hello", BarcodeFormat.QR_CODE);
        screen.binding.lLShowCodeShare.performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The shadow resolver hands out ids after the one set, so the image insert gets id 1, and
        // the stream registered for that URI catches the bytes the screen writes.
        resolver.setNextDatabaseIdForInserts(0); // the next insert gets id 1
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
        screen.binding.lLShowCodeSave.performClick();
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("DCIM/QrScanner", values.getAsString("relative_path"));
        assertTrue(values.getAsString("_display_name").endsWith("_CODE.jpg"));
        assertEquals(app.getString(R.string.str_save_img_successfully), ShadowToast.getTextOfLatestToast());
        // The lossy JPEG is read with ImageIO and decoded again, which shows that the saved file
        // is still a readable code.
        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(image.toByteArray())); // the JPEG written
        int[] pixels = saved.getRGB(0, 0, saved.getWidth(), saved.getHeight(), null, 0, saved.getWidth());
        assertEquals("hello", decode(saved.getWidth(), saved.getHeight(), pixels));
    }

    @Test
    public void theRatingDialogComesOnEverySecondCodeOfADay() {
        // With the stored date in the past, the first code of the day gives no dialog and the
        // second gives one; create_show_date and create_times play the part the scan screen's date
        // and count play there.
        ScannerPrefs.putString2(app, "create_show_date", "20000101");
        ScannerPrefs.putInt2(app, "create_times", 1); // yesterday's count starts over
        show(app, "first", BarcodeFormat.QR_CODE);
        assertEquals(0, ScannerResultActivityTest.ratingDialogs());
        show(app, "second", BarcodeFormat.QR_CODE);
        assertEquals(1, ScannerResultActivityTest.ratingDialogs());
    }
}
