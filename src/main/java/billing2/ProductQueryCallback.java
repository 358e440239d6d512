/*
 * Collects billing query results into a list and records progress in an integer holder, both
 * supplied by the caller, who reads them after the callbacks arrive. As a product-details listener
 * it stores the response code and appends every returned detail. As a purchases listener it
 * appends purchases only on a zero response code with a non-empty list, and it counts every
 * response.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;

public final class ProductQueryCallback implements ProductDetailsResponseListener, PurchasesResponseListener {
    public final int kind;
    public final IntRef ref;
    public final ArrayList list;

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List details) {
        // Both branches do the same work, so kind does not change the outcome here.
        switch (this.kind) {
            case 0:
                {
                    IntRef ref = this.ref;
                    ArrayList list = this.list;
                    Intrinsics.checkNotNullParameter(ref, "$code");
                    Intrinsics.checkNotNullParameter(list, "$productDetails");
                    // The holder is overwritten on each call, so after several responses it holds
                    // the last code. Details are appended even when that code is non-zero.
                    ref.element = billingResult.getResponseCode();
                    list.addAll(details);
                    return;
                }
            default:
                {
                    IntRef ref = this.ref;
                    ArrayList list = this.list;
                    Intrinsics.checkNotNullParameter(ref, "$code");
                    Intrinsics.checkNotNullParameter(list, "$productDetails");
                    ref.element = billingResult.getResponseCode();
                    list.addAll(details);
                    return;
                }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ArrayList list = this.list;
        IntRef ref = this.ref;
        Intrinsics.checkNotNullParameter(list, "$purchases");
        Intrinsics.checkNotNullParameter(ref, "$code");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "ps");
        if (billingResult.getResponseCode() == 0 && !purchases.isEmpty()) {
            list.addAll(purchases);
        }
        // The counter rises on every response, success or failure, so the caller can tell how many
        // queries have answered.
        ref.element++;
    }

    public ProductQueryCallback(IntRef ref, ArrayList list, int kind) {
        this.kind = kind;
        this.ref = ref;
        this.list = list;
    }

    public ProductQueryCallback(ArrayList list, IntRef ref) {
        this.kind = 2;
        this.list = list;
        this.ref = ref;
    }
}
