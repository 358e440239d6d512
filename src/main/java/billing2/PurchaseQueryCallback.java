package billing2;

import billing.BillingLog;

import billingapi.BillingResult;
import billingapi.ProductDetailsResponseListener;
import billingapi.PurchasesResponseListener;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.Gson;

import app.pool.Pair;

import ref.Countdown;

import sku.SkuRegistry;

import verify.PurchaseVerifier;

import app.billing.SubscriptionTypeCache;
import app.billing.VipStore;

public final class PurchaseQueryCallback implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final int kind;
    public final Countdown proceed;
    public final GoogleBillingClient client;

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            // subscription products
            case 2:
                {
                    Countdown proceed = this.proceed;
                    GoogleBillingClient client = this.client;
                    Intrinsics.checkNotNullParameter(proceed, "$proceed");
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    if (billingResult.responseCode == 0) {
                        if (++proceed.count == 1) {
                            client.pendingSkus.clear();
                        }
                        for (ProductDetails details : (List<ProductDetails>) list) {
                            client.pendingSkus.add(new Pair(details.d, details));
                            StringBuilder builder = new StringBuilder().append("商品 Subs id:").append(details.c)
                                    .append("\n:");
                            Gson gson = new Gson();
                            List offers = details.h;
                            ProductDetails.SubscriptionOfferDetails offer;
                            ProductDetails.PricingPhases pricingPhases;
                            if (offers != null && (offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) != null) {
                                pricingPhases = offer.b;
                            } else {
                                pricingPhases = null;
                            }
                            BillingLog.logError("billing", builder.append(gson.toJson(pricingPhases)).toString());
                        }
                    }
                    return;
                }
            // in-app products
            default:
                {
                    Countdown proceed = this.proceed;
                    GoogleBillingClient client = this.client;
                    Intrinsics.checkNotNullParameter(proceed, "$proceed");
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    if (billingResult.responseCode == 0) {
                        if (++proceed.count == 1) {
                            client.pendingSkus.clear();
                        }
                        for (ProductDetails details : (List<ProductDetails>) list) {
                            client.pendingSkus.add(new Pair(details.d, details));
                            BillingLog.logError("billing",
                                    "商品 InApp id:" + details.c + "\n: " + new Gson().toJson(String.valueOf(details.a())));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int kind = this.kind;
        Purchase purchase = null;
        switch (kind) {
            // subscriptions
            case 0:
                {
                    Countdown proceed = this.proceed;
                    GoogleBillingClient client = this.client;
                    Intrinsics.checkNotNullParameter(proceed, "$proceed");
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    Intrinsics.checkNotNullParameter(list, "ps");
                    if (billingResult.responseCode == 0) {
                        if (++proceed.count == 1) {
                            client.purchases.clear();
                        }
                        for (Purchase item : (List<Purchase>) list) {
                            List<Purchase> purchases = client.purchases;
                            Intrinsics.checkNotNullExpressionValue(item, "it");
                            purchases.add(item);
                            client.acknowledgePurchase(item);
                            BillingLog.logError("billing", "已购买-订阅 :" + new Gson().toJson(item));
                        }
                        // both purchase queries have answered
                        client.initialized = proceed.count == 2;
                        if (client.initialized) {
                            if (!client.purchases.isEmpty()) {
                                purchase = client.purchases.get(0);
                            }
                            if (purchase == null) {
                                PurchaseVerifier verifier = client.verifier;
                                if (verifier != null) {
                                    ((VipStore) verifier).setVip(false);
                                }
                            } else {
                                SkuRegistry skuRegistry = client.skuRegistry;
                                if (skuRegistry != null) {
                                    String str = (String) purchase.d().get(0);
                                    Intrinsics.checkNotNullExpressionValue(str, "purchase.products[0]");
                                    ((SubscriptionTypeCache) skuRegistry).isSvipProduct(str);
                                }
                                PurchaseVerifier verifier = client.verifier;
                                if (verifier != null) {
                                    ((VipStore) verifier).setVip(true);
                                }
                            }
                        }
                    }
                    return;
                }
            // in-app purchases
            default:
                {
                    Countdown proceed = this.proceed;
                    GoogleBillingClient client = this.client;
                    Intrinsics.checkNotNullParameter(proceed, "$proceed");
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    Intrinsics.checkNotNullParameter(list, "ps");
                    if (billingResult.responseCode == 0) {
                        if (++proceed.count == 1) {
                            client.purchases.clear();
                        }
                        for (Purchase item : (List<Purchase>) list) {
                            SkuRegistry skuRegistry = client.skuRegistry;
                            boolean oneTimePurchase;
                            if (skuRegistry != null) {
                                String str = (String) item.d().get(0);
                                Intrinsics.checkNotNullExpressionValue(str, "it.products[0]");
                                oneTimePurchase = ((SubscriptionTypeCache) skuRegistry).isOneTimePurchase(str);
                            } else {
                                oneTimePurchase = false;
                            }
                            if (oneTimePurchase) {
                                PurchaseVerifier verifier = client.verifier;
                                if (verifier != null) {
                                    ((VipStore) verifier).setVip(true);
                                }
                                List<Purchase> purchases = client.purchases;
                                Intrinsics.checkNotNullExpressionValue(item, "it");
                                purchases.add(item);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(item, "it");
                                client.handleInAppPurchase(item);
                            }
                            BillingLog.logError("billing", "已购买-内购 :" + new Gson().toJson(item));
                        }
                        // both purchase queries have answered
                        client.initialized = proceed.count == 2;
                        if (client.initialized) {
                            if (!client.purchases.isEmpty()) {
                                purchase = client.purchases.get(0);
                            }
                            if (purchase == null) {
                                PurchaseVerifier verifier = client.verifier;
                                if (verifier != null) {
                                    ((VipStore) verifier).setVip(false);
                                }
                            } else {
                                SkuRegistry skuRegistry = client.skuRegistry;
                                if (skuRegistry != null) {
                                    String str = (String) purchase.d().get(0);
                                    Intrinsics.checkNotNullExpressionValue(str, "purchase.products[0]");
                                    ((SubscriptionTypeCache) skuRegistry).isSvipProduct(str);
                                }
                                PurchaseVerifier verifier = client.verifier;
                                if (verifier != null) {
                                    ((VipStore) verifier).setVip(true);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    public PurchaseQueryCallback(Countdown proceed, GoogleBillingClient client, int kind) {
        this.kind = kind;
        this.proceed = proceed;
        this.client = client;
    }
}
