// Stand-in for Google Mobile Ads (AdMob) RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The reward when the ad unit names none: no type, amount 0 (as the SDK's). */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "";
        }

        @Override
        public int getAmount() {
            return 0;
        }
    };

    String getType();

    int getAmount();
}
