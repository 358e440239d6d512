/*
 * Handles clicks in a star-rating dialog (type 0) and on a dismiss-then-forward button (type 1);
 * the constructor used decides which. For type 0, the tapped star and the stars before it are
 * switched to image level 1, and a posted DismissDialogRunnable closes the dialog 200 ms later.
 * Picking the fifth star also logs an event, saves today's date as yyyyMMdd under eva_date, and
 * opens the app's store listing, falling back through several intents. Type 1 dismisses the dialog
 * under the usual Activity guard and then forwards the click to the stored listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.analytics.AnalyticsLogger;
import app.scanner.tools.ScannerPrefs;
import app.viewbinding.PanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final CustomDialog dialog;
    /**
     * Holds a PanelBinding for type 0 and a View.OnClickListener for type 1; onClick casts it by
     * type, so a mismatch throws ClassCastException.
     */
    public final Object payload;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PanelBinding dialogBinding = (PanelBinding) payload;
                CustomDialog dialogMenuBinding = this.dialog;
                Context context1 = this.context;
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                Intrinsics.checkNotNullParameter(dialogMenuBinding, "$dialog");
                Intrinsics.checkNotNullParameter(context1, "$context");
                // Only the five star ids act; a click from any other view falls to the inner
                // default and does nothing.
                switch (view.getId()) {
                    case R.id.ivStar01:
                        ((ImageView) dialogBinding.firstView).setImageLevel(1);
                        // The dialog closes 200 ms after the tap, so the new star levels show
                        // first; DismissDialogRunnable dismisses whatever type value it is given.
                        view.postDelayed(new DismissDialogRunnable(dialogMenuBinding, 0), 200L);
                        return;
                    case R.id.ivStar02:
                        ((ImageView) dialogBinding.firstView).setImageLevel(1);
                        ((ImageView) dialogBinding.secondView).setImageLevel(1);
                        view.postDelayed(new DismissDialogRunnable(dialogMenuBinding, 1), 200L);
                        return;
                    // Example: tapping star 3 lights firstView, secondView and thirdView, so the
                    // stars fill in up to the one tapped.
                    case R.id.ivStar03:
                        ((ImageView) dialogBinding.firstView).setImageLevel(1);
                        ((ImageView) dialogBinding.secondView).setImageLevel(1);
                        ((ImageView) dialogBinding.thirdView).setImageLevel(1);
                        view.postDelayed(new DismissDialogRunnable(dialogMenuBinding, 2), 200L);
                        return;
                    case R.id.ivStar04:
                        ((ImageView) dialogBinding.firstView).setImageLevel(1);
                        ((ImageView) dialogBinding.secondView).setImageLevel(1);
                        ((ImageView) dialogBinding.thirdView).setImageLevel(1);
                        ((ImageView) dialogBinding.fourthView).setImageLevel(1);
                        view.postDelayed(new DismissDialogRunnable(dialogMenuBinding, 3), 200L);
                        return;
                    // The fifth star uses titleText as its image, so the binding's titleText must
                    // be an ImageView here.
                    case R.id.ivStar05:
                        AnalyticsLogger.getInstance(context1).logEvent("用户选择五星", "用户选择五星");
                        ((ImageView) dialogBinding.firstView).setImageLevel(1);
                        ((ImageView) dialogBinding.secondView).setImageLevel(1);
                        ((ImageView) dialogBinding.thirdView).setImageLevel(1);
                        ((ImageView) dialogBinding.fourthView).setImageLevel(1);
                        ((ImageView) dialogBinding.titleText).setImageLevel(1);
                        view.postDelayed(new DismissDialogRunnable(dialogMenuBinding, 4), 200L);
                        // Records today's date as an eight-digit yyyyMMdd string before the store
                        // is opened.
                        String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(format, "dateStr");
                        ScannerPrefs.putString2(context1, "eva_date", format);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // Whether the Play Store app is installed
                        boolean hasPlayStore = false;
                        try {
                            PackageManager packageManager = context1.getPackageManager();
                            if (packageManager != null) {
                                // A missing package throws NameNotFoundException, which skips the
                                // assignment below and leaves hasPlayStore false; a null
                                // PackageManager still counts as installed.
                                packageManager.getPackageInfo("com.android.vending", 16384);
                            }
                            hasPlayStore = true;
                        } catch (PackageManager.NameNotFoundException unused) {
                        }
                        // When the store app is present, the intent targets its browser activity
                        // with an https listing URL; otherwise a market: URI is left for any
                        // handler to pick up.
                        if (hasPlayStore) {
                            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=qr.bar.code.scanner.scan.reader.qrcodescanner"));
                        } else {
                            intent.setData(Uri.parse("market://details?id=qr.bar.code.scanner.scan.reader.qrcodescanner"));
                        }
                        // If nothing resolves the current intent, its data switches to the https
                        // URL and keeps any class name already set.
                        if (intent.resolveActivity(context1.getPackageManager()) == null) {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=qr.bar.code.scanner.scan.reader.qrcodescanner"));
                        }
                        try {
                            context1.startActivity(intent);
                            return;
                        } catch (Throwable unused2) {
                            // If launching throws, a plain market: intent with no component is
                            // tried, but only when some activity resolves it; otherwise the click
                            // ends silently.
                            Intent intent2 = new Intent();
                            intent2.setData(Uri.parse("market://details?id=qr.bar.code.scanner.scan.reader.qrcodescanner"));
                            if (intent2.resolveActivity(context1.getPackageManager()) != null) {
                                context1.startActivity(intent2);
                                return;
                            }
                            return;
                        }
                    default:
                        return;
                }
            default:
                // Type 1 path: the same dismiss guard as the other dialog listeners, after which
                // the click is forwarded even if no dismiss happened.
                Context context2 = this.context;
                CustomDialog dialog = this.dialog;
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                if (context2 != null && (context2 instanceof Activity) && !((Activity) context2).isFinishing() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onClick(view);
                return;
        }
    }

    /**
     * Builds the star-rating variant (type 0); the payload is the dialog's view binding.
     */
    public RatingDialogClickListener(PanelBinding dialogBinding,  CustomDialog dialogMenuBinding, Context context) {
        this.type = 0;
        this.payload = dialogBinding;
        this.dialog = dialogMenuBinding;
        this.context = context;
    }

    /**
     * Builds the forwarding variant (type 1); the payload is the listener that receives the click
     * after the dismiss.
     */
    public RatingDialogClickListener(Context context,  CustomDialog dialog, View.OnClickListener listener) {
        this.type = 1;
        this.context = context;
        this.dialog = dialog;
        this.payload = listener;
    }
}
