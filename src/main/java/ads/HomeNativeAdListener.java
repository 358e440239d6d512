package ads;

import android.util.Log;

import app.analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Serves as the load listener (type 0) and as the paid-event listener set on each loaded ad (type
 * 1); type is ignored.
 */
public final class HomeNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final HomeNativeAd owner;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.loaded = true;
        owner.nativeAd = nativeAd;
        Log.d("AdmobNativeAdForHome", "首页原生加载成功" + owner.adUnitId);
        nativeAd.setOnPaidEventListener(new HomeNativeAdListener(owner, 1));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Revenue is reported for the owner's latest nativeAd only when response info is present.
        if (owner.nativeAd.getResponseInfo() != null) {
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(owner.nativeAd, analytics, adValue);
        }
    }

    public HomeNativeAdListener(HomeNativeAd owner, int type) {
        this.owner = owner;
    }
}
