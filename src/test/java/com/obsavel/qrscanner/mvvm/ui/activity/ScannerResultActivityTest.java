/*
 * Robolectric tests drive the scan result screen from end to end. Each test routes to the screen
 * through ARouter with a zxing Result, takes the intent that routing queued, and builds the
 * activity from it. The tests then check the screen's views, the history database, the clipboard,
 * EventBus posts, and the intents its buttons start. The clipboard reader, the per-type intent
 * table and the rating-dialog counter are static so the code screen's tests can reuse them, which
 * holds both screens to the same behaviour. Preferences a test sets are read while the screen is
 * built, so they must be written before the first scan.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.obsavel.qrscanner.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.code.ScannerCode;
import event.HistoryChangedEvent;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** The scan result screen, opened the way the scanner opens it (a fresh scan, resultCodeType 1). */
@RunWith(AppTestRunner.class)
public class ScannerResultActivityTest {
    /**
     * The Robolectric application: every helper reads its started-activity queue and its
     * clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Navigation only queues an intent on the application. The helper takes that intent back and
     * builds the activity with setup(), which runs create, start and resume, so saving, copying
     * and counting for a fresh scan have all happened by the time it returns.
     */
    private ScannerResultActivity scan(String text, BarcodeFormat format) {
        ARouter.getInstance().build("/app/ScannerResultActivity")
                .withObject("rawResult", new Result(text, null, null, format))
                .withInt("resultCodeType", 1).navigation();
        // getNextStartedActivity removes the intent from the queue, so later reads in the same
        // test see only later starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ScannerResultActivity.class, intent).setup().get();
    }

    /** Presses the action button and returns what it started. */
    private Intent act(ScannerResultActivity screen) {
        // The intent this button starts depends on the type parsed from the content;
        // eachTypeStartsItsIntent holds the full table.
        screen.binding.rlScannerResultJump.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Shorthand for the static reader on this test's application.
     */
    private String clipboard() {
        return clipboard(app);
    }

    static String clipboard(Application app) {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // This throws if nothing was ever copied, because there is no primary clip; tests that
        // expect an empty clipboard use hasPrimaryClip instead.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Collects the type of each HistoryChangedEvent seen while this test is registered on the
     * default EventBus.
     */
    private final List<Integer> posted = new ArrayList<>();

    /**
     * The assertion right after scan relies on the event being delivered during setup, before scan
     * returns.
     */
    @Subscribe
    public void onEvent(HistoryChangedEvent event) {
        posted.add(event.type);
    }

    @Test
    public void aNewScanIsShownSavedToHistoryAndCopied() {
        // Registration spans only the scan, so no other work in the test can add entries to
        // posted.
        EventBus.getDefault().register(this);
        ScannerResultActivity screen = scan("just some words", BarcodeFormat.QR_CODE);
        EventBus.getDefault().unregister(this);
        assertEquals("history is told of the new row", List.of(10003), posted);
        assertEquals(app.getString(R.string.str_type_text), screen.binding.tvScannerResultType.getText().toString());
        assertEquals(R.drawable.ic_result_test, shadowOf(screen.binding.ivScannerResultType.getDrawable()).getCreatedFromResId());
        assertEquals("just some words", screen.binding.tvScannerResultContent.getText().toString());
        assertEquals(app.getString(R.string.str_result_operate_search), screen.binding.tvScannerResultJump.getText().toString());

        // The test scanned once, so get(0) is the only row; 0 and 11 are the type and format
        // numbers the screen stores for plain text in a QR code.
        ScannerCode row = AppDatabase.getInstance(app).scannerCodeDao().getAll().get(0);
        assertEquals("just some words", row.content);
        assertEquals(0, row.codeType);
        assertEquals(11, row.codeFormatType);
        // No click happened: copying on a fresh scan is on unless the is_copy preference is turned
        // off, as a later test does.
        assertEquals("just some words", clipboard());
    }

    @Test
    public void eachResultTypeStartsItsIntent() {
        // Each call to act scans anew and builds a new screen, so the nine cases don't share a
        // screen.
        eachTypeStartsItsIntent(app, (text, format) -> act(scan(text, format)));
    }

    /** The nine result types and the intent each starts: shared with the code screen, whose action button acts alike. */
    static void eachTypeStartsItsIntent(Application app, BiFunction<String, BarcodeFormat, Intent> act) {
        Intent url = act.apply("www.example.org/menu", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("http://www.example.org/menu", url.getDataString());

        // The scheme is matched regardless of case: TEL: in the content becomes tel: in the dial
        // URI.
        Intent dial = act.apply("TEL:+4930123456", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4930123456", dial.getDataString());

        // The wifi settings intent carries no network details; the P: field, abc123, ends up on
        // the clipboard instead.
        Intent wifi = act.apply("WIFI:S:Home;T:WPA;P:abc123;;", BarcodeFormat.QR_CODE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());
        assertEquals("abc123", clipboard(app));

        // The UTC DTSTART becomes epoch milliseconds 1735819200000, and DTEND becomes
        // 1735822800000, which is 3,600,000 ms (one hour) later, matching the one-hour gap in the
        // text.
        Intent event = act.apply("BEGIN:VEVENT\nSUMMARY:Team lunch\nLOCATION:Cafe\nDESCRIPTION:Bring cake\n"
                + "DTSTART:20250102T120000Z\nDTEND:20250102T130000Z\nEND:VEVENT", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        assertEquals("Team lunch", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Cafe", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Bring cake", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertEquals(1735819200000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1735822800000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        // Text that matches no other type falls back to a web search, with the space encoded as +.
        Intent search = act.apply("cheap flights", BarcodeFormat.QR_CODE);
        assertEquals("https://www.google.com/search?q=cheap+flights", search.getDataString());

        // Product barcodes search for their digits. For RSS expanded, only the (01) item's value
        // becomes the query, so the (3103) part is dropped.
        Intent product = act.apply("5901234123457", BarcodeFormat.EAN_13);
        assertEquals(Intent.ACTION_VIEW, product.getAction());
        assertEquals("https://www.google.com/search?q=5901234123457", product.getDataString());
        Intent expanded = act.apply("(01)95012345678903(3103)000123", BarcodeFormat.RSS_EXPANDED);
        assertEquals("https://www.google.com/search?q=95012345678903", expanded.getDataString());

        // The vCard's name, company, title, phone and email become plain insert extras. Website
        // and address go as ContentValues rows in the DATA list, website first and address second.
        // The address is only checked to contain the street, because the ADR fields are joined
        // into one formatted string.
        Intent contact = act.apply("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nORG:Acme\nTITLE:Engineer\nTEL:5550100\n"
                + "EMAIL:ann@example.org\nURL:https://ann.example.org\nADR:;;1 Main St;Springfield;;;\nEND:VCARD", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, contact.getData());
        assertEquals("Ann Lee", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("Acme", contact.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        assertEquals("Engineer", contact.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE));
        assertEquals("5550100", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@example.org", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        ArrayList<ContentValues> rows = contact.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        assertEquals(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, rows.get(0).getAsString(ContactsContract.Data.MIMETYPE));
        assertEquals("https://ann.example.org", rows.get(0).getAsString(ContactsContract.CommonDataKinds.Website.URL));
        assertEquals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, rows.get(1).getAsString(ContactsContract.Data.MIMETYPE));
        assertTrue(rows.get(1).getAsString(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS).contains("1 Main St"));

        // A mailto URI with subject and body becomes a SEND intent wrapped in a chooser; the
        // address goes as a one-element array in EXTRA_EMAIL.
        Intent chooser = act.apply("mailto:ann@example.org?subject=Hi&body=Lunch", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("ann@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Lunch", mail.getStringExtra(Intent.EXTRA_TEXT));

        // SMSTO:number:body splits at the second colon: the number goes into the smsto URI and the
        // rest into the sms_body extra.
        Intent sms = act.apply("SMSTO:5550100:see you at 8", BarcodeFormat.QR_CODE);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550100", sms.getDataString());
        assertEquals("see you at 8", sms.getStringExtra("sms_body"));
    }

    @Test
    public void anEventWithoutAnEndOrAPlaceShowsNeitherHereOrOnTheCodeScreen() {
        // The event has no DTEND and no LOCATION. Neither screen may show the end-time label or
        // the word null in their place.
        String event = "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20261224T180000Z\nEND:VEVENT";
        for (String shown : new String[]{scan(event, BarcodeFormat.QR_CODE).binding.tvScannerResultContent.getText().toString(),
                ShowCodeActivityTest.show(app, event, BarcodeFormat.QR_CODE).binding.tvShowCodeContent.getText().toString()}) {
            assertTrue(shown, shown.contains("Party"));
            assertFalse(shown, shown.contains(app.getString(R.string.str_enter_tips_end_time)));
            assertFalse(shown, shown.contains("null"));
        }
    }

    @Test
    public void copySharesAndViewCodeUseTheShownText() {
        // An SMS code is shown formatted, so every check below compares against the displayed
        // text, not the raw content.
        ScannerResultActivity screen = scan("SMSTO:5550100:see you at 8", BarcodeFormat.QR_CODE);
        String shown = screen.binding.tvScannerResultContent.getText().toString();

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        screen.binding.lLScannerResultCopy.performClick();
        assertEquals(shown, clipboard());
        assertEquals(app.getString(R.string.str_set_copy_to_clipboard), ShadowToast.getTextOfLatestToast());

        screen.binding.lLScannerResultShare.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

        screen.binding.tvScannerResultShow.performClick();
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCodeActivity.class.getName(), show.getComponent().getClassName());
        // The view-code link passes the Result on as a rawResult string, so the check only looks
        // for the content inside that string.
        assertTrue(show.getStringExtra("rawResult").contains("SMSTO:5550100:see you at 8"));
    }

    @Test
    public void theRatingDialogComesFromTheSecondScanOfADay() {
        // yesterday saw one scan; today a code is made before the first scan
        ScannerPrefs.putString2(app, "eva_show_date", "20000101");
        // With a past date and a count of 1, the first scan today starts the count over and the
        // second scan is the one that asks. The code made in between must not move the scan count;
        // if it did, the first scan would already count as the second.
        ScannerPrefs.putInt2(app, "scanner_times", 1);
        ShowCodeActivityTest.show(app, "made first", BarcodeFormat.QR_CODE);
        scan("first", BarcodeFormat.QR_CODE);
        assertEquals(0, ratingDialogs());
        scan("second", BarcodeFormat.QR_CODE);
        assertEquals(1, ratingDialogs());

        // A five-star click stores today's date, which the screen checks before asking again the
        // same day.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivStar05).performClick(); // rated today
        scan("third", BarcodeFormat.QR_CODE);
        assertEquals("no more asking once rated today", 1, ratingDialogs());
    }

    /** The rating dialogs shown so far (the five-star one). */
    static long ratingDialogs() {
        // Filtering on the ivStar05 view counts only rating dialogs and leaves out any other
        // dialog the screens showed.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ivStar05) != null).count();
    }

    @Test
    public void withSavingAndCopyingOffAScanLeavesNoRowAndNoClip() {
        // Both switches must be written before scan, because the screen saves and copies during
        // setup.
        ScannerPrefs.putBoolean2(app, "is_save_history", false);
        ScannerPrefs.putBoolean2(app, "is_copy", false);
        scan("just some words", BarcodeFormat.QR_CODE);
        assertTrue(AppDatabase.getInstance(app).scannerCodeDao().getAll().isEmpty());
        // hasPrimaryClip is used here because clipboard() would throw on an empty clipboard.
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void beautifyContinueVipAndBackGoWhereTheySay() {
        ScannerResultActivity screen = scan("hello", BarcodeFormat.QR_CODE);
        assertTrue(screen.binding.lLScannerResultBeautify.isShown());
        screen.binding.lLScannerResultBeautify.performClick();
        Intent beautify = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeActivity.class.getName(), beautify.getComponent().getClassName());
        assertEquals("hello", beautify.getStringExtra("contentStr"));

        // The default values passed to getIntExtra differ from the expected ones (0 against 20000,
        // -1 against 0), so a missing extra fails the check.
        screen.binding.cLScannerResultBottom.performClick();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(20000, scanner.getIntExtra("enterType", 0));

        screen.binding.iBtnVip.performClick();
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(0, vip.getIntExtra("vipShowType", -1));

        screen.binding.iBtnBack.performClick();
        // Back finishes the screen and starts nothing.
        assertTrue(screen.isFinishing());

        // The EAN-13 case is a second, separate screen; the checks above are done before it is
        // built.
        assertFalse("beautify is for QR codes only", scan("5901234123457", BarcodeFormat.EAN_13).binding.lLScannerResultBeautify.isShown());
    }

    @Test
    public void anEntryOpenedFromHistoryShowsItsTimeAndIsNotSavedAgain() {
        // resultCodeType 0 marks an entry opened from history, which carries its own scannerTime.
        long then = 1735819200000L;
        // Two navigations queue two intents. The first screen is checked; the second is only
        // built, so that opening the same entry again also leaves no row, no clip and no rating
        // dialog.
        for (int i = 0; i < 2; i++) {
            ARouter.getInstance().build("/app/ScannerResultActivity")
                    .withObject("rawResult", new Result("TEL:+4930123456", null, null, BarcodeFormat.QR_CODE))
                    .withInt("resultCodeType", 0).withLong("scannerTime", then).navigation();
        }
        ScannerResultActivity screen = Robolectric.buildActivity(ScannerResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Robolectric.buildActivity(ScannerResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The expected time is formatted with the default locale and time zone, the same as the
        // screen, so the check holds wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(then)),
                screen.binding.tvScannerResultTime.getText().toString());
        assertTrue(AppDatabase.getInstance(app).scannerCodeDao().getAll().isEmpty());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertEquals("no rating dialog for a second look", 0, ratingDialogs());

        screen.binding.ivScannerResultShow.performClick();
        // The view-code image passes the history time on as showTime, so the code screen shows the
        // same time.
        assertEquals(then, shadowOf(app).getNextStartedActivity().getLongExtra("showTime", 0));
    }
}
