// Stand-in for the house-ad SDK's INativeAdListener: what its native-ad presenter does for an ad.
package com.lornelio.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

public interface INativeAdListener {
    void initReportAdsData();

    void loadImages(int type, NativeAd ad);

    void registerView(NativeAd ad, View view);

    void onAdClick(NativeAd ad, View view);

    void showImages(int type, ImageView imageView, NativeAd ad);

    void onDestroy(NativeAd ad);

    void recordAdsEvent(NativeAd ad, int action);

    void recordAdsInstallEvent(Context context, Intent intent);
}
