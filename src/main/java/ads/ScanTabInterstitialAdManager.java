package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import app.analytics.AnalyticsLogger;

/**
 * Interstitial manager. getInstance takes no lock and instance is not volatile, so call it from a
 * single thread.
 */
public class ScanTabInterstitialAdManager {

    public static ScanTabInterstitialAdManager instance;      // 单例
     public WeakReference<Context> contextRef;


    public InterstitialAd interstitialAd;
    public WeakReference<Activity> activityRef;

    public InterstitialAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;
    public boolean loaded = false;
    public ProgressDialog loadingDialog;

    public String unitId = "";
    // --- 单例 ---
    public static ScanTabInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new ScanTabInterstitialAdManager();
        }
        return instance;
    }

    // --- 工具 ---
    public final String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
    /**
     * The activity is recorded even when loading is skipped, so InterstitialListener can reload
     * with it after dismissal.
     */
    public void load(Activity activity) {
        activityRef = new WeakReference<>(activity);

        if (activity != null) {


            // Skips while an ad is loaded, and when loadCallback is unset, so nothing loads until
            // that callback is assigned.
            if (loaded) return;
            if (loadCallback == null) return;

            // The old ad is dropped first; interstitialAd stays null until onAdLoaded fires.
            if (interstitialAd != null) interstitialAd = null;

            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(activity, unitId, request, loadCallback);
            // Needs contextRef set, or this line throws NullPointerException after the request has
            // already gone out.
            AnalyticsLogger.getInstance(contextRef.get ()).logEvent("扫描页tab切换插屏广告开始加载", "扫描页tab切换插屏广告开始加载");

        }

    }


}
