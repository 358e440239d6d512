/*
 * Seeds the database before each test with two scans a minute apart, one created code, one
 * recognised text and one translation. open routes to the history screen with a historyType and
 * waits until its view model reports Success. Tests read the lists held by the pager's fragments
 * and by the code page's child fragments, which are found by tag. They check ordering, the date
 * header, ad rows, and the reload after a new scan's result screen. They also check that tapping a
 * row opens the matching detail screen with its entry serialised in the intent.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.db.AppDatabase;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.PaidStore;
import app.code.CreateCode;
import app.code.ScannerCode;
import app.code.TextOcr;
import app.code.TextTranslate;
import app.createcode.CodeHistoryFragment;
import app.createcode.CreateCodeHistoryFragment;
import app.createcode.ScannerCodeHistoryFragment;
import app.createcode.TextOcrHistoryFragment;
import app.createcode.TextTranslateHistoryFragment;
import app.scanner.tools.ScannerPrefs;
import app.viewmodel.UiState;

/** History: rows saved as the scan, create, recognise and translate screens save them. */
@RunWith(AppTestRunner.class)
public class CodeHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured once per test so the seeded rows share one timestamp and the older scan sits
     * exactly 60 s before it.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void save() {
        // Gets the singleton database, the same instance the screens read.
        AppDatabase db = AppDatabase.Companion.getInstance(app);
        db.scannerCodeDao().insert(new ScannerCode(0, 11, "older scan", "older scan", now - 60_000));
        db.scannerCodeDao().insert(new ScannerCode(1, 11, "https://example.org", "https://example.org", now));
        db.createCodeDao().insert(new CreateCode(0, 2, "CODE39", "CODE39", now));
        db.textOcrDao().insert(new TextOcr("recognised text", now));
        db.textTranslateDao().insert(new TextTranslate("en", "fr", "hello", "bonjour", now));
    }

    /** Opened as the history tile and the camera screen's shortcuts open it. */
    private CodeHistoryActivity open(int historyType) {
        ARouter.getInstance().build("/app/CodeHistoryActivity").withInt("historyType", historyType).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The routed intent is taken from the application's start queue, so the screen gets
        // exactly the extras the route built.
        CodeHistoryActivity history = Robolectric.buildActivity(CodeHistoryActivity.class, intent).setup().get();
        loaded(history);
        return history;
    }

    private static void loaded(CodeHistoryActivity history) {
        // The do-while idles at least once and gives up after 10 s. The final idle lets observers
        // of the Success state update the lists before the test reads them.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        } while (!(history.getViewModel().state.getValue() instanceof UiState.Success) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Exact 1080x4000 specs lay out enough rows for the positions used.
        // findViewHolderForAdapterPosition returns null for an unbound position, which would throw
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachPageListsItsEntriesNewestFirstAndReloadsOnANewOne() throws InterruptedException {
        CodeHistoryActivity history = open(100);
        // For historyType 100 the pager must start on page 0, the code page.
        ViewPager pager = (ViewPager) history.binding.sixthField;
        assertEquals(0, pager.getCurrentItem());

        CodeHistoryFragment codes = (CodeHistoryFragment) history.fragments.get(0);
        ScannerCodeHistoryFragment scans = (ScannerCodeHistoryFragment) codes.getChildFragmentManager().findFragmentByTag("ScannerCodeHistoryFragment");
        // Both scans fall under one header at index 0, so entries start at index 1, newest first.
        assertEquals("Today", scans.scannerCodeList.get(0).getTimeStr());
        assertEquals("https://example.org", scans.scannerCodeList.get(1).getScannerCode().content);
        assertEquals("older scan", scans.scannerCodeList.get(2).getScannerCode().content);
        assertEquals(2, scans.scannerCodeList.get(3).getType()); // the ad row of a non-VIP list

        // a new scan's result screen saves it and announces it (event 10003): the list reloads with it on top
        ARouter.getInstance().build("/app/ScannerResultActivity").withObject("rawResult", new Result("newest", null, null, BarcodeFormat.QR_CODE))
                .withInt("resultCodeType", 1).navigation();
        // Building the result screen saves the scan and announces it. The loop polls for up to
        // 1000 passes of 10 ms until index 1 holds it.
        Robolectric.buildActivity(ScannerResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        for (int i = 0; i < 1000 && !"newest".equals(scans.scannerCodeList.get(1).getScannerCode().content); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("newest", scans.scannerCodeList.get(1).getScannerCode().content);

        ((TabLayout) codes.binding.messageText).getTabAt(1).select();
        // Idling lets the tab switch attach the create fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        CreateCodeHistoryFragment created = (CreateCodeHistoryFragment) codes.getChildFragmentManager().findFragmentByTag("CreateCodeHistoryFragment");
        assertEquals("CODE39", created.historyItems.get(1).getCreateCode().content);

        // As on the scan page, a header holds index 0, so the first entry is at 1.
        assertEquals("recognised text", ((TextOcrHistoryFragment) history.fragments.get(1)).textOcrList.get(1).getTextOcr().content);
        pager.setCurrentItem(2, false);
        // The jump uses no smooth scroll; idling lets page 2 load its list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bonjour", ((TextTranslateHistoryFragment) history.fragments.get(2)).dataList.get(1).getTextTranslate().targetContent);
    }

    @Test
    public void aVipSeesNoAdRowAndType102OpensTheTextPage() throws Exception {
        // Becoming VIP before open means lists are built without the ad row. historyType 102 must
        // select page 1.
        PaidStore.becomeVip(app);
        CodeHistoryActivity history = open(102);
        assertEquals(1, ((ViewPager) history.binding.sixthField).getCurrentItem());
        TextOcrHistoryFragment texts = (TextOcrHistoryFragment) history.fragments.get(1);
        // Two items are the header plus the one seeded text; no item may have type 2, the ad row.
        assertEquals(2, texts.textOcrList.size());
        for (int i = 0; i < texts.textOcrList.size(); i++) {
            assertFalse(texts.textOcrList.get(i).getType() == 2);
        }
    }

    @Test
    public void openingAnEntryShowsItAgain() throws Exception {
        PaidStore.becomeVip(app);
        CodeHistoryActivity history = open(100);
        CodeHistoryFragment codes = (CodeHistoryFragment) history.fragments.get(0);
        ScannerCodeHistoryFragment scans = (ScannerCodeHistoryFragment) codes.getChildFragmentManager().findFragmentByTag("ScannerCodeHistoryFragment");

        // Position 1 is the newest scan.
        row(scans.binding.recyclerView, 1).performClick();
        Intent scanned = shadowOf(app).getNextStartedActivity();
        assertEquals(ScannerResultActivity.class.getName(), scanned.getComponent().getClassName());
        // The history opens the result screen with resultCodeType 0, unlike the 1 used when
        // routing a fresh scan above.
        assertEquals(0, scanned.getIntExtra("resultCodeType", -1));
        assertTrue(scanned.getStringExtra("rawResult").contains("https://example.org"));

        ((TabLayout) codes.binding.messageText).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        CreateCodeHistoryFragment created = (CreateCodeHistoryFragment) codes.getChildFragmentManager().findFragmentByTag("CreateCodeHistoryFragment");
        row(created.binding.recyclerView, 1).performClick();
        Intent createdCode = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCodeActivity.class.getName(), createdCode.getComponent().getClassName());
        // The serialised result must contain the format name CODE_39, distinct from the stored
        // content CODE39.
        assertTrue(createdCode.getStringExtra("rawResult").contains("CODE_39"));
        assertEquals(0, createdCode.getIntExtra("showCodeType", -1));

        TextOcrHistoryFragment texts = (TextOcrHistoryFragment) history.fragments.get(1);
        row(texts.binding.recyclerView, 1).performClick();
        Intent text = shadowOf(app).getNextStartedActivity();
        assertEquals(TextOcrResultActivity.class.getName(), text.getComponent().getClassName());
        // The text entry is passed whole as the "textOcr" extra, so its content appears in the
        // serialised string.
        assertTrue(text.getStringExtra("textOcr").contains("recognised text"));

        ((ViewPager) history.binding.sixthField).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextTranslateHistoryFragment translations = (TextTranslateHistoryFragment) history.fragments.get(2);
        row(translations.binding.recyclerView, 1).performClick();
        Intent translation = shadowOf(app).getNextStartedActivity();
        assertEquals(TextTranslateActivity.class.getName(), translation.getComponent().getClassName());
        // The translation is serialised under "textTranslate" and must include its target text.
        assertTrue(translation.getStringExtra("textTranslate").contains("bonjour"));
    }
}
