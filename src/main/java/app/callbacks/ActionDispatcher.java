/*
 * Routes several unrelated callbacks through one class: each constructor fixes a kind code and
 * stores a target and an argument, and the three listener methods switch on that code to cast both
 * objects back to their real types. Paid-ad events log revenue with the paying adapter's class
 * name. The initialization callback starts a purchase query for the home or main screen.
 * Permission results either save a code image to the media store or open the camera preview. The
 * casts in each method assume the pairing set by the matching constructor.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.InitListener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ShowCodeActivity;

import base.BaseActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;
import java.util.Objects;

import app.ui.listener.HomePurchaseListener;
import app.ui.listener.MainPurchaseListener;

import app.dialog.CustomDialog;
import app.dialog.DialogButtonClickListener;


import app.scanner.tools.MediaSaver;
import app.scanner.tools.ScannerPrefs;

import app.qrcode.CaptureSettings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import ads.BeautifyRewardLoadCallback;
import ads.TranslateRewardLoadCallback;

import app.analytics.AnalyticsLogger;

import app.billing.BillingManager;

public final class ActionDispatcher
        implements OnPaidEventListener, com.permissionx.guolindev.callback.RequestCallback, InitListener {

    /**
     * Values set by the constructors: 13-14 paid ads, 15/16/18/20 permission results, 17/19
     * purchase queries.
     */
    public final int kind;
    /**
     * The object the callback acts on, whose type depends on kind: an ad callback, a screen
     * activity, or a BaseActivity for purchase queries.
     */
    public final Object target;
    /**
     * Extra value captured at construction: a Context, a CaptureSettings bean, a SurfaceHolder, an
     * ObjectRef holding an event name prefix, or the home or main activity.
     */
    public final Object argument;

    // OnPaidEventListener
    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 13 carries a BeautifyRewardLoadCallback and kind 14 a TranslateRewardLoadCallback. Both report the value
        // together with the adapter class name of the ad that paid.
        switch (kind) {
            case 13: {
                BeautifyRewardLoadCallback revenueListener = (BeautifyRewardLoadCallback) target;
                Context context = (Context) argument;
                Objects.requireNonNull(revenueListener);
                AnalyticsLogger.getInstance(context).trackAdRevenue(
                        adValue,
                        revenueListener.holder.ad.getResponseInfo().getMediationAdapterClassName()
                );
                return;
            }
            // Any kind other than 13 lands here and is treated as the translate ad callback.
            default: {
                TranslateRewardLoadCallback revenueListener = (TranslateRewardLoadCallback) target;
                Context context = (Context) argument;
                Objects.requireNonNull(revenueListener);
                AnalyticsLogger.getInstance(context).trackAdRevenue(
                        adValue,
                        revenueListener.holder.ad.getResponseInfo().getMediationAdapterClassName()
                );
                return;
            }
        }
    }

    // Home and main activity callback
    @Override
    public void onInitialized() {
        // Any kind other than 17 takes this branch, so kind 19 queries purchases through a
        // MainPurchaseListener.
        if (kind != 17) {
            BaseActivity activity = (BaseActivity) target;
            MainActivity mainActivity = (MainActivity) argument;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            BillingManager.getInstance().queryPurchase(new MainPurchaseListener(activity, mainActivity));
        } else {
            BaseActivity activity = (BaseActivity) target;
            HomeActivity homeActivity = (HomeActivity) argument;
            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            BillingManager.getInstance().queryPurchase(new HomePurchaseListener(activity, homeActivity));
        }
    }

    @Override
    public void onResult(boolean permissionGranted, List grantedPermissions, List deniedPermissions) {
        // Kinds 15 and 20 act on the overall permissionGranted flag, while 16 and 18 look for the
        // camera in grantedPermissions instead.
        switch (kind) {
            case 15: {
                BeautifyCodeActivity activity = (BeautifyCodeActivity) target;
                CaptureSettings bean = (CaptureSettings) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bean, "$beautifyCodeBean");
                if (permissionGranted) {
                    // Builds a name from the current millis, e.g. IMG_12345_CODE.jpg when the
                    // clock reads 12345.
                    String fileName = TimestampNameBuilder.appendTimestamp(
                            new StringBuilder("IMG_"), "_CODE.jpg");
                    Bitmap srcBitmap = activity.codeBitmap;
                    Bitmap saveBitmap = srcBitmap;
                    if (srcBitmap != null) {
                        try {
                            // Copies the code onto a new ARGB_8888 bitmap of the same size so a
                            // background can be painted underneath it first.
                            saveBitmap = Bitmap.createBitmap(
                                    srcBitmap.getWidth(), srcBitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(saveBitmap);
                            // -1 is the colour int 0xFFFFFFFF, opaque white, so transparent areas
                            // of the source end up white once it is drawn on top.
                            canvas.drawColor(-1);
                            canvas.drawBitmap(srcBitmap, 0.0f, 0.0f, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the copy fails, the original bitmap is saved unchanged.
                            saveBitmap = srcBitmap;
                        }
                    }
                    // The activity's bitmap is replaced by the flattened copy, so later uses see
                    // the white-backed version.
                    activity.codeBitmap = saveBitmap;
                    Uri saved = MediaSaver.saveImageToMediaStore(
                            activity, saveBitmap, fileName, "QrScanner");
                    // A null Uri means the media-store write failed; the activity stays open and
                    // only a failure toast is shown.
                    if (saved == null) {
                        Toast.makeText(activity, R.string.str_save_img_fail, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity, R.string.str_save_img_successfully, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.getInstance(activity).logEvent("美化图片保存成功", "美化图片保存成功");
                    // On success the share screen opens with the settings bean and the saved Uri,
                    // and this activity then finishes.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/BeautifyCodeShareActivity").withObject(
                            "beautifyCodeBean", bean).withParcelable("codeUri", saved).navigation();
                    activity.finish();
                    return;
                }
                // When permission is denied, nothing happens.
                return;
            }
            case 16: {
                CameraActivity activity = (CameraActivity) target;
                SurfaceHolder holder = (SurfaceHolder) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Set whatever the outcome, including a denial.
                activity.needPermissionRequest = true;
                // Checks the granted list, not the overall flag. A partial grant that includes the
                // camera still opens it. isPaused keeps a repeat result from opening it twice.
                if (grantedPermissions.contains("android.permission.CAMERA") && !activity.isPaused) {
                    activity.isPaused = true;
                    activity.openCamera(holder);
                }
                return;
            }
            case 18: {
                MainActivity activity = (MainActivity) target;
                SurfaceHolder holder = (SurfaceHolder) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Set whatever the outcome, as on the camera screen.
                activity.cameraPermissionRequested = true;
                // Same rule as case 16: the camera must be in the granted list and isPaused must
                // still be false.
                if (!grantedPermissions.contains("android.permission.CAMERA") || activity.isPaused) {
                    return;
                }
                activity.isPaused = true;
                activity.startPreview(holder);
                // The guide shows at most once, because the flag is written before the layout is
                // inflated, so even a failed inflation will not be retried.
                if (!ScannerPrefs.getBooleanOrDefault(activity, "is_beautify_code_guide", false, 4)) {
                    ScannerPrefs.putBoolean2(activity, "is_beautify_code_guide", true);
                    View view = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_guide_beautify_code, null, false);
                    // missingId follows each lookup in turn, so the exception names the first
                    // required view not found. For example, if the image is present but the cancel
                    // button is not, it names rLGuideBeautifyCodeCancel.
                    int missingId = R.id.ivGuideBeautifyCode;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivGuideBeautifyCode) != null) {
                        missingId = R.id.rLGuideBeautifyCodeCancel;
                        RelativeLayout cancelButton = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rLGuideBeautifyCodeCancel);
                        if (cancelButton != null) {
                            missingId = R.id.rLGuideBeautifyCodeGo;
                            RelativeLayout goButton = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rLGuideBeautifyCodeGo);
                            if (goButton != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                Intrinsics.checkNotNullExpressionValue(root, "dialogBinding.root");
                                Dialog dialog = new CustomDialog(activity, root);
                                // Both buttons share the dialog and differ only in the code passed
                                // to DialogButtonClickListener: 5 for go and 6 for cancel.
                                goButton.setOnClickListener(
                                        new DialogButtonClickListener(activity, dialog, 5));
                                cancelButton.setOnClickListener(
                                        new DialogButtonClickListener(activity, dialog, 6));
                                dialog.show();
                                return;
                            }
                        }
                    }
                    // Reached only when one of the three lookups returned null.
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                return;
            }
            default: {
                ShowCodeActivity activity = (ShowCodeActivity) target;
                // element holds the event name prefix; the logged event name is that prefix plus a
                // fixed suffix.
                ObjectRef firebaseType = (ObjectRef) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(firebaseType, "$firebaseTypeStr");
                if (permissionGranted) {
                    // The event is logged before saving, so it is recorded even when the save
                    // fails.
                    AnalyticsLogger.getInstance(activity).logEvent(
                            (String) firebaseType.element + "_下载", (String) firebaseType.element + "_下载");
                    // Builds the same name as case 15, but inline, and saves codeBitmap as it is,
                    // without the white background step.
                    String fileName = "IMG_" + System.currentTimeMillis() + "_CODE.jpg";
                    Uri saved = MediaSaver.saveImageToMediaStore(
                            activity, activity.codeBitmap, fileName, "QrScanner");
                    if (saved == null) {
                        Toast.makeText(activity, R.string.str_save_img_fail, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.str_save_img_successfully, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }

    /**
     * The constructors differ only in their parameter types; each fixes the kind code that selects
     * a branch in the listener methods.
     */
    public ActionDispatcher(BeautifyCodeActivity target, CaptureSettings argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(CameraActivity target, SurfaceHolder argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(MainActivity target, SurfaceHolder argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(ShowCodeActivity target, ObjectRef argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 17 selects the HomePurchaseListener branch of onInitialized.
     */
    public ActionDispatcher(BaseActivity target, HomeActivity argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 19 falls into the non-17 branch of onInitialized.
     */
    public ActionDispatcher(BaseActivity target, MainActivity argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 13 takes the first case of onPaidEvent.
     */
    public ActionDispatcher(BeautifyRewardLoadCallback target, Context argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 14 reaches onPaidEvent through its default case.
     */
    public ActionDispatcher(TranslateRewardLoadCallback target, Context argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }
}
