package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;

import ads.dispatch.AdTask;
import app.analytics.AnalyticsLogger;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Singleton holding one rewarded ad, its loaded flag and a delayed show.
 */
public class TranslateRewardedAdManager {
    public static volatile TranslateRewardedAdManager instance;
    public RewardedAd rewardedAd;
    public String unitId = "";
    public boolean isLoaded = false;
    public FullScreenContentCallback fullScreenCallback;
    public RewardedAdLoadCallback loadCallback;
    public OnUserEarnedRewardListener rewardListener;
    public ProgressDialog loadingDialog;

    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;

    /**
     * Double-checked locking. volatile lets other threads see only a fully constructed instance.
     */
    public static TranslateRewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (TranslateRewardedAdManager.class) {
                if (instance == null) {
                    instance = new TranslateRewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void load(Activity activity) {
        // Set even when the call returns early, so the full-screen callbacks reload against the
        // most recent activity.
        activityRef = new WeakReference<>(activity);
        AnalyticsLogger.getInstance(activity).logEvent("翻译激励广告开始加载", "翻译激励广告开始加载");
        // No request is sent while an ad is held or no callback is set. loadCallback and unitId
        // must be assigned first.
        if (activity == null || isLoaded || loadCallback == null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, unitId, adRequest, loadCallback);
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
        Log.e("sb.e1", "isLoaded-----" + isLoaded);
    }

    public void show(Activity activity) {
        // Does nothing unless a loaded ad is held.
        if (rewardedAd == null || !isLoaded) return;
        // The loading dialog is skipped for a finishing activity, but the show task is still
        // posted.
        if (!activity.isFinishing()) {
            loadingDialog = ProgressDialog.show(
                    activity,
                    "",
                    activity.getString(R.string.str_loading)
            );
        }
        // The ad shows after 1000 ms. new Handler() uses the calling thread's Looper, so the
        // caller needs one, such as the main thread.
        new Handler().postDelayed(new AdTask(this, activity), 1000);
    }
}
