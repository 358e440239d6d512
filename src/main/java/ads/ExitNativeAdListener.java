/*
 * Plays two roles for ExitNativeAdLoader. The instance given to forNativeAd receives each loaded
 * ad, and a second instance bound to that ad reports its paid events. On load it marks the owner
 * loaded, destroys any different ad the owner held, stores the new ad and attaches the paid
 * listener.
 */
package ads;

import android.util.Log;

import app.analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ExitNativeAdListener
        implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final ExitNativeAdLoader owner;

    /**
     * Set only on the paid-event instance created in onNativeAdLoaded; it stays null on the
     * loading instance.
     */
    private NativeAd paidAd;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.loaded = true;
        // The identity check avoids destroying the ad about to be stored if the same object is
        // delivered again.
        if (owner.nativeAd != null && owner.nativeAd != nativeAd) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        Log.d("AdmobNativeAdForExit", "退出原生加载成功" + owner.adUnitId);
        // A separate listener pins this ad, so replacing owner.nativeAd later does not send this
        // ad's revenue under a different ad.
        ExitNativeAdListener paidListener = new ExitNativeAdListener(owner, 1);
        paidListener.paidAd = nativeAd;
        nativeAd.setOnPaidEventListener(paidListener);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Revenue is reported for the ad this listener is attached to (or the owner's current
        // nativeAd when none is recorded), and only when it carries response info.
        NativeAd ad = paidAd != null ? paidAd : owner.nativeAd;
        if (ad.getResponseInfo() != null) {
            // The context may have been collected by the time revenue arrives; AnalyticsLogger
            // receives whatever get() returns.
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(ad, analytics, adValue);
        }
    }

    public ExitNativeAdListener(ExitNativeAdLoader owner, int type) {
        this.owner = owner;
    }
}
