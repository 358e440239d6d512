/*
 * Drives the text translation flow from Home to a finished translation. The app's translate calls
 * go to a local TranslateServer, whose address reaches the app through the translate.base.url
 * system property. No screen is launched directly: each activity is built from the intent that the
 * previous step left on the shadow application. Background work is awaited with waitFor, and
 * picker reopens the language dialog whose adapter the test first drives and later reads back.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.TranslateRewardManager;
import app.adapter.TranslateLangAdapter;
import app.code.TextTranslate;
import app.scanner.tools.TranslateLanguages;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import standin.translate.TranslateServer;

/**
 * Issue 14 "done when", for a non-VIP under the app's own start (its ad loaders): Home's translate
 * tile, the language list from the stand-in, a target picked, the reward dialog's free video, the
 * stand-in's answer shown, the pair in history and the picked language leading the picker.
 */
@RunWith(AppTestRunner.class)
public class TranslateFromHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslateServer server;

    @After
    public void close() throws Exception {
        // The server and the system property outlive the test, so both are undone here; otherwise
        // a later test would reach this test's port.
        server.stop();
        System.clearProperty("translate.base.url");
    }

    /**
     * Polls for up to 20 seconds. Each round moves the main looper's clock on by 500 ms so that
     * posted and delayed work runs, then sleeps 20 ms so that background threads can progress. On
     * timeout it returns quietly and the assertion that follows reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    /**
     * Clicking a language bar must open a dialog; the adapter is read from the newest dialog, so a
     * stale dialog left open would give the wrong list.
     */
    private static TranslateLangAdapter picker(TextTranslateActivity activity, int side) {
        activity.findViewById(side).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvDialogTextTranslate);
        return (TranslateLangAdapter) list.getAdapter();
    }

    @Test
    public void homeTileTranslatesThroughTheRewardedVideo() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.baseUrl());
        // The static list would otherwise still hold a previous test's languages, and the wait
        // below would end before this test's load finished.
        TranslateLanguages.languages.clear();
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.lLHomeOptTranslate).performClick();
        TextTranslateActivity activity = Robolectric.buildActivity(TextTranslateActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> !TranslateLanguages.languages.isEmpty());
        // The camera screen loads the rewarded video at start (MainViewModel.initLoadAd).
        TranslateRewardManager.getInstance().loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Fires the adapter's own item listener at the index of the first entry tagged "de". If
        // there is no such entry, nothing is picked and the "de" assertions fail.
        TranslateLangAdapter adapter = picker(activity, R.id.cLMyBarTargetLang);
        List<TranslateLangData> all = adapter.dataList;
        for (int i = 0; i < all.size(); i++) {
            if ("de".equals(all.get(i).getTranslateLanguageTag())) {
                adapter.itemClickListener.onItemClick(i, activity.binding.cLTextTran);
                break;
            }
        }
        // The picker is closed so that getLatestDialog after the translate click returns the
        // reward dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();
        activity.binding.etTextTranOrigin.setText("good night");
        activity.findViewById(R.id.cLTextTran).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rLGuideRewardedFree).performClick();
        // The expected target text is the source text itself, as the assertions below also
        // require.
        waitFor(() -> "good night".contentEquals(activity.binding.tvTextTranTarget.getText()));

        assertEquals("good night", activity.binding.tvTextTranTarget.getText().toString());
        TextTranslate row = AppDatabase.getInstance(app).textTranslateDao().getAll().get(0);
        assertEquals("de", row.targetTag);
        assertEquals("good night", row.sourceContent);
        // Reopening the picker after the translation puts the recently used header first and "de"
        // right after it.
        List<TranslateLangData> next = picker(activity, R.id.cLMyBarTargetLang).dataList;
        assertEquals(app.getString(R.string.str_recently_used), next.get(0).getLangStr());
        assertEquals("de", next.get(1).getTranslateLanguageTag());
    }
}
