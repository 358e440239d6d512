package ads;

import android.util.Log;

import app.analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One class serves as both the load listener (type 0) and the paid-event listener attached to each
 * loaded ad (type 1); the type argument is not stored.
 */
public final class ExitNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final ExitNativeAdLoader owner;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.loaded = true;
        owner.nativeAd = nativeAd;
        Log.d("AdmobNativeAdForExit", "退出原生加载成功" + owner.adUnitId);
        nativeAd.setOnPaidEventListener(new ExitNativeAdListener(owner, 1));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Revenue is reported for the owner's current nativeAd, and only when it carries response
        // info.
        if (owner.nativeAd.getResponseInfo() != null) {
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(owner.nativeAd, analytics, adValue);
        }
    }

    public ExitNativeAdListener(ExitNativeAdLoader owner, int type) {
        this.owner = owner;
    }
}
