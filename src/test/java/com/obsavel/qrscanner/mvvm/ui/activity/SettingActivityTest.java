/*
 * Robolectric tests open the settings screen through its ARouter route and build it from the
 * queued intent. They check that its switches store preferences, that its rows start the right
 * intents or dialogs, that a remote-config flag chooses where subscription management goes, and
 * that the rating dialog stores a date only for five stars. Some rows start their intents later,
 * after queued work, so those tests poll with next instead of reading the queue once.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** The settings screen, opened as Home's settings button opens it. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * guideTypeOneShowsTheOverlay passes 1 to get the guide overlay; every other test passes 0.
     */
    private SettingActivity open(int guideType) {
        ARouter.getInstance().build("/app/SettingActivity").withInt("settingGuideType", guideType).navigation();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls the started-activity queue, running pending main-looper tasks and sleeping 10 ms each
     * round, until an intent appears or timeoutMs passes. On timeout it returns null, which shows
     * up as a NullPointerException at the caller.
     */
    private Intent next(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        return intent;
    }

    @Test
    public void switchesShowAndStoreTheirSettings() {
        SettingActivity settings = open(0);
        // Only sound is checked as starting on. After one click on each switch, every key must be
        // stored false; reading with a default of true makes an unwritten key fail.
        assertTrue(settings.binding.switchSetSound.isChecked());
        settings.binding.switchSetSound.performClick();
        settings.binding.switchSetVibrate.performClick();
        settings.binding.switchSetCopy.performClick();
        settings.binding.switchSetSaveHistory.performClick();
        settings.binding.switchSetOpenCamera.performClick();
        for (String key : new String[]{"is_sound", "is_vibrate", "is_copy", "is_save_history", "is_open_camera"}) {
            assertFalse(key, ScannerPrefs.getBoolean2(app, key, true));
        }
        // A fresh screen reads the stored value back into the switch.
        assertFalse(open(0).binding.switchSetOpenCamera.isChecked());
    }

    @Test
    public void rowsOpenShareRatePrivacyAndMoreApps() {
        SettingActivity settings = open(0);
        settings.binding.rlSettingShare.performClick();
        Intent chooser = next(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=qr.bar.code.scanner.scan.reader.qrcodescanner"));

        settings.binding.rlSettingRate.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivStar05));

        settings.binding.rlSettingPolicy.performClick();
        Intent web = next(1000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(settings.getString(R.string.str_set_privacy_policy), web.getStringExtra("title"));

        settings.binding.rlSettingAds.performClick();
        assertEquals(MoreAppsActivity.class.getName(), next(1000).getComponent().getClassName());
    }

    @Test
    public void manageSubscriptionOpensTheStoreWhenTheRemoteSwitchIsOnElseTheSubscribeScreen() {
        // The default is applied asynchronously, so next is given five seconds to see the click's
        // intent.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("subscription_manage_switch", true));
        SettingActivity settings = open(0);
        settings.binding.rlManageSubscribe.performClick();
        Intent store = next(5000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());

        // The same screen is clicked again: the flag is read on each click, not once when the
        // screen is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("subscription_manage_switch", false));
        settings.binding.rlManageSubscribe.performClick();
        Intent subscribe = next(5000);
        assertEquals(SubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
        assertTrue(subscribe.getBooleanExtra("is_from_subscribe", false));
    }

    @Test
    public void guideTypeOneShowsTheOverlay() {
        open(1);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.lLGuideSetHome));
    }

    @Test
    public void ratingDialogDismissesBelowFiveStarsAndFiveStarsOpenTheStoreListing() {
        SettingActivity settings = open(0);
        settings.binding.rlSettingRate.performClick();
        Dialog three = ShadowDialog.getLatestDialog();
        three.findViewById(R.id.ivStar03).performClick();
        // The looper is advanced 300 ms so the posted dismissal runs before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(three.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Below five stars nothing is started and eva_date stays empty.
        assertEquals("", ScannerPrefs.getString2(app, "eva_date"));

        settings.binding.rlSettingRate.performClick();
        Dialog five = ShadowDialog.getLatestDialog();
        five.findViewById(R.id.ivStar05).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(five.isShowing());
        // Five stars store today as yyyyMMdd in eva_date, the value the rating prompts compare
        // against, and open the store listing.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()), ScannerPrefs.getString2(app, "eva_date"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=qr.bar.code.scanner.scan.reader.qrcodescanner"));
    }
}
