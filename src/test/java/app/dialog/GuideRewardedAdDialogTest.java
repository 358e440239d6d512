// Ready: moves to src/test/java once DialogHelper is in the build (it waits for DialogBinding, PanelBinding, DialogClickListener and the four rewarded-ad managers).
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.BeautifyRewardManager;
import ads.TranslateRewardedAdManager;
import ads.TranslateRewardManager;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Shows the guide dialog over a SubscribeActivity and checks which way it plays a rewarded ad or
 * offers purchase. Each ad manager's loaded flag is set by hand to choose the path.
 */
@RunWith(AppTestRunner.class)
public class GuideRewardedAdDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SubscribeActivity host;
    /**
     * showReward records whether an ad was played, and the tests read it through isShowReward.
     */
    private final ShowReward showReward = new ShowReward();

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
    }

    /**
     * The managers are singletons reached by getInstance, so their loaded flags would carry into
     * the next test unless reset here.
     */
    @After
    public void unload() {
        // The dialog's dismiss listener cancels its countdown timer, a real thread that would
        // otherwise play an ad in a later test.
        idle();
        // Idling first lets the dismiss listener run before the flags are cleared.
        BeautifyRewardManager.getInstance().loaded = false;
        TranslateRewardManager.getInstance().loaded = false;
        TranslateRewardedAdManager.getInstance().isLoaded = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * With the beautify manager loaded, the free row shows and a countdown starts. Each of up to
     * 120 rounds sleeps 100 ms real time for the timer thread, then runs 100 ms of the looper. By
     * round 25, about 2.5 s in, the countdown text must have changed.
     */
    @Test
    public void countdownPlaysTheRewardedAd() {
        BeautifyRewardManager.getInstance().loaded = true;
        DialogHelper.INSTANCE.showGuideRewardedAd(host, showReward, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView free = dialog.findViewById(R.id.tvGuideRewardedFree);
        String start = free.getText().toString();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rLGuideRewardedFree).getVisibility());
        for (int i = 0; i < 120 && !showReward.isShowReward(); i++) {
            sleep(100);
            idle();
            if (i == 25) {
                assertNotEquals(start, free.getText().toString());
            }
        }
        assertTrue(showReward.isShowReward());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void freePlaysTheFallbackAdAtOnce() {
        // Only the other translate manager is loaded here; clicking the free row plays its ad at
        // once and closes the dialog, with no countdown.
        TranslateRewardedAdManager.getInstance().isLoaded = true;
        DialogHelper.INSTANCE.showGuideRewardedAd(host, showReward, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rLGuideRewardedFree).performClick();
        assertTrue(showReward.isShowReward());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAdOnlyPurchaseIsOffered() {
        // No manager is loaded, so the free row is hidden.
        DialogHelper.INSTANCE.showGuideRewardedAd(host, showReward, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.rLGuideRewardedFree).getVisibility());
        // "Unlimited" buys the monthly plan only once the store has given it: nothing happens here.
        dialog.findViewById(R.id.rLGuideRewardedUnlimited).performClick();
        idle();
        assertTrue(dialog.isShowing());
        // Mask 4 reads an unset is_vip as false, so this proves no purchase turned VIP on.
        assertFalse(ScannerPrefs.getBooleanOrDefault(host, "is_vip", false, 4));
    }

    /**
     * Wraps InterruptedException in an AssertionError, so the test methods need no throws clause.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
