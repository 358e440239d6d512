/*
 * Fills in the prices once the billing client is ready. It looks up two plans: the one on offer
 * and a second one whose price is shown as the old price. The results are written into the
 * screen's ObjectRef holders so that the screen can read them later. Then the prices go either to
 * the reward dialog (kind 0) or to the new-user subscribe screen (kind 1). The constructor used
 * decides the kind.
 */
package com.applovin.impl.mediation.debugger.ui.common;

import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeNewUserActivity;

import app.billing.BillingManager;
import app.dialog.DialogHelper;
import app.viewbinding.DialogBinding;
import base.BaseActivity;
import billing3.Product;
import callback.InitListener;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Looks the plans up again once the billing client is ready and shows their prices: on the reward
 * dialog (kind 0) or on the new-user subscribe screen (kind 1). The holders are the screen's own.
 */
public final class PriceRefreshCallback implements InitListener {
    public final int kind;
    public final ObjectRef<Product> product;
    public final ObjectRef<Product> oldPriceProduct;
    public final DialogBinding dialogBinding;
    public final BaseActivity activity;

    public PriceRefreshCallback(ObjectRef<Product> product, ObjectRef<Product> oldPriceProduct, DialogBinding dialogBinding, BaseActivity activity) {
        // Kind 0 needs the dialog binding that the prices are drawn into.
        this.kind = 0;
        this.product = product;
        this.oldPriceProduct = oldPriceProduct;
        this.dialogBinding = dialogBinding;
        this.activity = activity;
    }

    public PriceRefreshCallback(ObjectRef<Product> product, ObjectRef<Product> oldPriceProduct, SubscribeNewUserActivity activity) {
        // Kind 1 has no dialog; the activity is always a SubscribeNewUserActivity, which makes the
        // cast in onInitialized hold.
        this.kind = 1;
        this.product = product;
        this.oldPriceProduct = oldPriceProduct;
        this.dialogBinding = null;
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        // The result is written into the holder rather than a local variable, so the screen that
        // owns the holder sees the plan after this callback returns.
        product.element = BillingManager.getInstance().findProduct("scanner.month.2.99_3");
        oldPriceProduct.element = BillingManager.getInstance().findProduct("scanner.month.3.99_3");
        if (kind == 0) {
            // The dialog binder takes the activity along with both plans.
            DialogHelper.INSTANCE.bindSubscriptionPrices(dialogBinding, activity, product.element, oldPriceProduct.element);
        } else {
            ((SubscribeNewUserActivity) activity).showPricing(product.element, oldPriceProduct.element);
        }
    }
}
