/*
 * Tests the translation screen against a local server started for each test, whose address reaches
 * the app through the translate.base.url system property. Before each test the app is made VIP,
 * the shared language list is cleared, and the activity is built and held until the languages have
 * loaded again. The tests cover a translation shown and saved, the history switch, the per-request
 * poll cap, a job the server forgets after a restart, the picker's recent list, auto-detect and
 * search, a saved pair opened from history, and text coming back from the camera.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.TranslateLangAdapter;
import app.billing.PaidStore;
import app.code.TextTranslate;
import app.db.wrapper.TranslateNavigator;
import app.scanner.tools.TranslateLanguages;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import standin.translate.TranslateServer;

@RunWith(AppTestRunner.class)
public class TextTranslateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One test replaces this with a new server on the same port, so close always stops whichever
     * server is current.
     */
    private TranslateServer server;
    private TextTranslateActivity activity;
    /**
     * Kept so a test can deliver a new Intent to the same running activity.
     */
    private org.robolectric.android.controller.ActivityController<TextTranslateActivity> controller;

    /**
     * Runs before each test, with a new server, a new activity and an empty language list.
     */
    @Before
    public void open() throws Exception {
        // Port 0 asks the system for any free port, and baseUrl then reports the port it chose.
        server = TranslateServer.start(0);
        // Set before the activity is built so that the screen's requests go to this server.
        System.setProperty("translate.base.url", server.baseUrl());
        PaidStore.becomeVip(app);
        // The language list is static and outlives each test, so it is emptied here. Its refilling
        // is the sign that the screen has finished loading.
        TranslateLanguages.languages.clear();
        controller = Robolectric.buildActivity(TextTranslateActivity.class).setup();
        activity = controller.get();
        waitFor(() -> !TranslateLanguages.languages.isEmpty());
    }

    /**
     * Clearing the property after stopping the server leaves no address behind for a test that
     * sets up differently.
     */
    @After
    public void close() {
        server.stop();
        System.clearProperty("translate.base.url");
    }

    /** Runs the main looper (2 s steps, the poll period) while the IO threads talk to the stand-in. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A timeout ends the wait silently, leaving the failure to the assertion that follows.
        // Each 20 ms real sleep gives the IO threads time to send and receive before the next
        // looper step.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(20);
        }
    }

    /**
     * The expected translation equals the source text, which is the answer this server gives here.
     */
    @Test
    public void translateShowsTheServersAnswerAndSavesThePair() throws Exception {
        activity.binding.etTextTranOrigin.setText("good morning");
        activity.findViewById(R.id.cLTextTran).performClick();
        waitFor(() -> "good morning".contentEquals(activity.binding.tvTextTranTarget.getText()));
        assertEquals("good morning", activity.binding.tvTextTranTarget.getText().toString());
        // Exactly one row is saved, holding the translation and the target tag en.
        List<TextTranslate> rows = AppDatabase.getInstance(app).textTranslateDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("good morning", rows.get(0).targetContent);
        assertEquals("en", rows.get(0).targetTag);

        activity.findViewById(R.id.lLTextTranExport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lLDialogTextExportText).performClick();
        Intent export = shadowOf(app).getNextStartedActivity();
        // Translation exports are named CScan_, then digits, then _TR.txt. The digits vary, so a
        // pattern is matched instead of a fixed name.
        assertTrue(export.getStringExtra("fileName").matches("CScan_\\d+_TR\\.txt"));
        try (InputStream in = app.getContentResolver().openInputStream(export.getParcelableExtra("fileUri", Uri.class))) {
            assertEquals("good morning\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // With history off the next translation is shown but not saved.
        ScannerPrefs.putBoolean2(app, "is_save_history", false);
        // History was switched off just before this, so this translation is shown but not saved.
        activity.binding.etTextTranOrigin.setText("good night");
        activity.findViewById(R.id.cLTextTran).performClick();
        waitFor(() -> "good night".contentEquals(activity.binding.tvTextTranTarget.getText()));
        // The count stays at one, because the second translation was not stored.
        assertEquals(1, AppDatabase.getInstance(app).textTranslateDao().getAll().size());
    }

    /**
     * Picks French as the target and then checks that a list built afterwards has a recently-used
     * section holding it.
     */
    @Test
    public void recentLanguagesLeadThePickerNextTime() {
        activity.findViewById(R.id.cLMyBarTargetLang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvDialogTextTranslate);
        TranslateLangAdapter adapter = (TranslateLangAdapter) list.getAdapter();
        // The position of fr is searched for, because it depends on the loaded languages and the
        // header rows.
        int french = -1;
        for (int i = 0; i < adapter.dataList.size(); i++) {
            if ("fr".equals(adapter.dataList.get(i).getTranslateLanguageTag())) french = i;
        }
        // The adapter's listener is called directly with the position, as a tap on that row would
        // call it.
        adapter.itemClickListener.onItemClick(french, list);
        assertEquals("Français", activity.binding.tvMyBarTargetLang.getText().toString());

        List<TranslateLangData> next = new ArrayList<>();
        // The list is built into a new empty list, so the recent entry must come from state the
        // pick left behind rather than from the dialog's adapter.
        activity.fillLanguages(false, next, null);
        assertEquals(app.getString(R.string.str_recently_used), next.get(0).getLangStr());
        assertEquals("fr", next.get(1).getTranslateLanguageTag());
        assertEquals(app.getString(R.string.str_choose_a_language), next.get(2).getLangStr());
    }

    /**
     * The 31st poll of a request only closes the loading dialog; a request after earlier ones that
     * used up the counter (30 polls) still gets its own polls.
     */
    @Test
    public void eachRequestGetsItsOwnPollCap() throws Exception {
        // Polling for this request starts once pendingText is set.
        activity.binding.etTextTranOrigin.setText("good night");
        activity.findViewById(R.id.cLTextTran).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Plain idle() runs only tasks already due and never advances the clock, so no poll runs
        // while this loop waits.
        while (activity.pendingText == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.loadingDialog.isShowing());
        // Setting the counter to 30 makes the next poll the 31st. Four seconds of looper time
        // reach it, and it only closes the dialog, leaving the target empty.
        activity.getCountdown().element = 30;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(!activity.loadingDialog.isShowing());
        assertEquals("", activity.binding.tvTextTranTarget.getText().toString());

        // The counter is left at 30 before the new request. The new text can therefore only arrive
        // if this request starts its own count.
        activity.getCountdown().element = 30;
        activity.binding.etTextTranOrigin.setText("good evening");
        activity.findViewById(R.id.cLTextTran).performClick();
        waitFor(() -> "good evening".contentEquals(activity.binding.tvTextTranTarget.getText()));
        assertEquals("good evening", activity.binding.tvTextTranTarget.getText().toString());
    }

    /** The server restarts between submit and poll and no longer knows the job: source text + toast. */
    @Test
    public void aLostJobShowsTheSourceTextAndTheFailToast() throws Exception {
        activity.binding.etTextTranOrigin.setText("good evening");
        activity.findViewById(R.id.cLTextTran).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (activity.pendingText == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Restarting on the same port keeps the app's base URL valid, while the new server has no
        // record of the submitted job.
        int port = server.port();
        server.stop();
        server = TranslateServer.start(port);
        // The wait ends on the first toast. That toast has to be the failure tip, the target has
        // to show the source text, and nothing is saved.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.str_translate_fail_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("good evening", activity.binding.tvTextTranTarget.getText().toString());
        assertEquals(0, AppDatabase.getInstance(app).textTranslateDao().getAll().size());
    }

    /**
     * Finds the row whose tag matches and whose type is 2, the type that tags() reports as a bare
     * tag. It clicks that row through the adapter's listener and gives the looper 1 s to apply the
     * choice. If no such row exists, it fails with the tag as the message.
     */
    private void pick(TranslateLangAdapter adapter, String tag) {
        for (int i = 0; i < adapter.dataList.size(); i++) {
            if (tag.equals(adapter.dataList.get(i).getTranslateLanguageTag()) && adapter.dataList.get(i).getType() == 2) {
                adapter.itemClickListener.onItemClick(i, activity.binding.cLTextTran);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError(tag);
    }

    /**
     * Turns rows into strings so whole lists can be compared. A type 2 row becomes its tag, and
     * any other row becomes its type, a colon and its label; for example, the recently-used header
     * becomes 1: followed by its label.
     */
    private static List<String> tags(List<TranslateLangData> list) {
        List<String> tags = new ArrayList<>();
        for (TranslateLangData lang : list) tags.add(lang.getType() == 2 ? lang.getTranslateLanguageTag() : lang.getType() + ":" + lang.getLangStr());
        return tags;
    }

    /** Three recent languages at most, newest first; auto-detect on the source side only; search by either name. */
    @Test
    public void pickerKeepsThreeRecentDetectsOnTheSourceAndSearches() {
        // Opens the picker on the target side, where the recent list and the absence of
        // auto-detect are checked.
        activity.findViewById(R.id.cLMyBarTargetLang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TranslateLangAdapter adapter = (TranslateLangAdapter) ((RecyclerView) dialog.findViewById(R.id.rvDialogTextTranslate)).getAdapter();
        // Four picks against a limit of three push fr out, and the newest pick, ja, comes first.
        for (String tag : new String[]{"fr", "de", "es", "ja"}) pick(adapter, tag);
        String recent = "1:" + app.getString(R.string.str_recently_used), choose = "1:" + app.getString(R.string.str_choose_a_language);
        // Only the first five rows are checked; the full list of languages follows them.
        assertEquals(Arrays.asList(recent, "ja", "es", "de", choose), tags(adapter.dataList).subList(0, 5));
        assertTrue(!tags(adapter.dataList).contains("0:" + app.getString(R.string.str_automatic_detection)));

        // The source tab: no recent source yet, auto-detect ahead of the languages; picking sets the source.
        dialog.findViewById(R.id.tvDialogTextTranslateSource).performClick();
        // The source tab rebuilds the same adapter's list: no recent section yet, then the choose
        // header, then auto-detect, with en first among the languages.
        assertEquals(Arrays.asList(choose, "0:" + app.getString(R.string.str_automatic_detection), "en"), tags(adapter.dataList).subList(0, 3));
        pick(adapter, "es");
        // Picking on the source tab sets only the source; the target keeps ja from the earlier
        // picks.
        assertEquals("Español", activity.binding.tvMyBarSourceLang.getText().toString());
        assertEquals("日本語", activity.binding.tvMyBarTargetLang.getText().toString());

        ((android.widget.EditText) dialog.findViewById(R.id.etDialogTextTranslateSearch)).setText("germ");
        // germ finds de by its English name, and 日本 finds ja by its own name. While a search is
        // active, only matching language rows are listed, with no header rows.
        assertEquals(Arrays.asList("de"), tags(adapter.dataList));
        ((android.widget.EditText) dialog.findViewById(R.id.etDialogTextTranslateSearch)).setText("日本");
        assertEquals(Arrays.asList("ja"), tags(adapter.dataList));
    }

    /** Opened from history (JSON through ARouter): copy, share and a Word export of the saved result. */
    @Test
    public void savedPairCopiesSharesAndExportsAsWord() throws Exception {
        // The checks below read these values back as source text good morning, target fr and
        // translation bonjour.
        TextTranslate saved = new TextTranslate("en", "fr", "good morning", "bonjour", 1L);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TextTranslateActivity").withObject("textTranslate", saved).navigation();
        TextTranslateActivity opened = Robolectric.buildActivity(TextTranslateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("good morning", opened.binding.etTextTranOrigin.getText().toString());
        assertEquals("Français", opened.binding.tvMyBarTargetLang.getText().toString());

        // Copy takes the translation, not the source text.
        opened.findViewById(R.id.lLTextTranCopy).performClick();
        android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
        assertEquals("bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.str_set_copy_to_clipboard), ShadowToast.getTextOfLatestToast());
        opened.findViewById(R.id.lLTextTranShare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("bonjour", share.getStringExtra(Intent.EXTRA_TEXT));

        opened.findViewById(R.id.lLTextTranExport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lLDialogTextExportDoc).performClick();
        Intent export = shadowOf(app).getNextStartedActivity();
        // A Word export of a translation is named CScan_, then digits, then _TR.docx.
        assertTrue(export.getStringExtra("fileName").matches("CScan_\\d+_TR\\.docx"));
        try (InputStream in = app.getContentResolver().openInputStream(export.getParcelableExtra("fileUri", Uri.class));
             XWPFDocument document = new XWPFDocument(in)) {
            assertEquals("bonjour", new XWPFWordExtractor(document).getText().trim());
        }

        // Another target changes this screen's language, not the app's list of languages.
        opened.findViewById(R.id.cLMyBarTargetLang).performClick();
        pick((TranslateLangAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvDialogTextTranslate)).getAdapter(), "ja");
        assertEquals("日本語", opened.binding.tvMyBarTargetLang.getText().toString());
        // Each tag still appears exactly once in the shared list, so changing this screen's target
        // neither duplicates nor drops a language there.
        assertEquals(1, java.util.Collections.frequency(tags(TranslateLanguages.languages), "fr"));
        assertEquals(1, java.util.Collections.frequency(tags(TranslateLanguages.languages), "ja"));
    }

    /** The camera button opens the camera; its recognised text comes back to this screen (singleTask) as originStr. */
    @Test
    public void cameraTextComesBackAsTheSource() {
        activity.findViewById(R.id.ivTextTranTakePic).performClick();
        // Taking the Intent from the application's shadow confirms that the camera button started
        // CameraActivity.
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The Intent started after onChanged is delivered with newIntent to the activity that is
        // already running, as a singleTask activity receives it.
        TranslateNavigator.NAVIGATOR_0.onChanged("Printed words");
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        assertEquals("Printed words", activity.binding.etTextTranOrigin.getText().toString());
        // 13/5000 counts the 13 characters of Printed words against the 5000 shown as the limit.
        assertEquals("13/5000", activity.binding.tvTextTranNum.getText().toString());
    }
}
