package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import ads.config.InterstitialLoadRequest;

/**
 * 说明:美化激励加载回调（BeautifyRewardedAdManager），失败时由 InterstitialLoadRequest 轮询下一个广告位。
 */
public class BeautifyRewardedLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final BeautifyRewardedAdManager manager;

    public BeautifyRewardedLoadCallback(BeautifyRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (InterstitialLoadRequest.instance == null) {
            InterstitialLoadRequest.instance = new InterstitialLoadRequest();
        }
        InterstitialLoadRequest.instance.loadNext();
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("美化激励广告加载失败", "美化激励广告加载失败");
        Log.e("sb.b1", "美化激励广告加载失败:" + manager.unitId + loadAdError);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        manager.rewardedAd = rewardedAd;
        manager.rewardedAd.setOnPaidEventListener(new Dispatcher(this));
        manager.setLoaded(true);
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("美化激励广告加载成功", "美化激励广告加载成功");
        Log.e("sb.b1", "美化激励广告加载成功:" + manager.unitId + " ===" + rewardedAd.getResponseInfo());
    }
}
