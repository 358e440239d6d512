package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import billing.BillingHelper;
import payment.PurchaseCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingManagerTest {
    private final List<String> answers = new ArrayList<>();

    @After
    public void reset() {
        BillingClient.paidPurchaseForTests = null;
        BillingHelper.client = null;
        BillingManager.instance = null;
    }

    /** Lets the client's coroutines (IO threads) and the stand-in's main-thread answers run. */
    private void settle() {
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private PurchaseCallback recorder() {
        return new PurchaseCallback() {
            @Override
            public void onPurchase(Purchase purchase) {
                answers.add("purchase " + purchase.getProducts().get(0));
            }

            @Override
            public void onRestore() {
                answers.add("restore");
            }
        };
    }

    @Test
    public void unpaidStoreRestoresToNoPurchase() {
        BillingManager.getInstance().init(RuntimeEnvironment.getApplication());
        BillingManager.getInstance().queryPurchase(recorder());
        settle();
        assertEquals(List.of("restore"), answers);
    }

    @Test
    public void ownedSubscriptionIsReported() throws Exception {
        BillingClient.paidPurchaseForTests = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"scanner.month.2.99_3\",\"purchaseToken\":\"t1\",\"purchaseTime\":5,\"acknowledged\":true}", "sig");
        BillingManager.getInstance().init(RuntimeEnvironment.getApplication());
        BillingManager.getInstance().queryPurchase(recorder());
        settle();
        assertEquals(List.of("purchase scanner.month.2.99_3"), answers);
    }

    @Test
    public void buyingWithoutStoreProductFails() {
        BillingManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(BillingManager.getInstance().findProduct("scanner.month.2.99_3"));
        BillingManager.getInstance().launchBillingFlow(activity, "scanner.month.2.99_3", new BillingManager.PurchaseListener() {
            @Override
            public void onPurchased(String productId, String orderId, long purchaseTime, String purchaseToken) {
                answers.add("bought " + productId);
            }

            @Override
            public void onError(String sku) {
                answers.add("error " + sku);
            }
        });
        assertEquals(List.of("error scanner.month.2.99_3"), answers);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
