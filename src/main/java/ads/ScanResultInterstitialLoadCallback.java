/*
 * Load callback for the AdLoadingManager interstitial. Success logs, stores the ad with a
 * paid-event listener and sets loaded. Failure clears loaded and asks InterstitialAdLoader for its
 * next load. adTag only labels the failure log line.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.config.InterstitialAdLoader;
import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;

public class ScanResultInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdLoadingManager manager;
    public final String adTag;

    public ScanResultInterstitialLoadCallback(AdLoadingManager manager, String adTag) {
        this.manager = manager;
        this.adTag = adTag;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        manager.loaded = false;
        // InterstitialAdLoader.instance is created directly when it is still null, so loadNext
        // always has an object to run on.
        if (InterstitialAdLoader.instance == null) InterstitialAdLoader.instance = new InterstitialAdLoader();
        InterstitialAdLoader.instance.loadNext();


        Log.e("sb.z", "=======onAdFailedToLoad=====扫描结果插屏广告加载失败==error:" + adTag + " ===" + adError);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("sb.z", "=======onAdLoaded==扫描结果插屏广告加载成功=====" + interstitialAd.getResponseInfo());
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描结果插屏广告加载完成", "扫描结果插屏广告加载完成");
        manager.interstitialAd = interstitialAd;
        manager.interstitialAd.setOnPaidEventListener(new Dispatcher(this));
        // loaded turns true only after interstitialAd and its paid listener are in place.
        manager.loaded = true;
    }
}
