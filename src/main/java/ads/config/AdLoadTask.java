/*
 * Runs one deferred step whose shape is picked by kind. For kinds 0 to 3, a loader's loadNext
 * posts the task with the current slot's placement string. run then gives a shared ad manager
 * singleton a context, an ad unit ID and fresh callbacks, starts a load only if that manager
 * already holds a live activity, and increments the loader's index. Kind 4 reads a seconds counter
 * shared with MainActivity and shows scan hint toasts at fixed marks. Kind 5 polls a pending
 * translation through the TransViewModel coroutine scope and closes the loading dialog on its 31st
 * run.
 */
package ads.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;

import java.lang.ref.WeakReference;

import ads.AdmobBannerLoaderFactory;
import ads.CodePageBannerListener;
import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.InterstitialFullScreenCallback;
import ads.InterstitialLoadCallback;
import ads.EncodeNativeAd;
import ads.TranslateRewardedAdManager;
import ads.TranslateRewardedFullScreenCallback;
import ads.RewardedLoadCallback;
import ads.TranslateRewardFullScreenCallback;
import ads.TranslateRewardLoadCallback;
import ads.TranslateRewardManager;

import app.analytics.AnalyticsLogger;
import app.viewmodel.ExceptionHandler;
import app.viewmodel.ViewModelScope.DefaultOnComplete;
import app.viewmodel.ViewModelScope.DefaultOnError;
import app.viewmodel.TextTranslateResultCoroutineKt;
import app.viewmodel.TransViewModel;
import app.viewmodel.LaunchLambda;

import kotlinx.coroutines.CoroutineScope;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * owner and arg are typed Object, so the kind decides which casts in run are valid; each
 * constructor fixes kind itself, so the pairing cannot be mismatched.
 */
public final class AdLoadTask implements Runnable {

    // 任务类型：0-3 为各广告加载器的加载任务，4 为扫描提示计时，5 为翻译轮询
    public final int kind;
    /**
     * Placement string for kinds 0 to 3, the MainActivity for kind 4 and the TextTranslateActivity
     * for kind 5.
     */
    public final Object arg;
    /**
     * The loader whose index run reads and advances for kinds 0 to 3, or the shared IntRef counter
     * for kinds 4 and 5.
     */
    public final Object owner;


    @Override
    public final void run() {
        // Every loader branch ends by incrementing index, whether or not a placement matched or a
        // load started, so the loader's next loadNext call reads the following slot.
        switch (this.kind) {
            case 0: {
                InterstitialAdLoader loader = (InterstitialAdLoader) this.owner;
                String placement = (String) this.arg;
                // Only the three ADMOB_ placements touch the interstitial manager; any other
                // string skips straight to the index increment.
                switch (placement) {
                    case "ADMOB_DEF":
                    case "ADMOB_MID":
                    case "ADMOB_HIGH": {
                        ads.AdLoadingManager manager = ads.AdLoadingManager.getInstance();
                        Context context = loader.contextRef.get();
                        // Past the end of the slot list, the first slot's currentId is used: with
                        // three slots and index 3, slot 0 is read. getSlots can also grow the list
                        // here if it has fewer than two entries.
                        String currentId = loader.getSlots()
                                .get(loader.index >= loader.getSlots().size() ? 0 : loader.index).currentId;
                        // The manager's context reference is replaced on every run, so the latest
                        // loader context wins.
                        manager.contextRef = new WeakReference<>(context);
                        // Each placement passes the slot's currentId to resolveAdUnitId with its
                        // own fallback: empty for DEF and MID, and a literal ID for HIGH.
                        switch (placement) {
                            case "ADMOB_DEF":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "");
                                break;
                            case "ADMOB_MID":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "");
                                break;
                            case "ADMOB_HIGH":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "YOUR_AD_UNIT_ID_1");
                                break;
                            default:
                                break;
                        }
                        // Both callbacks are rebuilt on every run, and the load callback is given
                        // the placement this run handled.
                        manager.loadCallback = new ads.ScanResultInterstitialLoadCallback(manager, placement);
                        manager.fullScreenCallback = new ads.ScanResultInterstitialCallback(manager);
                        WeakReference<Activity> activityRef = manager.activityRef;
                        // With no stored activity, or one already collected, the manager stays
                        // configured but no request goes out, and the index still moves on.
                        if (activityRef != null && activityRef.get() != null) {
                            manager.load(manager.activityRef.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                loader.index++;
                return;
            }
            case 1: {
                RewardAdLoader loader = (RewardAdLoader) this.owner;
                String placement = (String) this.arg;
                int type;
                // Maps the placement to a load path: 0 is the banner, 1 to 3 are native ads, and
                // -1 marks a placement this task ignores.
                switch (placement) {
                    case "ADMOB_BANNER_HIGH":
                        type = 0;
                        break;
                    case "ADMOB_NATIVE_DEF":
                        type = 1;
                        break;
                    case "ADMOB_NATIVE_MID":
                        type = 2;
                        break;
                    case "ADMOB_NATIVE_HIGH":
                        type = 3;
                        break;
                    default:
                        type = -1;
                        break;
                }
                // Type -1 fails both tests, so an unknown placement only advances the index.
                if (type != 0) {
                    if (type == 1 || type == 2 || type == 3) {
                        // Native loads get the raw placement string and the slot's currentId; the
                        // context passed may be null if the weak reference was cleared.
                        EncodeNativeAd.getInstance().load(loader.contextRef.get(), placement, loader.getCurrentId());
                    }
                } else {
                    ads.CodePageBannerManager banner = ads.CodePageBannerManager.getInstance();
                    Context context = loader.contextRef.get();
                    String currentId = loader.getCurrentId();
                    banner.contextRef = new WeakReference<>(context);
                    // Type 0 only comes from ADMOB_BANNER_HIGH, so this check and the equals test
                    // below pass whenever this branch runs.
                    if (!TextUtils.isEmpty(placement)) {
                        if (placement.equals("ADMOB_BANNER_HIGH")) {
                            // An empty slot currentId falls back to the literal banner ID.
                            banner.adUnitId = TextUtils.isEmpty(currentId) ? "YOUR_AD_UNIT_ID_2" : currentId;
                        }
                        banner.adListener = new CodePageBannerListener(banner);
                        WeakReference<Activity> activityRef = banner.activityRef;
                        // Without a stored activity reference no banner loads, though the ID and
                        // listener have already been replaced.
                        if (activityRef != null) {
                            // Width 0 builds a SMART_BANNER AdView inline. It is skipped while
                            // banner.loaded is set or the activity is gone. Other widths go
                            // through loadBanner.
                            if (banner.adWidth == 0) {
                                Activity activity = activityRef.get();
                                // Rewraps the same activity in a new weak reference.
                                banner.activityRef = new WeakReference<>(activity);
                                if (activity != null && banner.adListener != null && !banner.loaded) {
                                    // The old AdView is destroyed before a new one replaces it, so
                                    // the manager holds one live view.
                                    if (banner.adView != null) {
                                        banner.adView.destroy();
                                    }
                                    banner.adView = new AdView(activity);
                                    banner.adView.setAdSize(AdSize.SMART_BANNER);
                                    banner.adView.setAdUnitId(banner.adUnitId);
                                    banner.adView.setAdListener(banner.adListener);
                                    AdRequest request = new AdRequest.Builder().build();
                                    banner.adView.loadAd(request);
                                }
                            } else {
                                // Non-zero widths hand the activity and the stored width to
                                // loadBanner.
                                banner.loadBanner(activityRef.get(), banner.adWidth);
                            }
                        }
                    }
                }
                loader.index++;
                return;
            }
            case 2: {
                NativeAdLoader loader = (NativeAdLoader) this.owner;
                String placement = (String) this.arg;
                // Same placement gate as kind 0, here configuring the translate rewarded manager.
                switch (placement) {
                    case "ADMOB_DEF":
                    case "ADMOB_MID":
                    case "ADMOB_HIGH": {
                        TranslateRewardedAdManager manager = TranslateRewardedAdManager.getInstance();
                        Context context = loader.contextRef.get();
                        String currentId = loader.getSlots()
                                .get(loader.index >= loader.getSlots().size() ? 0 : loader.index).currentId;
                        Log.e("sb.e1", "==========palcement_id_version=");
                        manager.contextRef = new WeakReference<>(context);
                        // Only ADMOB_HIGH sets unitId; DEF and MID keep whatever ID the manager
                        // already holds.
                        if (placement.equals("ADMOB_HIGH")) {
                            // An empty currentId falls back to the literal rewarded ID.
                            manager.unitId = TextUtils.isEmpty(currentId) ? "YOUR_AD_UNIT_ID_3" : currentId;
                        }
                        // Callbacks and the reward listener are rebuilt on every run; the listener
                        // is an AdmobBannerLoaderFactory built with the context and 1.
                        manager.loadCallback = new RewardedLoadCallback(manager);
                        manager.fullScreenCallback = new TranslateRewardedFullScreenCallback(manager);
                        manager.rewardListener = new AdmobBannerLoaderFactory(context, 1);
                        WeakReference<Activity> activityRef = manager.activityRef;
                        // As in kind 0, the load starts only when the manager already holds a live
                        // activity.
                        if (activityRef != null && activityRef.get() != null) {
                            manager.load(manager.activityRef.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                loader.index++;
                return;
            }
            case 3: {
                OpenAdLoader loader = (OpenAdLoader) this.owner;
                String placement = (String) this.arg;
                // Same placement gate as kinds 0 and 2, here for TranslateRewardManager.
                switch (placement) {
                    case "ADMOB_DEF":
                    case "ADMOB_MID":
                    case "ADMOB_HIGH": {
                        TranslateRewardManager manager = TranslateRewardManager.getInstance();
                        Context context = loader.contextRef.get();
                        String currentId = loader.getSlots()
                                .get(loader.index >= loader.getSlots().size() ? 0 : loader.index).currentId;
                        new WeakReference<>(context);
                        // Follows the kind 0 pattern: DEF and MID resolve with an empty fallback,
                        // and HIGH with a literal ID.
                        switch (placement) {
                            case "ADMOB_DEF":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "");
                                break;
                            case "ADMOB_MID":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "");
                                break;
                            case "ADMOB_HIGH":
                                manager.adUnitId = manager.resolveAdUnitId(currentId, "YOUR_AD_UNIT_ID_4");
                                break;
                            default:
                                break;
                        }
                        // Unlike kind 0, the load callback also receives the context; the reward
                        // listener is built with the context and 3.
                        manager.loadCallback = new TranslateRewardLoadCallback(manager, context);
                        manager.fullScreenCallback = new TranslateRewardFullScreenCallback(manager);
                        manager.rewardListener = new AdmobBannerLoaderFactory(context, 3);
                        WeakReference<Activity> activityRef = manager.activityRef;
                        if (activityRef != null && activityRef.get() != null) {
                            // This manager starts through loadAd rather than load, again only with
                            // a live stored activity.
                            manager.loadAd(manager.activityRef.get());
                        }
                        break;
                    }
                    default:
                        break;
                }
                loader.index++;
                return;
            }
            case 4: {
                kotlin.jvm.internal.Ref.IntRef sec = (kotlin.jvm.internal.Ref.IntRef) this.owner;
                MainActivity activity = (MainActivity) this.arg;
                // The counter is read here but not advanced. Hints fire only at exactly 30, 60, 90
                // and 120, and only while timeout is 20000.
                int seconds = sec.element;
                // Any other value, such as 45, matches no mark, and the run does nothing.
                if (seconds == 30) {
                    if (activity.timeout == 20000) {
                        // The 30 and 60 second hints and the 120 second failure notice each log an
                        // analytics event before their toast; the 90 second hint shows only its
                        // toast.
                        AnalyticsLogger.getInstance(activity).logEvent("弹出对准提示", "弹出对准提示");
                        Toast.makeText(activity, R.string.str_warning_align, Toast.LENGTH_SHORT).show();
                    }
                } else if (seconds == 60) {
                    if (activity.timeout == 20000) {
                        AnalyticsLogger.getInstance(activity).logEvent("弹出缩放提示", "弹出缩放提示");
                        Toast.makeText(activity, R.string.str_warning_zoom, Toast.LENGTH_SHORT).show();
                    }
                } else if (seconds == 90) {
                    if (activity.timeout == 20000) {
                        Toast.makeText(activity, R.string.str_warning_near, Toast.LENGTH_SHORT).show();
                    }
                } else if (seconds == 120) {
                    if (activity.timeout == 20000) {
                        AnalyticsLogger.getInstance(activity).logEvent("超时弹出扫描失败提示", "超时弹出扫描失败提示");
                        Toast.makeText(activity, R.string.str_warning_fail, Toast.LENGTH_SHORT).show();
                    }
                    // Reset at 120 whatever timeout is, so the 30-120 hint cycle starts over.
                    sec.element = 0;
                }

                return;
            }
            default: {
                // The counter is shared across repeated runs of this task. The pre-increment makes
                // the first run see 1, so the 31st run closes the dialog and returns without
                // starting a request.
                kotlin.jvm.internal.Ref.IntRef times = (kotlin.jvm.internal.Ref.IntRef) this.owner;
                TextTranslateActivity activity = (TextTranslateActivity) this.arg;
                if (++times.element == 31) {
                    Dialog dialog = activity.loadingDialog;
                    // Dismiss runs only if the activity is not finishing and the dialog is
                    // showing; an exception from dismiss is printed rather than thrown out of run.
                    if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                // The text is captured in a local before launch, so the lambda below uses this
                // value even if pendingText changes later.
                String str = activity.pendingText;
                // With no pending text this run does nothing more, but the counter has still moved
                // toward 31.
                if (str == null) {
                    return;
                }
                TransViewModel viewModel = activity.getTransViewModel();
                DefaultOnError onError = DefaultOnError.INSTANCE;
                DefaultOnComplete onComplete = DefaultOnComplete.INSTANCE;
                // 获取或创建 ViewModel 的协程作用域
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineExceptionHandler.Key key = kotlinx.coroutines.CoroutineExceptionHandler.Key;
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared; ExceptionHandler is passed as the context element, and the
                // lambda asks getResult for the captured text.
                kotlinx.coroutines.BuildersKt.launch(scope, new ExceptionHandler(key, viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LaunchLambda((coroutineScope, continuation) -> TextTranslateResultCoroutineKt.getResult(str, viewModel, continuation), onComplete, null));
                return;
            }
        }
    }

    /**
     * Kind 4: the IntRef holds the elapsed scan seconds, and the activity supplies timeout and the
     * toast context.
     */
    public AdLoadTask(kotlin.jvm.internal.Ref.IntRef sec, MainActivity activity) {
        this.kind = 4;
        this.owner = sec;
        this.arg = activity;
    }

    /**
     * Kind 5: the IntRef counts poll runs toward the 31-run cutoff, and the activity supplies
     * pendingText, the view model and the loading dialog.
     */
    public AdLoadTask(kotlin.jvm.internal.Ref.IntRef times, TextTranslateActivity activity) {
        this.kind = 5;
        this.owner = times;
        this.arg = activity;
    }

    /**
     * Kind 0, posted by InterstitialAdLoader.loadNext with its current placement.
     */
    public AdLoadTask(InterstitialAdLoader loader, String placement) {
        this.kind = 0;
        this.owner = loader;
        this.arg = placement;
    }

    /**
     * Kind 1, posted by RewardAdLoader.loadNext with its current placement.
     */
    public AdLoadTask(RewardAdLoader loader, String placement) {
        this.kind = 1;
        this.owner = loader;
        this.arg = placement;
    }

    /**
     * Kind 2, posted by NativeAdLoader.loadNext with its current placement.
     */
    public AdLoadTask(NativeAdLoader loader, String placement) {
        this.kind = 2;
        this.owner = loader;
        this.arg = placement;
    }

    /**
     * Kind 3, posted by OpenAdLoader.loadNext with its current placement.
     */
    public AdLoadTask(OpenAdLoader loader, String placement) {
        this.kind = 3;
        this.owner = loader;
        this.arg = placement;
    }
}
