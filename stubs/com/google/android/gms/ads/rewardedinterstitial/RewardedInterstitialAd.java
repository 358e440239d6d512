// Stand-in for Google Mobile Ads (AdMob) RewardedInterstitialAd: loads succeed later on the main looper; show calls shown, reward earned, dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.MainThread;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback callback) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new RewardedInterstitialAd());
            }
        });
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        showWith(new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) rewardListener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            }
        });
    }
}
