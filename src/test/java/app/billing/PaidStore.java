package app.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.scanner.tools.ScannerPrefs;
import billing.BillingHelper;

/** The billing stand-in's paid switch, set from tests only: the store answers a monthly subscription. */
public final class PaidStore {
    private PaidStore() {
    }

    /** The store answers a purchase in the given JSON state (0 paid, 4 waiting for payment), asked again as at a start. */
    public static void answer(int purchaseState) throws Exception {
        BillingClient.paidPurchaseForTests = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"scanner.month.2.99_3\",\"purchaseToken\":\"t1\",\"purchaseTime\":5,\"acknowledged\":true,\"purchaseState\":" + purchaseState + "}", "sig");
        BillingHelper.reconnectAndQuery();
    }

    /** Opens Home, as the app's start does, and runs it until its purchase check has synced VIP; then closes it. */
    public static boolean vipAfterHome(Application app) throws InterruptedException {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        boolean before = ScannerPrefs.getBooleanOrDefault(app, "is_vip");
        // the billing client answers on its own threads
        for (int i = 0; i < 100 && ScannerPrefs.getBooleanOrDefault(app, "is_vip") == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        home.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
        return ScannerPrefs.getBooleanOrDefault(app, "is_vip");
    }

    /** The user has paid: the store answers the purchase and Home's check turns VIP on. */
    public static void becomeVip(Application app) throws Exception {
        answer(0);
        assertTrue(vipAfterHome(app));
    }
}
