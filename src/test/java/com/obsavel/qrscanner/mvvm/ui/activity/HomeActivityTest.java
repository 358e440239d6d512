/*
 * Opens Home through ARouter with isLaunchEnter set and builds it from the queued intent. Each
 * test then taps views and reads the intent every tap queues, checking the target class and its
 * extras. Other tests check the ad headline text and that the settings guide dialog appears only
 * on the first Home.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Home, opened as the splash opens it when the camera setting is off. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity open() {
        // isLaunchEnter is set to true, as the splash sends it.
        ARouter.getInstance().build("/app/HomeActivity").withBoolean("isLaunchEnter", true).navigation();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Runs the click's posted work. The result is null if the tap started nothing, so a
        // missing start fails at the caller's first read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreen() {
        HomeActivity home = open();
        Intent scan = tap(home, R.id.lLHomeOptScanCode);
        assertEquals(MainActivity.class.getName(), scan.getComponent().getClassName());
        // Scan and OCR both open MainActivity and differ only in enterType.
        assertEquals(20000, scan.getIntExtra("enterType", 0));
        Intent ocr = tap(home, R.id.lLHomeOptOcr);
        assertEquals(MainActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals(20001, ocr.getIntExtra("enterType", 0));
        Intent create = tap(home, R.id.lLHomeOptCreateCode);
        assertEquals(CreateCodeActivity.class.getName(), create.getComponent().getClassName());
        // Create and beautify share CreateCodeActivity, and isBeautify defaults to false when
        // absent.
        assertTrue(!create.getBooleanExtra("isBeautify", false));
        Intent beautify = tap(home, R.id.lLHomeOptBeautifyCode);
        assertEquals(CreateCodeActivity.class.getName(), beautify.getComponent().getClassName());
        assertTrue(beautify.getBooleanExtra("isBeautify", false));
        assertEquals(TextTranslateActivity.class.getName(), tap(home, R.id.lLHomeOptTranslate).getComponent().getClassName());
        assertEquals(CodeHistoryActivity.class.getName(), tap(home, R.id.lLHomeOptHistory).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(home, R.id.iBtnSetting).getComponent().getClassName());
        Intent vip = tap(home, R.id.iBtnVip);
        assertEquals(SubscribeActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP button passes 0 as vipShowType; -1 is the default, so an absent extra fails the
        // check.
        assertEquals(0, vip.getIntExtra("vipShowType", -1));
    }

    @Test
    public void theAdSlotShowsTheLoadedAdWithNoNullText() {
        HomeActivity home = open();
        // Advances the clock three seconds so delayed ad work runs. The headline must then be an
        // empty string, not the text "null".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        android.widget.TextView headline = home.findViewById(R.id.tv_ad_name);
        assertEquals("", headline.getText().toString());
    }

    @Test
    public void theOneTimeGuideOpensSettingsWithItsOverlay() {
        open();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.rLGuideSetHomeGo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("settingGuideType", 0));

        // shown once: a second Home has no guide
        open();
        // ShadowDialog keeps every dialog shown during the test, across both Homes, so exactly one
        // with the guide button means the second Home showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rLGuideSetHomeGo) != null).count());
    }
}
