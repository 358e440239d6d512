package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AnalyticsLogger;

/**
 * 创建页原生加载
 */
public final class NativeAdLoadListener implements
        NativeAd.OnNativeAdLoadedListener,
        OnPaidEventListener {

    public final CreatePageNativeAdLoader holder;

    private NativeAd paidAd;

    public NativeAdLoadListener(CreatePageNativeAdLoader holder,int id) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Both fields are set before the paid listener is attached.
        holder.loaded = true;
        if (holder.nativeAd != null && holder.nativeAd != ad) {
            holder.nativeAd.destroy();
        }
        holder.nativeAd = ad;
        AnalyticsLogger.getInstance(holder.contextRef.get()).logEvent("创建页广告加载成功", "创建页广告加载成功");
        Log.d("sb.f0", "创建页原生加载成功" + holder.adUnitId);
        // A second listener over the same holder receives this ad's paid events.
        NativeAdLoadListener paidListener = new NativeAdLoadListener(holder, 1);
        paidListener.paidAd = ad;
        ad.setOnPaidEventListener(paidListener);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Reports against the ad this listener was attached to (or holder.nativeAd when
        // unbound). Skips reporting when there is no response info, because the reporter reads
        // the adapter class name from it.
        NativeAd ad = paidAd != null ? paidAd : holder.nativeAd;
        if (ad.getResponseInfo() != null) {
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(holder.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(ad, analytics, adValue);
        }
    }
}
