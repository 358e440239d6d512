package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.scanner.tools.ScannerPrefs;
import billing.BillingHelper;

/** The first screens ask the store for purchases at start and set VIP from its answer. */
@RunWith(AppTestRunner.class)
public class VipSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void beep() {
        // The scan beep is a MediaPlayer; Robolectric's player needs to be told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    @Test
    public void withThePurchaseGoneVipGoesOff() throws Exception {
        // First round: VIP is reached through Home, then the store is emptied. Nulling
        // paidPurchaseForTests and reconnecting makes the next query find no purchase, so Home's
        // own check has to turn VIP off.
        PaidStore.becomeVip(app);
        BillingClient.paidPurchaseForTests = null;
        BillingHelper.reconnectAndQuery();
        assertFalse(PaidStore.vipAfterHome(app));

        // Second round does the same through the camera screen opened as at launch (isLaunchEnter
        // true). The loop waits while is_vip is still on, for at most 100 rounds of a 20 ms sleep
        // plus 200 ms of looper time, because the answer arrives on billing threads.
        PaidStore.becomeVip(app);
        BillingClient.paidPurchaseForTests = null;
        BillingHelper.reconnectAndQuery();
        ARouter.getInstance().build("/app/MainActivity").withBoolean("isLaunchEnter", true).navigation();
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        for (int i = 0; i < 100 && ScannerPrefs.getBooleanOrDefault(app, "is_vip"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(ScannerPrefs.getBooleanOrDefault(app, "is_vip"));
    }

    @Test
    public void aPurchaseWaitingForPaymentIsNoVip() throws Exception {
        // State 4 keeps VIP off; the same purchase answered again in state 0 turns it on, so only
        // the purchase state decides.
        PaidStore.answer(4);
        assertFalse(PaidStore.vipAfterHome(app));
        PaidStore.answer(0);
        assertTrue(PaidStore.vipAfterHome(app));
    }
}
