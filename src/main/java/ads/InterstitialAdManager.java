/*
 * Requests an interstitial ad through the Google Mobile Ads SDK and holds the shared result state
 * in one lazily created instance. Callers set unitId and loadCallback before load;
 * InterstitialLoadCallback then writes interstitialAd and isLoaded back here.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

import app.analytics.AnalyticsLogger;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public com.google.android.gms.ads.FullScreenContentCallback fullScreenCallback;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback loadCallback;
    public String unitId = "";
    public boolean isLoaded = false;
    public ProgressDialog loadingDialog;
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;

    /**
     * Not synchronized: the first call creates the instance and later calls reuse it.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Returns fallback when primary is null or empty.
     */
    public final String firstNonEmpty(String primary, String fallback) {
        return TextUtils.isEmpty(primary) ? fallback : primary;
    }


    public void load(Activity activity) {
        // Stored before the guard, so the dismiss callback can reload with this activity even when
        // this call returns early.
        activityRef = new WeakReference<>(activity);
        if (activity == null || isLoaded || loadCallback == null) return;
        // The previous ad is dropped before a new request is made.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, unitId, adRequest, loadCallback);
        AnalyticsLogger.getInstance(contextRef.get()).logEvent("扫描结果返回插屏广告开始加载", "扫描结果返回插屏广告开始加载");
    }

}
