// Stand-in for Google Mobile Ads (AdMob) RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The reward when the ad unit names none, as the SDK's (the stand-in's units name none). */
    RewardItem DEFAULT_REWARD = new RewardItem() {
    };
}
