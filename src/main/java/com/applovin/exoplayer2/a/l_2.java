package com.applovin.exoplayer2.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import app.billing.BillingManager;

/**
 * The billing manager's listener for one purchase flow. The in-house client reports each outcome as
 * (code, message, detail): 0 with the purchase JSON once the purchase is acknowledged, -2 while it
 * is being verified, 1 or 2 when the flow failed or was cancelled.
 */
public final class l_2 {
    public final String sku;
    public final BillingManager.PurchaseListener listener;

    public l_2(String sku, BillingManager.PurchaseListener listener) {
        this.sku = sku;
        this.listener = listener;
    }

    public void c(int code, String message, String detail) {
        if (code == 0) {
            Purchase purchase;
            try {
                purchase = new Purchase(detail, "");
            } catch (JSONException e) {
                listener.onError(sku);
                return;
            }
            String productId = purchase.getProducts().isEmpty() ? sku : purchase.getProducts().get(0);
            listener.onPurchased(productId, purchase.getOrderId(), purchase.getPurchaseTime(), purchase.getPurchaseToken());
        } else if (code != -2) {
            listener.onError(sku);
        }
    }
}
