/*
 * Receives the interstitial load result for one unit id. Success stores the ad on the manager,
 * attaches a paid-event listener and marks it loaded. Failure clears the flag and moves on to the
 * next banner load.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import ads.config.BannerAdLoader;

/**
 * 说明:插屏广告加载回调
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final String unitId;
    public InterstitialLoadCallback(InterstitialAdManager manager, String unitId) {
        this.manager = manager;
        this.unitId = unitId;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        manager.isLoaded = false;
        // Creates the shared BannerAdLoader on the first failure, so loadNext has an instance to
        // run on.
        if (BannerAdLoader.instance==null){
            BannerAdLoader.instance=new BannerAdLoader();
        }
        BannerAdLoader.instance.loadNext();

        Log.e("sb.c0", "=======onAdFailedToLoad=====扫描结果返回插屏广告加载失败=="+"error:"+unitId+" ==="+loadAdError);
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("sb.c0", "=======onAdLoaded==扫描结果返回插屏广告加载成功====="+interstitialAd.getResponseInfo());
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描结果返回插屏广告加载完成", "扫描结果返回插屏广告加载完成");
        manager.interstitialAd = interstitialAd;
        manager.interstitialAd.setOnPaidEventListener(new Dispatcher(this));
        // Set last, after the ad is stored, so anything that checks isLoaded finds interstitialAd
        // already in place.
        manager.isLoaded = true;
    }

}
