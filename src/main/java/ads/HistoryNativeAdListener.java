/*
 * Plays two roles for HistoryNativeAdLoader. The instance given to forNativeAd receives loaded ads
 * and logs an analytics success event. A second instance, pinned to one ad, reports that ad's paid
 * events. On load it marks the owner loaded, destroys any different ad the owner held, stores the
 * new one and attaches the paid listener.
 */
package ads;

import android.util.Log;

import app.analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class HistoryNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final HistoryNativeAdLoader owner;

    /**
     * Set only on the instance created in onNativeAdLoaded; null on the instance that receives
     * loads.
     */
    private NativeAd paidAd;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.loaded = true;
        // The identity check keeps the ad being stored from being destroyed if the same object
        // comes back.
        if (owner.nativeAd != null && owner.nativeAd != nativeAd) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        // The owner's context may be null if it was collected; it is passed to AnalyticsLogger as
        // it is.
        AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
        analytics.logEvent("历史页广告加载成功", "历史页广告加载成功");
        Log.d("sb.j0", "历史页原生加载成功" + owner.adUnitId);
        // A separate listener bound to this ad keeps its revenue tied to it after owner.nativeAd
        // is replaced.
        HistoryNativeAdListener paidListener = new HistoryNativeAdListener(owner, 1);
        paidListener.paidAd = nativeAd;
        nativeAd.setOnPaidEventListener(paidListener);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Revenue is reported for the ad this listener is attached to (or the loader's current
        // nativeAd when none is recorded), only when it has response info.
        NativeAd ad = paidAd != null ? paidAd : owner.nativeAd;
        if (ad.getResponseInfo() != null) {
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(ad, analytics, adValue);
        }
    }

    public HistoryNativeAdListener(HistoryNativeAdLoader owner, int type) {
        this.owner = owner;
    }
}
