/*
 * Receives the result of a rewarded interstitial load for BeautifyRewardManager. On success it
 * stores the ad on the manager, attaches an ActionDispatcher as the paid-event listener and the
 * manager's full-screen callback, and then marks the manager loaded. On failure it creates the
 * shared FullScreenLoadRequest if needed and calls load on it.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import ads.config.FullScreenLoadRequest;
import app.callbacks.ActionDispatcher;

public class BeautifyRewardLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final BeautifyRewardManager holder;
    public final Context context;

    public BeautifyRewardLoadCallback(BeautifyRewardManager holder, Context context) {
        super();
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        holder.ad = rewardedInterstitialAd;
        holder.ad.setOnPaidEventListener(new ActionDispatcher(this, context));
        // The full-screen callback is attached before setLoaded(true), so any show that is gated
        // on the flag finds dismiss and show-failure handling already in place.
        holder.ad.setFullScreenContentCallback(holder.fullScreenCallback);
        holder.setLoaded(true);
        Log.d("sb.h1", "美化激励插屏加载成功" + holder.adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The static instance is created here on first use without locking; the manager's loaded
        // flag is left as it was.
        if (FullScreenLoadRequest.instance == null) {
            FullScreenLoadRequest.instance = new FullScreenLoadRequest();
        }
        FullScreenLoadRequest.instance.load();
        Log.d("sb.h1", "美化激励插屏加载失败" + holder.adUnitId);
    }
}
