/*
 * Handles the buy button of a reward dialog. It logs a click event chosen by mode. Then, if
 * product details are present in skuDetailRef, it cancels the countdown timer, shows a loading
 * dialog and starts the billing flow for "scanner.month.2.99_3". The timer ref and runnable are
 * passed on to the dismiss listener and to PurchaseResultListener, so they all share one timer
 * slot.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import base.BaseActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Timer;

public final class PurchaseClickListener implements View.OnClickListener {

    public final ObjectRef skuDetailRef;
    public final ObjectRef timer;
    public final BaseActivity activity;
    public final int mode;
    public final Runnable runnable;
    public final Dialog dialog;

    public PurchaseClickListener(int mode, BaseActivity activity, ObjectRef skuDetailRef, ObjectRef timer, Runnable runnable, Dialog dialog) {
        this.mode = mode;
        this.activity = activity;
        this.skuDetailRef = skuDetailRef;
        this.timer = timer;
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        ObjectRef skuDetailFirst = this.skuDetailRef;
        ObjectRef timer = this.timer;
        Runnable runnable = this.runnable;
        Dialog dialog = this.dialog;
        // Modes 1, 2 and 3 each log their own event. Any other mode logs nothing but still
        // continues to the purchase.
        switch (mode) {
            case 1:
                AnalyticsLogger.getInstance(activity).logEvent("美化激励弹窗点击购买scanner.month.2.99_3", "美化激励弹窗点击购买scanner.month.2.99_3");
                break;

            case 2:
                AnalyticsLogger.getInstance(activity).logEvent("翻译激励弹窗点击购买scanner.month.2.99_3", "翻译激励弹窗点击购买scanner.month.2.99_3");
                break;

            case 3:
                AnalyticsLogger.getInstance(activity).logEvent("识字激励广告点击购买scanner.month.2.99_3", "识字激励广告点击购买scanner.month.2.99_3");
                break;
        }
        // When no product details are loaded, the click logs its event and does nothing more. The
        // timer is not touched.
        if (skuDetailFirst.element != null) {
            // Pause the countdown while the purchase flow is running
            Timer it = (Timer) timer.element;
            if (it != null) {
                // The timer is only cancelled here, and the ref still points to it.
                // PurchaseResultListener.onError can later store a new Timer in the same ref.
                it.cancel();
            }
            Dialog it2 = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, activity, null, null, false, false, 30);
            if (it2 != null) {
                // The loading dialog gets a DialogDismissListener holding the same activity, timer
                // ref and runnable. A null loading dialog gets no listener.
                it2.setOnDismissListener(new DialogDismissListener(activity, timer, runnable));
            }
            // The loading dialog becomes the listener's first dialog and this reward dialog its
            // second, so a success can close both.
            BillingManager.getInstance().launchBillingFlow(activity, "scanner.month.2.99_3", new PurchaseResultListener(mode, activity, it2, dialog, timer, runnable));
        }
    }
}
