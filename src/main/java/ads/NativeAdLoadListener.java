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

    public NativeAdLoadListener(CreatePageNativeAdLoader holder,int id) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Both fields are set before the paid listener is attached, since onPaidEvent reads
        // holder.nativeAd.
        holder.loaded = true;
        holder.nativeAd = ad;
        AnalyticsLogger.getInstance(holder.contextRef.get()).logEvent("创建页广告加载成功", "创建页广告加载成功");
        Log.d("sb.f0", "创建页原生加载成功" + holder.adUnitId);
        // A second listener over the same holder receives this ad's paid events.
        ad.setOnPaidEventListener(new NativeAdLoadListener(holder, 1));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Skips reporting when there is no response info, because the reporter reads the adapter
        // class name from it.
        if (holder.nativeAd.getResponseInfo() != null) {
            AnalyticsLogger analytics = AnalyticsLogger.getInstance(holder.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(holder.nativeAd, analytics, adValue);
        }
    }
}
