/*
 * Handles the billing library's answer to acknowledging or consuming one purchase for a client. On
 * a zero response code it updates the client's state and passes the purchase's original JSON to
 * the client's listener. Every response, success or not, is logged with its code and debug
 * message.
 */
package billing2;

import billing.BillingLog;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.a.l_2;

import kotlin.jvm.internal.Intrinsics;

import sku.SkuRegistry;

import verify.PurchaseVerifier;

import app.billing.SubscriptionTypeCache;
import app.billing.VipStore;

public final class PurchaseCallback implements AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    /**
     * Client whose registry, verifier and listener are read when the response arrives, not when
     * this callback is built.
     */
    public final GoogleBillingClient client;
    public final Purchase purchase;

    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        GoogleBillingClient client = this.client;
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // Zero is the billing library's OK code. Any other code skips every state change and
        // reaches only the log line below.
        if (billingResult.getResponseCode() == 0) {
            SkuRegistry skuRegistry = client.skuRegistry;
            if (skuRegistry != null) {
                // Only the first product of the purchase is used; get(0) assumes the purchase
                // lists at least one product.
                String str = (String) purchase.getProducts().get(0);
                Intrinsics.checkNotNullExpressionValue(str, "purchase.products[0]");
                SubscriptionTypeCache cache = (SubscriptionTypeCache) skuRegistry;
            }
            SkuRegistry skuRegistry2 = client.skuRegistry;
            if (skuRegistry2 != null) {
                String str2 = (String) purchase.getProducts().get(0);
                Intrinsics.checkNotNullExpressionValue(str2, "purchase.products[0]");
                ((SubscriptionTypeCache) skuRegistry2).isSvipProduct(str2);
            }
            PurchaseVerifier verifier = client.verifier;
            // An acknowledged purchase grants VIP status whenever a verifier is set.
            if (verifier != null) {
                ((VipStore) verifier).setVip(true);
            }
            l_2 listener = client.listener;
            if (listener != null) {
                listener.c(0, billingResult.getDebugMessage(), purchase.getOriginalJson());
            }
        }
        BillingLog.logError("billing", "确认交易信息 : responseCode =  " + billingResult.getResponseCode() + "message : " + billingResult.getDebugMessage());
    }

    /**
     * A consumed purchase only notifies the listener and leaves the VIP store untouched, unlike
     * acknowledgement. The token argument is null-checked but not otherwise used.
     */
    public void onConsumeResponse(BillingResult billingResult, String token) {
        GoogleBillingClient client = this.client;
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(token, "<anonymous parameter 1>");
        if (billingResult.getResponseCode() == 0) {
            PurchaseVerifier verifier = client.verifier;
            l_2 listener = client.listener;
            if (listener != null) {
                listener.c(0, billingResult.getDebugMessage(), purchase.getOriginalJson());
            }
        }
        BillingLog.logError("billing", "消耗内购商品 : responseCode =  " + billingResult.getResponseCode() + "message : " + billingResult.getDebugMessage());
    }

    /**
     * kind is accepted but not stored; one object serves both listener roles.
     */
    public PurchaseCallback(GoogleBillingClient client, Purchase purchase, int kind) {
        this.client = client;
        this.purchase = purchase;
    }
}
