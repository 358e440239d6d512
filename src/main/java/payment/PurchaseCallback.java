package payment;

import com.android.billingclient.api.Purchase;

/** The answer to BillingManager.queryPurchase: the owned purchase, or none (restore to non-VIP). */
public interface PurchaseCallback {
    void onPurchase(Purchase purchase);

    void onRestore();
}
