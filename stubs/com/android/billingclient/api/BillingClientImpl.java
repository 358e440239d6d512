// Stand-in for Google Play Billing's BillingClientImpl: unpaid, always (empty purchases and details, flows USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult readyResult() {
        return ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    }

    private List<Purchase> purchases() {
        Purchase paid = paidPurchaseForTests;
        return paid == null || !ready ? Collections.<Purchase>emptyList() : Collections.singletonList(paid);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // Marks the client ready at once and always posts OK; the real client binds to the Play
        // Store service first and may fail or later call onBillingServiceDisconnected, which this
        // stub never does.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult result = readyResult();
        // Always answers with an empty details list, even when ready, unlike the real client,
        // which returns the products the store knows.
        mainHandler.post(() -> listener.onProductDetailsResponse(result, new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = readyResult();
        final List<Purchase> purchases = new ArrayList<>(purchases());
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /** The flow "opens" (OK); the user then leaves it: USER_CANCELED reaches the PurchasesUpdatedListener. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult launch = readyResult();
        if (launch.getResponseCode() != BillingResponseCode.OK) return launch;
        final List<Purchase> purchases = purchases();
        mainHandler.post(() -> {
            if (purchases.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(purchases));
            }
        });
        return launch;
    }

    /** Only a purchase the stand-in answered (tests only) is owned; anything else is not. */
    private BillingResult ownedResult(String purchaseToken) {
        BillingResult result = readyResult();
        if (result.getResponseCode() != BillingResponseCode.OK) return result;
        for (Purchase purchase : purchases()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return result;
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = ownedResult(params.getPurchaseToken());
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }
}
