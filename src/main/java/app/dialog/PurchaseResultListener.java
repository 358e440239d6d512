/*
 * Receives the result of the subscription purchase started by PurchaseClickListener. On success it
 * logs a mode-specific event, closes the loading and reward dialogs, stores the VIP flag and
 * product id in ScannerPrefs, and posts event 10001 on the default EventBus. On error it either
 * closes the loading dialog or restarts the countdown timer, then clears the stored product id.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.Timer;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.compat.EventPoster;
import app.scanner.tools.RunnableTimerTask;
import app.scanner.tools.ScannerPrefs;
import base.BaseActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseResultListener implements BillingManager.PurchaseListener {


    public final BaseActivity activity;
    /**
     * The loading dialog from PurchaseClickListener; it may be null.
     */
    public final Dialog dialog;
    public final Dialog rewardDialog;
    /**
     * The shared timer slot, the same ref PurchaseClickListener cancels through.
     */
    public final ObjectRef<Timer> timer;
    public final Runnable runnable;


    public final int mode;

    public PurchaseResultListener(int mode, BaseActivity baseActivity, Dialog dialog, Dialog dialog2, ObjectRef<Timer> countDownTimer, Runnable runnable) {
        this.mode = mode;
        this.activity = baseActivity;
        this.dialog = dialog;
        this.rewardDialog = dialog2;
        this.timer = countDownTimer;
        this.runnable = runnable;
    }


    @Override
    public void onPurchased(@Nullable String productId, @Nullable String orderId, long purchaseTime, @Nullable String purchaseToken) {
        // Only modes 1, 2 and 3 log a success event. The rest of the success handling runs for
        // every mode.
        switch (this.mode) {
            case 1:
                AnalyticsLogger.getInstance(activity).logEvent("美化激励弹窗scanner.month.2.99_3购买成功", "美化激励弹窗scanner.month.2.99_3购买成功");
                break;

            case 2:
                AnalyticsLogger.getInstance(activity).logEvent("翻译激励弹窗scanner.month.2.99_3购买成功", "翻译激励弹窗scanner.month.2.99_3购买成功");
                break;

            case 3:
                AnalyticsLogger.getInstance(activity).logEvent("识字激励广告scanner.month.2.99_3购买成功", "识字激励广告scanner.month.2.99_3购买成功");
                break;

        }

        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        // Each dialog is closed under its own checks: a live activity, a non-null dialog and
        // isShowing. A failure on the first does not stop the second.
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity = this.activity;
        dialog = rewardDialog;
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The prefs are written even when the dialogs could not be dismissed.
        ScannerPrefs.putBoolean2(this.activity, "is_vip", true);
        ScannerPrefs.putString2(this.activity, "google_product_id", "scanner.month.2.99_3");
        EventPoster.postEvent(10001, null, 2, EventBus.getDefault());

    }

    @Override
    public void onError(@NotNull String sku) {
        // With a null loading dialog the error neither dismisses anything nor restarts the
        // countdown. Only the product id is cleared.
        Dialog it = dialog;
        if (it != null) {
            Activity activity = this.activity;
            ObjectRef<Timer> timer = this.timer;
            Runnable runnable = this.runnable;
            if (it.isShowing()) {
                // Dismissing fires the DialogDismissListener attached in PurchaseClickListener,
                // which holds the same timer ref and runnable. This branch itself starts no timer.
                if (activity != null && !activity.isFinishing() && it.isShowing()) {
                    try {
                        it.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Resume the countdown once per second
                Timer countDownTimer = new Timer();
                // First run after 1000 ms, then every 1000 ms. Storing the timer in the shared ref
                // lets a later buy click cancel it.
                countDownTimer.schedule(new RunnableTimerTask(runnable), 1000, 1000);
                timer.element = countDownTimer;
            }
        }

        // Runs on every error path and resets the stored product id that onPurchased would have
        // set.
        ScannerPrefs.putString2(this.activity, "google_product_id", "");
    }


}
