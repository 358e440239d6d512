// Stand-in for the house-ad SDK's EAdBuilder: one house-ad request (placement, how many ads, listener).
package com.lornelio.ads;

import android.content.Context;

public class EAdBuilder {
    private final String mPlacementId;
    private final int mAdsNum;
    private final IAdListener mAdListener;

    /** context and type: the stand-in needs neither (the app gives type 0; its meaning is not in the tree). */
    public EAdBuilder(Context context, String placementId, int type, int adsNum, IAdListener adListener) {
        this.mPlacementId = placementId;
        this.mAdsNum = adsNum;
        this.mAdListener = adListener;
    }

    public String getmPlacementId() {
        return mPlacementId;
    }

    public int getmAdsNum() {
        return mAdsNum;
    }

    public IAdListener getmAdListener() {
        return mAdListener;
    }
}
