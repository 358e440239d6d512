/*
 * Handles the rewarded ad load result for the translate manager. Success stores the ad, attaches a
 * paid-event listener and marks the manager loaded. Failure starts the next native ad load and
 * logs the failure.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import ads.config.NativeAdLoader;

/**
 * 说明:翻译激励加载回调
 */
public class RewardedLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final TranslateRewardedAdManager manager;

    public RewardedLoadCallback(TranslateRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Lazily creates the shared NativeAdLoader, so the fallback load has an instance to run
        // on.
        if (NativeAdLoader.instance == null) {
            NativeAdLoader.instance = new NativeAdLoader();
        }
        NativeAdLoader.instance.loadNext();

        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("翻译激励广告加载失败", "翻译激励广告加载失败");
        Log.e("sb.e1", "翻译激励广告加载失败:" + manager.unitId + loadAdError);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        manager.rewardedAd = rewardedAd;
        manager.rewardedAd.setOnPaidEventListener(new Dispatcher(this));
        // Marked loaded only after the ad and its paid listener are set.
        manager.setLoaded(true);
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("翻译激励广告加载成功", "翻译激励广告加载成功");
        Log.e("sb.e1", "翻译激励广告加载成功:" + manager.unitId + " ===" + rewardedAd.getResponseInfo());
    }
}
