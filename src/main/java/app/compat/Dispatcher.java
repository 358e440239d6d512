/*
 * Adapts one object to four callback roles: IME content commits, paid ad events, completed tasks,
 * and LiveData observation. Each constructor stores a target and a kind number. onPaidEvent and
 * onChanged switch on the kind to pick how to cast the target. onCommitContent, onComplete and
 * onVerifyResult ignore the kind and cast the target straight away, so a Dispatcher must only be
 * registered for the callback that fits the constructor used. Paid events become revenue records
 * in AnalyticsLogger. A completed remote-config fetch activates the config and posts an EventBus
 * event. Observed bitmaps replace an activity's stored preview and are shown in its ImageView.
 * Observed UI states open or close the loading dialog of ChooseImageActivity.
 */
package app.compat;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsLogger;
import app.analytics.RemoteAdConfig;
import app.billing.PurchaseVerifier;
import app.dialog.DialogHelper;
import verification.PurchaseResult;
import app.viewbinding.ActivityBeautifyCodeBinding;
import app.viewbinding.HomeBinding;
import app.viewbinding.ScannerBinding;
import app.viewbinding.ScrollFormBinding;
import app.viewbinding.BeautifyCodeBorderBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewmodel.UiState;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeShareActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ChooseImageActivity;



import org.greenrobot.eventbus.EventBus;


import ads.AppOpenLoadCallback;
import ads.CodePageBannerListener;
import ads.BeautifyRewardedLoadCallback;
import ads.ExitBannerAdListener;
import ads.InterstitialLoadCallback;
import ads.HistoryBannerAdListener;
import ads.ColdStartAppOpenLoadCallback;
import ads.ScanTabInterstitialLoadCallback;
import ads.NativeBannerAdListener;
import ads.ResultBannerAdListener;
import ads.ScanResultInterstitialLoadCallback;
import ads.RewardedLoadCallback;
import ads.ScanBannerAdListener;

public final class Dispatcher implements InputConnectionCompat.OnCommitContentListener, OnPaidEventListener, OnCompleteListener, Observer {
    // selects which wrapped callback this instance serves
    public final int kind;
    /**
     * The object every callback acts on; its runtime type must match what the branch for this kind
     * casts it to.
     */
    public final Object target;

    /**
     * The kind numbers are tied to the switch cases in onPaidEvent and onChanged, so changing a
     * constructor's number means changing its case as well.
     */
    public Dispatcher(View view) {
        // No switch branch checks kind 0; onCommitContent casts the target to View whatever the
        // kind.
        this.kind = 0;
        this.target = view;
    }

    /**
     * Kinds 24 to 29 are LiveData observers handled in onChanged; 29 reaches the default branch
     * there.
     */
    public Dispatcher(BeautifyCodeActivity beautifyCodeActivity) {
        this.kind = 24;
        this.target = beautifyCodeActivity;
    }

    public Dispatcher(BeautifyCodeBorderActivity beautifyCodeBorderActivity) {
        this.kind = 25;
        this.target = beautifyCodeBorderActivity;
    }

    public Dispatcher(BeautifyCodeDropActivity beautifyCodeDropActivity) {
        this.kind = 26;
        this.target = beautifyCodeDropActivity;
    }

    public Dispatcher(BeautifyCodeModuleActivity beautifyCodeModuleActivity) {
        this.kind = 27;
        this.target = beautifyCodeModuleActivity;
    }

    public Dispatcher(BeautifyCodeShareActivity beautifyCodeShareActivity) {
        this.kind = 28;
        this.target = beautifyCodeShareActivity;
    }

    public Dispatcher(ChooseImageActivity chooseImageActivity) {
        this.kind = 29;
        this.target = chooseImageActivity;
    }

    /**
     * Kinds 15 to 20 are full-screen ad callbacks in onPaidEvent; kind 21 (RewardedLoadCallback)
     * has no case of its own and reaches the default branch.
     */
    public Dispatcher(InterstitialLoadCallback fullScreenAdCallback) {
        this.kind = 17;
        this.target = fullScreenAdCallback;
    }

    public Dispatcher(RewardedLoadCallback rewardedLoadCallback) {
        this.kind = 21;
        this.target = rewardedLoadCallback;
    }

    /**
     * Kinds 9 to 14 are banner listeners; onPaidEvent checks that each one's ad view has response
     * info before reporting.
     */
    public Dispatcher(NativeBannerAdListener nativeBannerAdListener) {
        this.kind = 9;
        this.target = nativeBannerAdListener;
    }

    public Dispatcher(ExitBannerAdListener exitBannerAdListener) {
        this.kind = 10;
        this.target = exitBannerAdListener;
    }

    public Dispatcher(HistoryBannerAdListener historyBannerAdListener) {
        this.kind = 11;
        this.target = historyBannerAdListener;
    }

    public Dispatcher(ScanBannerAdListener scanBannerAdListener) {
        this.kind = 12;
        this.target = scanBannerAdListener;
    }

    public Dispatcher(ResultBannerAdListener resultBannerAdListener) {
        this.kind = 13;
        this.target = resultBannerAdListener;
    }

    public Dispatcher(AppOpenLoadCallback appOpenLoadCallback) {
        this.kind = 18;
        this.target = appOpenLoadCallback;
    }

    public Dispatcher(CodePageBannerListener bannerAdListener) {
        this.kind = 14;
        this.target = bannerAdListener;
    }

    public Dispatcher(ColdStartAppOpenLoadCallback coldStartAppOpenLoadCallback) {
        this.kind = 19;
        this.target = coldStartAppOpenLoadCallback;
    }

    public Dispatcher(ScanTabInterstitialLoadCallback scanTabInterstitialLoadCallback) {
        this.kind = 15;
        this.target = scanTabInterstitialLoadCallback;
    }

    public Dispatcher(ScanResultInterstitialLoadCallback rewardedFailCallback) {
        this.kind = 16;
        this.target = rewardedFailCallback;
    }

    public Dispatcher(BeautifyRewardedLoadCallback beautifyRewardedLoadCallback) {
        this.kind = 20;
        this.target = beautifyRewardedLoadCallback;
    }

    /**
     * Kind 22 is used only by onComplete, which casts the target without checking the kind.
     */
    public Dispatcher(RemoteAdConfig remoteAdConfig) {
        this.kind = 22;
        this.target = remoteAdConfig;
    }

    /**
     * Kind 23 is used only by onVerifyResult, which likewise casts the target directly.
     */
    public Dispatcher(PurchaseVerifier.VerifyCallback verifyCallback) {
        this.kind = 23;
        this.target = verifyCallback;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Only a Dispatcher built from a View fits here, because the target is cast to View.
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Bit 1 of the flags is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. For
        // example, flags 1 on API 30 take this path, while flags 0 skip it and no permission is
        // requested.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                // Grants read access to the content URI before any receiver tries to open it.
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission can't be obtained, the content is reported as not handled, so
                // ContentInputConnection passes it to the wrapped connection.
                return handled;
            }
            // On API 25 and above, unwrap() yields the platform InputContentInfo, and this cast
            // relies on that.
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The incoming extras are copied, never changed, so adding the key below leaves the
            // IME's bundle as it was.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Stores the platform info under the androidx extra key, so a content receiver can
            // reach it from the extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content arrives as a single-item ClipData, holding the content URI under the IME's
        // clip description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        // The link URI may be null; it is passed through as it came.
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(bundle);
        // Counts as handled only when the view consumed all of the content: performReceiveContent
        // returns what is left, null for nothing.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        // Remains false when the view returned leftover content, so the caller falls back to the
        // wrapped connection.
        return handled;
    }

    /**
     * The result code i must be exactly 1 and msg must be non-empty; anything else returns without
     * calling back.
     */
    public void onVerifyResult(String str, int i, String msg) {
        PurchaseVerifier.VerifyCallback verifyCallback = (PurchaseVerifier.VerifyCallback) this.target;

        Log.i("验证vip：", "验证vip" + msg);
        // msg must not be null, because length() is called on it whenever i is 1.
        if (i != 1 || msg.length() <= 0)
            return;

        // Gson parses msg as JSON into a PurchaseResult; malformed JSON throws JsonSyntaxException
        // out of this method.
        Object parsed = new com.google.gson.Gson().fromJson(msg, PurchaseResult.class);
        // Primitives.wrap returns a non-primitive class unchanged, so this is a plain checked cast
        // to PurchaseResult.
        PurchaseResult purchaseResult = (PurchaseResult) com.google.gson.internal.Primitives.wrap(PurchaseResult.class).cast(parsed);
        // A JSON literal null parses to null, which skips the callback, as does a null target.
        if (purchaseResult != null && verifyCallback != null) {
            verifyCallback.onResult(purchaseResult);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Every branch returns at once after its report; the banner branches report nothing when
        // there is no response info.
        switch (this.kind) {
            case 9:
                // The response info can be null before the ad has loaded, so the adapter name
                // can't be read yet and the event is dropped.
                if (((NativeBannerAdListener) this.target).holder.adView.getResponseInfo() != null) {
                    // The logger comes from the context held in the holder's reference, looked up
                    // afresh on each event.
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((NativeBannerAdListener) this.target).holder.contextRef.get());
                    // The banner branches for kinds 9 to 14 share AdValueReporter, which reads the
                    // mediation adapter class name.
                    AdValueReporter.reportAdValue(((NativeBannerAdListener) this.target).holder.adView, analyticsLogger, adValue);
                    return;
                } else {
                    return;
                }
            case 10:
                if (((ExitBannerAdListener) this.target).holder.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((ExitBannerAdListener) this.target).holder.contextRef.get());
                    AdValueReporter.reportAdValue(((ExitBannerAdListener) this.target).holder.adView, analyticsLogger, adValue);
                    return;
                } else {
                    return;
                }
            case 11:
                if (((HistoryBannerAdListener) this.target).owner.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((HistoryBannerAdListener) this.target).owner.contextRef.get());
                    AdValueReporter.reportAdValue(((HistoryBannerAdListener) this.target).owner.adView, analyticsLogger, adValue);
                    return;
                } else {
                    return;
                }
            case 12:
                if (((ScanBannerAdListener) this.target).owner.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((ScanBannerAdListener) this.target).owner.contextRef.get());
                    AdValueReporter.reportAdValue(((ScanBannerAdListener) this.target).owner.adView, analyticsLogger, adValue);
                    return;
                } else {
                    return;
                }
            case 13:
                if (((ResultBannerAdListener) this.target).owner.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((ResultBannerAdListener) this.target).owner.contextRef.get());
                    AdValueReporter.reportAdValue(((ResultBannerAdListener) this.target).owner.adView, analyticsLogger, adValue);
                    return;
                } else {
                    return;
                }
            case 14:
                if (((CodePageBannerListener) this.target).manager.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((CodePageBannerListener) this.target).manager.contextRef.get());
                    AdValueReporter.reportAdValue(((CodePageBannerListener) this.target).manager.adView, analyticsLogger, adValue);

                    return;
                } else {
                    return;
                }
            case 15:
                // The full-screen branches inline the same revenue call, taking the adapter class
                // name from the interstitial, app-open or rewarded ad held by the manager.
                AnalyticsLogger.getInstance(((ScanTabInterstitialLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((ScanTabInterstitialLoadCallback) this.target).manager.interstitialAd.getResponseInfo().getMediationAdapterClassName());

                return;
            case 16:
                AnalyticsLogger.getInstance(((ScanResultInterstitialLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((ScanResultInterstitialLoadCallback) this.target).manager.interstitialAd.getResponseInfo().getMediationAdapterClassName());

                return;
            case 17:
                AnalyticsLogger.getInstance(((InterstitialLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((InterstitialLoadCallback) this.target).manager.interstitialAd.getResponseInfo().getMediationAdapterClassName());

                return;
            case 18:
                AnalyticsLogger.getInstance(((AppOpenLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((AppOpenLoadCallback) this.target).manager.appOpenAd.getResponseInfo().getMediationAdapterClassName());
                return;
            case 19:
                AnalyticsLogger.getInstance(((ColdStartAppOpenLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((ColdStartAppOpenLoadCallback) this.target).manager.appOpenAd.getResponseInfo().getMediationAdapterClassName());
                return;
            case 20:
                AnalyticsLogger.getInstance(((BeautifyRewardedLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((BeautifyRewardedLoadCallback) this.target).manager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                return;
            // Reached by kind 21, and by any other kind with no case, so the target must then be a
            // RewardedLoadCallback.
            default:
                AnalyticsLogger.getInstance(((RewardedLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((RewardedLoadCallback) this.target).manager.rewardedAd.getResponseInfo().getMediationAdapterClassName());

                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Used as the completion listener of a remote-config fetch task; the target must be a
        // RemoteAdConfig.
        RemoteAdConfig remoteAdConfig = (RemoteAdConfig) this.target;
        // A failed fetch only logs; nothing is activated and no event is posted.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = remoteAdConfig.remoteConfig;
            // Activates the fetched values.
            if (remoteConfig != null) {
                // activate() runs asynchronously, and its result is not checked here.
                remoteConfig.activate();
            }
            // Posts a HistoryChangedEvent with kind 10004, no bundle and from 2 on the default
            // bus, so subscribers learn that the fetch succeeded.
            EventPoster.postEvent(10004, null, 2, EventBus.getDefault());
            Log.e(remoteAdConfig.tag, "-----------------fetch success");
        } else {
            Log.e(remoteAdConfig.tag, "-----------------fetch fail");
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Kinds 24 to 28 each receive a Bitmap; any other kind, meaning 29, receives a UiState.
        switch (this.kind) {
            case 24: {
                // The target's runtime type must match this kind, because it is cast directly.
                BeautifyCodeActivity activity = (BeautifyCodeActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.codeBitmap;
                // The old preview is recycled to free its pixel memory, so each emitted bitmap
                // must be a new instance, not the one already stored.
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                // The new bitmap is stored so that the next emission can recycle it in turn.
                activity.codeBitmap = bitmap;
                ActivityBeautifyCodeBinding binding = activity.binding;
                ((ImageView) ((IncludedCodePreviewBinding) binding.layoutPreview).imageView).setImageBitmap(bitmap);
                return;
            }
            // The same replace-and-show steps run for each of kinds 25 to 28; only the activity
            // field and the binding path to the preview ImageView differ.
            case 25: {
                BeautifyCodeBorderActivity activity = (BeautifyCodeBorderActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.previewBitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                activity.previewBitmap = bitmap;
                BeautifyCodeBorderBinding binding = activity.viewBinding;
                ((ImageView) ((IncludedCodePreviewBinding) binding.layoutPreview).imageView).setImageBitmap(bitmap);
                return;
            }
            // This activity's preview ImageView sits under the toolbar of its binding, not under
            // an included preview layout.
            case 26: {
                BeautifyCodeDropActivity activity = (BeautifyCodeDropActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.previewBitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                activity.previewBitmap = bitmap;
                HomeBinding binding = activity.binding;
                ((ImageView) binding.toolbar.imageView).setImageBitmap(bitmap);
                return;
            }
            case 27: {
                BeautifyCodeModuleActivity activity = (BeautifyCodeModuleActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.previewBitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                activity.previewBitmap = bitmap;
                ScannerBinding binding = activity.binding;
                ((ImageView) ((IncludedCodePreviewBinding) binding.thirdView).imageView).setImageBitmap(bitmap);
                return;
            }
            case 28: {
                BeautifyCodeShareActivity activity = (BeautifyCodeShareActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.codeBitmap;
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                activity.codeBitmap = bitmap;
                ScrollFormBinding binding = activity.binding;
                ((ImageView) ((IncludedCodePreviewBinding) binding.tertiaryView).imageView).setImageBitmap(bitmap);
                return;
            }
            // Kind 29: a loading state shows the dialog, and any other state hides it.
            default: {
                ChooseImageActivity activity = (ChooseImageActivity) this.target;
                UiState state = (UiState) obj;
                // Any UiState that is not a LoadingState, success or failure alike, takes the
                // dismiss path.
                if (state instanceof UiState.LoadingState) {
                    // The current dialog is passed in and the result stored back, so a later
                    // non-loading state can dismiss whatever dialog is now showing.
                    activity.dialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, activity, activity.dialog, null, false, false, 28);
                } else {
                    // The field is not cleared after dismissal, so the next loading state hands
                    // this same dialog back to DialogHelper.
                    Dialog dialog = activity.dialog;
                    // Dismissal is skipped while the activity is finishing, when there is no
                    // dialog, or when the dialog is already hidden.
                    if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                        try {
                            // Errors thrown by dismiss() are printed and swallowed, so a UI state
                            // change never crashes the observer.
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }
}
