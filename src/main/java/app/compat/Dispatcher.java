package app.compat;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.lifecycle.w_2;

import app.analytics.AnalyticsLogger;
import app.analytics.RemoteAdConfig;
import app.billing.PurchaseVerifier;
import app.dialog.DialogHelper;
import app.model.PurchaseResult;
import app.viewbinding.ActivityBeautifyCodeBinding;
import app.viewbinding.HomeBinding;
import app.viewbinding.ScannerBinding;
import app.viewbinding.ScrollFormBinding;
import app.viewbinding.BeautifyCodeBorderBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewmodel.UiState;

import com.applovin.exoplayer2.a.l_2;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeShareActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ChooseImageActivity;

import f.n_2;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import q0.z_2;

import ads.AppOpenLoadCallback;
import ads.BannerAdListener;
import ads.BannerLoadCallbackZ;
import ads.ExitBannerAdListener;
import ads.FullScreenAdCallback;
import ads.HistoryBannerAdListener;
import ads.InterstitialCallbackV;
import ads.InterstitialFailCallback;
import ads.NativeBannerAdListener;
import ads.ResultBannerAdListener;
import ads.RewardedFailCallback;
import ads.RewardedLoadCallback;
import ads.ScanBannerAdListener;

/**
 * One object that can stand in for many single-method callbacks. Each constructor fixes kind and
 * target together. Each callback method casts target to the type its constructor took, switching
 * on kind where it serves several. Calling a method with a kind it does not serve ends in a
 * ClassCastException.
 */
public final class Dispatcher implements CommitContentListener, p.a_2, com.applovin.exoplayer2.e.a_2.d_2, s_2.a_2, i_2.a_2, m_2.b_2.a_2, Continuation, SuccessContinuation, OnPaidEventListener, OnCompleteListener, w_2 {
    // selects which wrapped callback this instance serves
    public final int kind;
    public final Object target;

    /**
     * The kind numbers are tied to the switch cases in releaseOutputBuffer, onPaidEvent and c, so
     * changing a constructor's number means changing its case as well.
     */
    public Dispatcher(View view) {
        this.kind = 0;
        this.target = view;
    }

    public Dispatcher(com.applovin.exoplayer2.e.l_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public Dispatcher(com.applovin.exoplayer2.e.p_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public Dispatcher(com.applovin.exoplayer2.i.c_2 target) {
        this.kind = 4;
        this.target = target;
    }

    public Dispatcher(com.applovin.exoplayer2.i.d_2 target) {
        this.kind = 5;
        this.target = target;
    }

    public Dispatcher(m_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public Dispatcher(com.google.firebase.remoteconfig.a_2 target) {
        this.kind = 7;
        this.target = target;
    }

    public Dispatcher(com.google.firebase.remoteconfig.internal.c_2.a_2 target) {
        this.kind = 8;
        this.target = target;
    }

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

    public Dispatcher(FullScreenAdCallback fullScreenAdCallback) {
        this.kind = 17;
        this.target = fullScreenAdCallback;
    }

    public Dispatcher(RewardedLoadCallback rewardedLoadCallback) {
        this.kind = 21;
        this.target = rewardedLoadCallback;
    }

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

    public Dispatcher(BannerAdListener bannerAdListener) {
        this.kind = 14;
        this.target = bannerAdListener;
    }

    public Dispatcher(InterstitialCallbackV interstitialCallbackV) {
        this.kind = 19;
        this.target = interstitialCallbackV;
    }

    public Dispatcher(InterstitialFailCallback interstitialFailCallback) {
        this.kind = 15;
        this.target = interstitialFailCallback;
    }

    public Dispatcher(RewardedFailCallback rewardedFailCallback) {
        this.kind = 16;
        this.target = rewardedFailCallback;
    }

    public Dispatcher(BannerLoadCallbackZ bannerLoadCallbackZ) {
        this.kind = 20;
        this.target = bannerLoadCallbackZ;
    }

    public Dispatcher(RemoteAdConfig remoteAdConfig) {
        this.kind = 22;
        this.target = remoteAdConfig;
    }

    public Dispatcher(PurchaseVerifier.VerifyCallback verifyCallback) {
        this.kind = 23;
        this.target = verifyCallback;
    }

    /**
     * Has no switch, so it is only valid for kind 3, where target is an l_2.
     */
    @Override
    public s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.target);
    }

    /**
     * Only valid for kind 6.
     */
    @Override
    public void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.target, display);
    }

    /**
     * Kind 4 goes through the static helper on c_2. Every other kind is treated as a d_2 (kind 5).
     * Either way the buffer must be a k_2.
     */
    @Override
    public void releaseOutputBuffer(i_2 outputBuffer) {
        switch (this.kind) {
            case 4:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) outputBuffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) outputBuffer);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        String argument = (String) this.target;
        ((r1.a_2) obj).N(argument);
        return null;
    }

    /**
     * Only valid for kind 2.
     */
    @Override
    public long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(j);
    }

    /**
     * Kind 0 only. Returning false makes ContentInputConnection pass the content on to the wrapped
     * connection.
     */
    public boolean handleCommit(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Read permission is requested only on API 25+ and only when the caller set
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION (bit 1). If the request throws, false is
        // returned before any content is built.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.impl.getInfo();
            // A null bundle becomes a fresh one. A non-null one is copied, so the caller's bundle
            // is never modified.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Carries the platform InputContentInfo along with the extras, so the receiving view
            // can reach it.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        q0.c_2.b_2 builder;
        // API 31 and later get one builder and older releases the other. Both are given the same
        // single-item ClipData and the same flag.
        if (sdkInt >= 31) {
            builder = new q0.c_2.a_2(clipData, 2);
        } else {
            builder = new q0.c_2.c_3(clipData, 2);
        }
        builder.a(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(bundle);
        // Counts as handled only when z_2.q returns null. Any non-null return leaves the result
        // false.
        if (z_2.q(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Kind 23. The callback runs only when the status is 1, the message is non-empty and parsing
     * yields a non-null PurchaseResult. Any other case returns silently.
     */
    public void onVerifyResult(String str, int i, String msg) {
        PurchaseVerifier.VerifyCallback verifyCallback = (PurchaseVerifier.VerifyCallback) this.target;

        Log.i("验证vip：", "验证vip" + msg);
        if (i != 1 || msg.length() <= 0)
            return;

        Object parsed = new y7.i_2().d(msg, PurchaseResult.class);
        PurchaseResult purchaseResult = (PurchaseResult) n_2.n(PurchaseResult.class).cast(parsed);
        if (purchaseResult != null && verifyCallback != null) {
            verifyCallback.onResult(purchaseResult);
        }
    }

    /**
     * Kind 8. The argument is ignored, and the task resolves straight to the stored response.
     */
    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
        return Tasks.forResult(response);
    }

    /**
     * Kinds 9 to 14 report through AdValueReporter, which reads getResponseInfo() without a check,
     * so each of them first checks it for null and drops the event when it is null. Kinds 15 to 20
     * and the default read manager.ad directly. Any kind not listed lands in the default and is
     * cast to RewardedLoadCallback.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 9:
                if (((NativeBannerAdListener) this.target).holder.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((NativeBannerAdListener) this.target).holder.contextRef.get());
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
                if (((BannerAdListener) this.target).manager.adView.getResponseInfo() != null) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(((BannerAdListener) this.target).manager.contextRef.get());
                    AdValueReporter.reportAdValue(((BannerAdListener) this.target).manager.adView, analyticsLogger, adValue);

                    return;
                } else {
                    return;
                }
            case 15:
                AnalyticsLogger.getInstance(((InterstitialFailCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((InterstitialFailCallback) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());

                return;
            case 16:
                AnalyticsLogger.getInstance(((RewardedFailCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((RewardedFailCallback) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());

                return;
            case 17:
                AnalyticsLogger.getInstance(((FullScreenAdCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((FullScreenAdCallback) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());

                return;
            case 18:
                AnalyticsLogger.getInstance(((AppOpenLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((AppOpenLoadCallback) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());
                return;
            case 19:
                AnalyticsLogger.getInstance(((InterstitialCallbackV) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((InterstitialCallbackV) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());
                return;
            case 20:
                AnalyticsLogger.getInstance(((BannerLoadCallbackZ) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((BannerLoadCallbackZ) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());
                return;
            default:
                AnalyticsLogger.getInstance(((RewardedLoadCallback) this.target).manager.contextRef.get()).trackAdRevenue(adValue, ((RewardedLoadCallback) this.target).manager.ad.getResponseInfo().getMediationAdapterClassName());

                return;
        }
    }

    /**
     * Kind 7. Returns true whenever the task succeeded, even when its result is null or the
     * experiment update fails. Returns false only when the task itself failed.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) this.target;
        boolean activated;
        if (task.isSuccessful()) {
            // Each update is made under the lock of the object it changes. The cache's c is reset
            // to a resolved null task first, then the file named by storage.b is deleted.
            com.google.firebase.remoteconfig.internal.a_2 configCache = remoteConfig.c;
            synchronized (configCache) {
                configCache.c = Tasks.forResult(null);
            }
            w7.c_2 storage = configCache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.getResult() != null) {
                JSONArray jSONArray = ((com.google.firebase.remoteconfig.internal.b_2) task.getResult()).d;
                // Experiments are pushed only when remoteConfig.a exists. A JSON parse error and a
                // v6.a_2 are both logged and swallowed, so neither changes the return value.
                if (remoteConfig.a != null) {
                    try {
                        List<Map<String, String>> list = com.google.firebase.remoteconfig.a_2.b(jSONArray);
                        remoteConfig.a.c(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (v6.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    /**
     * Kind 22. A failed fetch is only logged and posts no event.
     */
    @Override
    public void onComplete(Task task) {
        RemoteAdConfig remoteAdConfig = (RemoteAdConfig) this.target;
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.a_2 remoteConfig = remoteAdConfig.remoteConfig;
            // Starts only after both c.b() and d.b() have completed, whether or not either
            // succeeded. The continuation l_2 then runs on remoteConfig.b's executor.
            if (remoteConfig != null) {
                Task<com.google.firebase.remoteconfig.internal.b_2> firstTask = remoteConfig.c.b();
                Task<com.google.firebase.remoteconfig.internal.b_2> secondTask = remoteConfig.d.b();
                Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(remoteConfig.b, new l_2(remoteConfig, firstTask, secondTask));
            }
            // Event 10004 is posted on every successful fetch, even when remoteConfig is null and
            // no continuation was scheduled.
            EventPoster.postEvent(10004, null, 2, EventBus.getDefault());
            Log.e(remoteAdConfig.tag, "-----------------fetch success");
        } else {
            Log.e(remoteAdConfig.tag, "-----------------fetch fail");
        }
    }

    /**
     * Kinds 24 to 28 swap the activity's preview bitmap in the same way. The default case (kind
     * 29) drives the loading dialog from a UiState.
     */
    @Override
    public void c(Object obj) {
        switch (this.kind) {
            case 24: {
                BeautifyCodeActivity activity = (BeautifyCodeActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Bitmap oldBitmap = activity.codeBitmap;
                // The previous bitmap is recycled before the new one is stored and shown. The
                // caller must therefore deliver a new instance each time, because the instance
                // already held is the one recycled.
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
                activity.codeBitmap = bitmap;
                ActivityBeautifyCodeBinding binding = activity.binding;
                ((ImageView) ((IncludedCodePreviewBinding) binding.layoutPreview).imageView).setImageBitmap(bitmap);
                return;
            }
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
            default: {
                ChooseImageActivity activity = (ChooseImageActivity) this.target;
                UiState state = (UiState) obj;
                if (state instanceof UiState.LoadingState) {
                    // The current dialog is passed in and the returned one stored, so repeated
                    // Loading states go through the helper with the dialog already held.
                    activity.dialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, activity, activity.dialog, null, false, false, 28);
                } else {
                    Dialog dialog = activity.dialog;
                    // Any state other than Loading dismisses the dialog, but only when the
                    // activity is not finishing and the dialog exists and is showing. An exception
                    // from dismiss is printed and swallowed.
                    if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                        try {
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
