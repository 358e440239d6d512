/*
 * Handles the result of a rewarded interstitial load for TranslateRewardManager. On success it
 * stores the ad on the manager, attaches an ActionDispatcher as the paid-event listener and the
 * manager's full-screen callback, then marks the manager loaded. On failure it creates the shared
 * OpenAdLoader if needed and calls loadNext.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import ads.config.OpenAdLoader;
import app.callbacks.ActionDispatcher;

public class TranslateRewardLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final TranslateRewardManager holder;
    public final Context context;

    public TranslateRewardLoadCallback(TranslateRewardManager holder, Context context) {
        super();
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        holder.ad = rewardedInterstitialAd;
        holder.ad.setOnPaidEventListener(new ActionDispatcher(this, context));
        // The callback is attached before setLoaded(true), so a show gated on the flag already has
        // dismiss and failure handling; the field must be set on the manager beforehand.
        holder.ad.setFullScreenContentCallback(holder.fullScreenCallback);
        holder.setLoaded(true);
        Log.d("sb.k1", "翻译激励插屏加载成功" + holder.adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Created on first use without locking; the manager's loaded flag is not changed on
        // failure.
        if (OpenAdLoader.instance == null) {
            OpenAdLoader.instance = new OpenAdLoader();
        }
        OpenAdLoader.instance.loadNext();
        Log.d("sb.k1", "翻译激励插屏加载失败" + holder.adUnitId);
    }
}
