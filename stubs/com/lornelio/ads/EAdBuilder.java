// Stand-in for the house-ad SDK's EAdBuilder: one house-ad request (placement, how many ads, listener).
package com.lornelio.ads;

import android.content.Context;

public class EAdBuilder {
    private final Context mContext;
    private final String mPlacementId;
    private final int mType;
    private final int mAdsNum;
    private final IAdListener mAdListener;

    /** type: passed on as the app gives it (the app gives 0; its meaning is not in the tree). */
    public EAdBuilder(Context context, String placementId, int type, int adsNum, IAdListener adListener) {
        this.mContext = context;
        this.mPlacementId = placementId;
        this.mType = type;
        this.mAdsNum = adsNum;
        this.mAdListener = adListener;
    }

    public Context getmContext() {
        return mContext;
    }

    public String getmPlacementId() {
        return mPlacementId;
    }

    public int getmType() {
        return mType;
    }

    public int getmAdsNum() {
        return mAdsNum;
    }

    public IAdListener getmAdListener() {
        return mAdListener;
    }
}
