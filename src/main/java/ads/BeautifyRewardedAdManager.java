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
public class BeautifyRewardedAdManager {
    public static volatile BeautifyRewardedAdManager instance;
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
     * Double-checked locking. The volatile field makes sure other threads see a fully built
     * instance.
     */
    public static BeautifyRewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (BeautifyRewardedAdManager.class) {
                if (instance == null) {
                    instance = new BeautifyRewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void load(Activity activity) {
        AnalyticsLogger.getInstance(activity).logEvent("美化激励广告开始加载", "美化激励广告开始加载");
        // activityRef is updated even when the call returns early, so the dismiss and failure
        // callbacks reload against the latest activity.
        activityRef = new WeakReference<>(activity);
        // No request is sent while an ad is held or no callback is set. loadCallback and unitId
        // must be assigned before calling.
        if (activity == null || isLoaded || loadCallback == null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, unitId, adRequest, loadCallback);
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
        Log.e("sb.b1", "isLoaded-----" + isLoaded);
    }

    public void show(Activity activity) {
        // Does nothing unless a loaded ad is held.
        if (rewardedAd == null || !isLoaded) return;
        // The dialog is shown only for a live activity, but the delayed task is posted either way.
        if (!activity.isFinishing()) {
            loadingDialog = ProgressDialog.show(
                    activity,
                    "",
                    activity.getString(R.string.str_loading)
            );
        }
        // The ad shows after 1000 ms. new Handler() binds to the calling thread's Looper, so call
        // this from a thread that has one.
        new Handler().postDelayed(new AdTask(this, activity), 1000);
    }

}
