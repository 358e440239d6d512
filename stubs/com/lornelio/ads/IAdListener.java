// Stand-in for the house-ad SDK's IAdListener: the outcome of a house-ad load and the ads' events.
package com.lornelio.ads;

import java.util.List;

public interface IAdListener {
    void onAdLoadSuccess(List<NativeAd> ads);

    void onAdError(AdError error);

    void onAdClicked();

    void onAdShowed();
}
