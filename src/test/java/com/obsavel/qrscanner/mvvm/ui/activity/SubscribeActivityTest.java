// Ready: moves to src/test/java once SubscribeActivity is in the build (it waits for SubscribeBinding and DispatchingCallback).
package com.obsavel.qrscanner.mvvm.ui.activity;

import app.billing.PaidStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.billing.BillingManager;
import app.scanner.tools.ScannerPrefs;
import billing.BillingHelper;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Each test builds SubscribeActivity with a full setup() and then reads the views through its
 * binding field. Each check therefore concerns the layout the activity itself inflated and filled
 * in.
 */
@RunWith(AppTestRunner.class)
public class SubscribeActivityTest {
    /**
     * Taken once per test instance. The VIP test marks this same application as paid before
     * building the screen, so the activity sees that state when it is created.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the billing client connect and answer (its coroutines run on IO threads). */
    private static void settle() {
        // Each round first sleeps 20 ms of real time so the billing threads can work. It then runs
        // 200 ms of simulated main-looper time so that whatever those threads posted back is
        // delivered. Twenty rounds give about 400 ms real and 4 s simulated. Nothing is checked
        // here, so an answer that arrives later lands after the assertions.
        for (int i = 0; i < 20; i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * The screen opens with plan 1 selected and no success panel. After the continue click has
     * settled, the test expects is_vip to still read false, no product id to be stored and no
     * dialog left open.
     */
    @Test
    public void buyingLeavesVipOff() {
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.clSubChoose01.getVisibility());
        // the two plans the screen sells: plan 1 the month, plan 2 the week; no third plan
        assertEquals(activity.getString(R.string.string_vip_month), activity.binding.tvSubChooseTitle01.getText().toString());
        assertEquals(activity.getString(R.string.string_vip_week), activity.binding.tvSubChooseTitle02.getText().toString());
        assertEquals(View.GONE, activity.binding.clSubChoose03.getVisibility());
        assertTrue(activity.binding.clSubChoose01.isSelected());
        assertEquals(View.GONE, activity.binding.clSubSuccess.getVisibility());

        // Selection is exclusive: clicking row 2 has to clear row 1 as well.
        activity.binding.clSubChoose02.performClick();
        assertTrue(activity.binding.clSubChoose02.isSelected());
        assertFalse(activity.binding.clSubChoose01.isSelected());

        activity.binding.btnSubContinue.performClick();
        settle();
        // Read with false as the default, so a key that was never written also passes this check.
        assertFalse(ScannerPrefs.getBooleanOrDefault(activity, "is_vip", false, 4));
        assertEquals("", ScannerPrefs.getString2(activity, "google_product_id"));
        // getLatestDialog returns the last dialog Robolectric recorded; if the purchase showed
        // one, it has to be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.binding.clSubSuccess.getVisibility());
    }

    /**
     * With VIP set before the build, the screen opens straight on the success panel and the
     * continue button is gone. The quit button then finishes the activity.
     */
    @Test
    public void vipSeesSuccessInsteadOfPlans() throws Exception {
        PaidStore.becomeVip(app);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.clSubSuccess.getVisibility());
        assertEquals(View.GONE, activity.binding.btnSubContinue.getVisibility());
        activity.findViewById(R.id.btnSubQuit).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Wraps Thread.sleep so settle needs no throws clause. An interrupt fails the test as an
     * AssertionError instead of being ignored.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
