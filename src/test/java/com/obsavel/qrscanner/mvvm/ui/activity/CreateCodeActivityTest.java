/*
 * Drives the create screen the way a user reaches it: Home is launched through ARouter, its create
 * or beautify tile is clicked, and the intent that click queues is built into CreateCodeActivity.
 * Helpers turn the type pager, tap a type tile, and find views in the form fragment on show. They
 * type text and then idle the main looper so the complete button's selected state, which the tests
 * read as "form valid", catches up. finish() taps complete and builds the ShowCodeActivity the
 * screen started, and ShowCodeActivityTest.decodeShown reads its code back for comparison with the
 * expected payload. In beautify mode the screen instead starts BeautifyCodeActivity with
 * contentStr, taken from the typed text or from a picture picked through the image chooser and
 * decoded off the main thread.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ViewListPagerAdapter;
import app.scanner.tools.PermissionUtils;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** The create screen, opened from Home's create (or beautify) tile. */
@RunWith(AppTestRunner.class)
public class CreateCodeActivityTest {
    /**
     * The application's shadow queues every started activity, and each helper takes intents from
     * that queue in order, so an intent nobody takes is handed to the next caller.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private CreateCodeActivity open(boolean beautify) {
        // Under Robolectric navigation only queues the intent; the next started activity is that
        // intent, which setup() then creates, starts and resumes.
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(beautify ? R.id.lLHomeOptBeautifyCode : R.id.lLHomeOptCreateCode).performClick();
        // Runs the work the click posted, so the create screen's intent is queued before it is
        // read.
        idle();
        return Robolectric.buildActivity(CreateCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(CreateCodeActivity screen, int type) {
        ViewPager pager = screen.findViewById(R.id.vpCreateCodeType);
        // Tiles sit three to a page, so type / 3 is the page: type 7 gives page 2. Scrolling
        // without animation lets the page settle at once.
        pager.setCurrentItem(type / 3, false);
        idle();
        // Each tile carries its type number as its tag (type 7 is checked below), so the boxed int
        // finds the tile by equality.
        pager.findViewWithTag(type).performClick();
        idle();
    }

    /** Finds a view of the form on show (hidden forms keep their views). */
    private static <T extends View> T field(CreateCodeActivity screen, int id) {
        // Switching types hides the other form fragments instead of removing them, so the first
        // fragment that is not hidden is the one on show.
        for (androidx.fragment.app.Fragment form : screen.getSupportFragmentManager().getFragments()) {
            if (!form.isHidden()) {
                return form.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no form on show");
    }

    private static void type(CreateCodeActivity screen, int id, String text) {
        ((EditText) field(screen, id)).setText(text);
        // Lets the text watchers that update the complete button run before the caller checks it.
        idle();
    }

    private static View complete(CreateCodeActivity screen) {
        return screen.findViewById(R.id.iBtnComplete);
    }

    /** Completes the form and follows the screen to the code it shows. */
    private ShowCodeActivity finish(CreateCodeActivity screen) {
        complete(screen).performClick();
        // The screen finishes itself when it hands the code on.
        assertTrue(screen.isFinishing());
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCodeActivity.class.getName(), show.getComponent().getClassName());
        // Every form completed in these tests is expected to pass 1 in showCodeType.
        assertEquals(1, show.getIntExtra("showCodeType", 0));
        return Robolectric.buildActivity(ShowCodeActivity.class, show).setup().get();
    }

    @Test
    public void typesThreePerPageAndCompleteOnlyWhenTheFormIsValid() throws Exception {
        CreateCodeActivity screen = open(false);
        ViewPager pager = screen.findViewById(R.id.vpCreateCodeType);
        // Eight types at three per page need three pages.
        assertEquals(3, pager.getAdapter().getCount());
        View lastPage = ((ViewListPagerAdapter) pager.getAdapter()).views.get(2);
        // The last page holds types 6 and 7, so its second slot carries tag 7 and its third slot
        // stays hidden.
        assertEquals(7, lastPage.findViewById(R.id.cLCreateCodeType02).getTag());
        assertFalse("8 types leave the last slot empty", lastPage.findViewById(R.id.cLCreateCodeType03).getVisibility() == View.VISIBLE);
        assertFalse("the text form starts empty", complete(screen).isSelected());
        // The picture chooser appears only in beautify mode.
        assertFalse(screen.findViewById(R.id.iBtnCreateCodeChooseImage).isShown());

        // Text of only spaces counts as empty: the button stays unselected and a click on it does
        // not finish the screen.
        type(screen, R.id.etCreateCodeText, "  ");
        assertFalse(complete(screen).isSelected());
        complete(screen).performClick();
        assertFalse(screen.isFinishing());

        type(screen, R.id.etCreateCodeText, "hello, world");
        assertTrue(complete(screen).isSelected());
        // The screen opens on the plain text type.
        assertEquals("hello, world", ShowCodeActivityTest.decodeShown(finish(screen)));
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density: the longer codes need more than 110 pixels
    public void eachTypeEndsInACodeThatDecodesToTheFormsText() throws Exception {
        CreateCodeActivity screen = open(false);
        // Each block opens a fresh screen, because finish() ends the previous one.
        pick(screen, 1);
        type(screen, R.id.etCreateCodeText, " ");
        assertFalse(complete(screen).isSelected());
        type(screen, R.id.etCreateCodeText, "https://example.org/a");
        assertEquals("https://example.org/a", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 2);
        type(screen, R.id.etCreateCodeWifiName, "Home");
        assertFalse("no password", complete(screen).isSelected());
        type(screen, R.id.etCreateCodeWifiPw, "abc123");
        // The form's default security gives T:WPA in the Wi-Fi payload.
        assertEquals("WIFI:S:Home;T:WPA;P:abc123;;", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 3);
        type(screen, R.id.etCreateCodeContactJob, "Engineer");
        assertFalse("neither name nor phone", complete(screen).isSelected());
        // The job is cleared so the card holds only the name, and the vCard then has just an N
        // line.
        type(screen, R.id.etCreateCodeContactJob, "");
        type(screen, R.id.etCreateCodeContactName, "Ann Lee");
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nEND:VCARD", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 4);
        type(screen, R.id.etCreateCodeEmailSubject, "Hi");
        assertFalse("no address", complete(screen).isSelected());
        type(screen, R.id.etCreateCodeEmailSubject, "");
        type(screen, R.id.etCreateCodeEmailAddress, "ann@example.org");
        assertEquals("mailto:ann@example.org", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 5);
        type(screen, R.id.etCreateCodeText, "see you at 8");
        assertFalse("no number", complete(screen).isSelected());
        type(screen, R.id.etCreateCodeSmsNumber, "5550100");
        // The SMS payload is the number followed by the message.
        assertEquals("SMSTO:5550100:see you at 8", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 6);
        type(screen, R.id.etCreateCodeText, " ");
        assertFalse(complete(screen).isSelected());
        type(screen, R.id.etCreateCodeText, "5550100");
        assertEquals("5550100", ShowCodeActivityTest.decodeShown(finish(screen)));

        screen = open(false);
        pick(screen, 7);
        type(screen, R.id.etCreateCodeText, "Lunch");
        type(screen, R.id.etCreateCodeLocation, "Cafe");
        assertFalse("no dates yet", complete(screen).isSelected());
        // Each label opens a date dialog and then a time dialog, and both are accepted at their
        // defaults.
        for (int label : new int[]{R.id.tvCreateCodeStartTime, R.id.tvCreateCodeEndTime}) {
            field(screen, label).performClick();
            // the date, then the time
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        String start = ((android.widget.TextView) field(screen, R.id.tvCreateCodeStartTime)).getText().toString();
        String end = ((android.widget.TextView) field(screen, R.id.tvCreateCodeEndTime)).getText().toString();
        // The asserted suffixes expect hour and minute 00, with seconds 01 on the start and 59 on
        // the end.
        assertTrue(start, start.endsWith("T000001"));
        assertTrue(end, end.endsWith("T000059"));
        assertTrue(complete(screen).isSelected());
        // PRODID repeats the summary, and DESCRIPTION stays empty because the form was given none.
        assertEquals("BEGIN:VCALENDAR\nVERSION:2.0\nPRODID:Lunch\nBEGIN:VEVENT\nSUMMARY:Lunch\nDTSTART:" + start
                        + "\nDTEND:" + end + "\nLOCATION:Cafe\nDESCRIPTION:\nEND:VEVENT\nEND:VCALENDAR\n",
                ShowCodeActivityTest.decodeShown(finish(screen)));
    }

    /** Waits for work on real threads (Glide, the IO dispatcher) to come back to the main looper. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to ten seconds, idling the looper every 20 ms. On timeout it returns
        // without failing, so the caller's next assertion reports the problem.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
    }

    /** Picks a picture in the image chooser, as the chooser returns it (result 10001, imgUri). */
    private File picture(CreateCodeActivity screen, String code) throws Exception {
        // A 300-pixel square, blank when code is null.
        Bitmap picture = MainActivityScanTest.codePicture(code, 300);
        // nanoTime keeps the file names distinct when one test picks more than once.
        File file = new File(app.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.iBtnCreateCodeChooseImage).performClick();
        idle();
        // The chooser is started for a result, so it is read from the activity's shadow and not
        // from the application's.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseImageActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(20000, chooser.intent.getIntExtra("enterType", 0));
        // The result carries the file path as imgUri.
        shadowOf(screen).receiveResult(chooser.intent, 10001, new Intent().putExtra("imgUri", file.getPath()));
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding for the picked picture
    public void beautifyModeTakesTheFormsTextOrAPicturesCode() throws Exception {
        shadowOf(app).grantPermissions(PermissionUtils.getStoragePermissions());
        CreateCodeActivity screen = open(true);
        assertTrue(screen.findViewById(R.id.iBtnCreateCodeChooseImage).isShown());
        type(screen, R.id.etCreateCodeText, "hello, world");
        complete(screen).performClick();
        assertTrue(screen.isFinishing());
        Intent beautify = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeActivity.class.getName(), beautify.getComponent().getClassName());
        // The beautify handoff passes the typed text in contentStr instead of showing a code.
        assertEquals("hello, world", beautify.getStringExtra("contentStr"));

        CreateCodeActivity blank = open(true);
        picture(blank, null);
        // A picture with no code yields a warning toast only after decoding off the main thread,
        // so the test waits for it.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.str_warning_tarhet_qr), ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());

        CreateCodeActivity coded = open(true);
        picture(coded, "picked from the gallery");
        // A readable picture makes the screen finish once decoding comes back, and it opens
        // BeautifyCodeActivity with the decoded text.
        await(coded::isFinishing);
        beautify = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeActivity.class.getName(), beautify.getComponent().getClassName());
        assertEquals("picked from the gallery", beautify.getStringExtra("contentStr"));
    }
}
