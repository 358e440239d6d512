package billing2;

import billingapi.BillingResult;
import billingapi.ProductDetailsResponseListener;
import billingapi.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ref.Countdown;

public final class ProductQueryCallback implements ProductDetailsResponseListener, PurchasesResponseListener {
    public final int kind;
    public final Countdown ref;
    public final ArrayList list;

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List details) {
        switch (this.kind) {
            case 0:
                {
                    Countdown ref = this.ref;
                    ArrayList list = this.list;
                    Intrinsics.checkNotNullParameter(ref, "$code");
                    Intrinsics.checkNotNullParameter(list, "$productDetails");
                    ref.count = billingResult.responseCode;
                    list.addAll(details);
                    return;
                }
            default:
                {
                    Countdown ref = this.ref;
                    ArrayList list = this.list;
                    Intrinsics.checkNotNullParameter(ref, "$code");
                    Intrinsics.checkNotNullParameter(list, "$productDetails");
                    ref.count = billingResult.responseCode;
                    list.addAll(details);
                    return;
                }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ArrayList list = this.list;
        Countdown ref = this.ref;
        Intrinsics.checkNotNullParameter(list, "$purchases");
        Intrinsics.checkNotNullParameter(ref, "$code");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "ps");
        if (billingResult.responseCode == 0 && !purchases.isEmpty()) {
            list.addAll(purchases);
        }
        ref.count++;
    }

    public ProductQueryCallback(Countdown ref, ArrayList list, int kind) {
        this.kind = kind;
        this.ref = ref;
        this.list = list;
    }

    public ProductQueryCallback(ArrayList list, Countdown ref) {
        this.kind = 2;
        this.list = list;
        this.ref = ref;
    }
}
