package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.l_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import billing.BillingHelper;
import billing2.GoogleBillingClient;
import billing3.Product;
import callback.InitListener;
import kotlin.Pair;
import payment.PurchaseCallback;

/**
 * The app's face of the in-house billing library: one GoogleBillingClient (BillingHelper.client) for
 * the application, its products and the purchases it owns.
 */
public final class BillingManager {
    public static BillingManager instance;
    public static boolean enabled;

    /** The subscriptions the app sells: monthly, weekly, and the monthly plan shown as the old price. */
    public Iterable<String> skuIds = Arrays.asList("scanner.month.2.99_3", "scanner.week.0.99", "scanner.month.3.99_3");

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Creates the billing client for the application once, and connects it. */
    public void init(Context context) {
        if (BillingHelper.client == null) {
            GoogleBillingClient client = new GoogleBillingClient(context);
            client.skuRegistry = new SubscriptionTypeCache();
            client.verifier = new VipStore();
            BillingHelper.client = client;
        }
        BillingHelper.reconnectAndQuery();
    }

    /**
     * Runs callback on the main thread once the client has answered for its purchases, checking every
     * 200 ms; after 3 s, or with no client, it runs anyway.
     */
    public void runAfterDelay(InitListener callback) {
        runAfterDelay(callback, 0);
    }

    private void runAfterDelay(InitListener callback, int waited) {
        GoogleBillingClient client = BillingHelper.client;
        if (client == null || client.initialized || waited >= 3000) {
            handler.post(callback::onInitialized);
            return;
        }
        client.connect();
        handler.postDelayed(() -> runAfterDelay(callback, waited + 200), 200);
    }

    /** The product the store gave for sku, or null while the store has given none. */
    public Product findProduct(String sku) {
        return BillingHelper.queryProductDetails(sku, "subs", true);
    }

    /**
     * Starts the store's purchase flow for sku. The outcome reaches listener through the client:
     * onPurchased once the purchase is acknowledged, onError when the store has no such product or
     * the flow fails or is cancelled.
     */
    public void launchBillingFlow(Activity activity, String sku, PurchaseListener listener) {
        GoogleBillingClient client = BillingHelper.client;
        ProductDetails details = null;
        if (client != null) {
            synchronized (client.pendingSkus) {
                for (Pair<String, ProductDetails> pair : client.pendingSkus) {
                    if (pair.getSecond().getProductId().equals(sku)) {
                        details = pair.getSecond();
                    }
                }
            }
        }
        if (details == null) {
            listener.onError(sku);
            return;
        }
        client.productDetails = details;
        client.listener = new l_2(sku, listener);
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        if (client.billingClient.launchBillingFlow(activity, flowParams).getResponseCode() != 0) {
            listener.onError(sku);
        }
    }

    /**
     * Tells callback what the client found once it has answered: the first purchase that is paid
     * (a pending one is not), or onRestore when there is none. Without an answer (no connection) the
     * stored VIP state stays.
     */
    public void queryPurchase(PurchaseCallback callback) {
        runAfterDelay(() -> {
            GoogleBillingClient client = BillingHelper.client;
            if (client == null || !client.initialized) {
                return;
            }
            Purchase purchase = null;
            synchronized (client.purchases) {
                for (Purchase owned : client.purchases) {
                    if (purchase == null && owned.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchase = owned;
                    }
                }
            }
            if (purchase != null) {
                callback.onPurchase(purchase);
            } else {
                callback.onRestore();
            }
        });
    }

    public interface PurchaseListener {
        void onPurchased(String productId, String orderId, long purchaseTime, String purchaseToken);

        void onError(String sku);
    }
}
