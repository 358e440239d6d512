/*
 * Reacts to billing results on the main screen. A purchase marks the user as VIP in preferences,
 * stores the first product id, posts an EventBus notice and passes the purchase to
 * PurchaseVerifier. A restore clears both preference values and posts the same notice.
 */
package app.ui.listener;

import android.util.Log;

import base.BaseActivity;
import app.billing.PurchaseVerifier;
import app.compat.EventPoster;
import payment.PurchaseCallback;
import app.scanner.tools.ScannerPrefs;
import verification.PurchaseResult;

import com.android.billingclient.api.Purchase;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * VIP
 *
 */
public final class MainPurchaseListener implements PurchaseCallback {

    // 主页
    public final MainActivity activity;
    // 基类
    public final BaseActivity prefs;
    // 初始化
    public MainPurchaseListener(BaseActivity base, MainActivity activity) {
        this.prefs = base;
        this.activity = activity;
    }

    @Override
    public void onPurchase(@Nullable Purchase purchase) {
        // The VIP flag is written before the null check, so a null purchase still turns it on.
        // Only the product id and verification depend on the Purchase.
        ScannerPrefs.putBoolean2(prefs, "is_vip", true);
        if (purchase != null) {
            // Stores the first SKU, or an empty id when the purchase lists none.
            ScannerPrefs.putString2(prefs, "google_product_id",
                    purchase.getSkus().size() > 0 ? purchase.getSkus().get(0) : "");
        }
        // Event code 10001 is posted on both purchase and restore. Receivers learn the direction
        // of the change only by reading is_vip.
        EventPoster.postEvent(10001, null, 2, EventBus.getDefault());

        if (purchase != null) {
            // The purchase is verified against the main activity, and EmptyVerifyCallback discards
            // the outcome.
            PurchaseVerifier.verifyPurchase(activity, purchase, new EmptyVerifyCallback(prefs));
        }
    }

    // 回调
    public static final class EmptyVerifyCallback implements PurchaseVerifier.VerifyCallback {
        public EmptyVerifyCallback(BaseActivity activity) {
        }

        @Override
        public void onResult(@NotNull PurchaseResult purchaseResult) {
        }
    }

    @Override
    public void onRestore() {
        // Restore resets is_vip and the product id written by onPurchase.
        ScannerPrefs.putBoolean2(prefs, "is_vip", false);
        ScannerPrefs.putString2(prefs, "google_product_id", "");
        EventPoster.postEvent(10001, null, 2, EventBus.getDefault());
        Log.e("=>>>", "恢复购买成功");
    }
}
