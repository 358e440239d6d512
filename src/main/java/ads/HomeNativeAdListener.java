/*
 * Plays two roles for HomeNativeAd. It writes HomeNativeAd's loaded and nativeAd fields and reads
 * its adUnitId and contextRef. The instance that receives a load marks the owner loaded, destroys
 * any different earlier ad, stores the new one and attaches a second instance pinned to that ad
 * for paid events.
 */
package ads;

import android.util.Log;

import app.analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class HomeNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final HomeNativeAd owner;

    /**
     * Set only on the paid-event instance made in onNativeAdLoaded; null on the loading instance.
     */
    private NativeAd paidAd;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.loaded = true;
        // The identity check avoids destroying the ad that is about to be stored.
        if (owner.nativeAd != null && owner.nativeAd != nativeAd) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        Log.d("AdmobNativeAdForHome", "首页原生加载成功" + owner.adUnitId);
        // Pinning the ad in its own listener keeps its revenue report on that ad after
        // owner.nativeAd changes.
        HomeNativeAdListener paidListener = new HomeNativeAdListener(owner, 1);
        paidListener.paidAd = nativeAd;
        nativeAd.setOnPaidEventListener(paidListener);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Revenue is reported for the ad this listener is attached to (or the owner's current
        // nativeAd when none is recorded), only when response info is present.
        NativeAd ad = paidAd != null ? paidAd : owner.nativeAd;
        if (ad.getResponseInfo() != null) {
            // owner.contextRef is read when revenue arrives and may by then yield null.
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(ad, analytics, adValue);
        }
    }

    public HomeNativeAdListener(HomeNativeAd owner, int type) {
        this.owner = owner;
    }
}
