package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AnalyticsLogger;

/**
 * 编码页广告事件监听器 (Encode Ad Event Listener)
 * 
 * 负责处理编码页原生广告的加载与收益事件
 */
public final class EncodeNativeAdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    public final EncodeNativeAd owner;
    private NativeAd paidAd;

    /**
     * @param owner 所属的广告加载器
     * @param kind 0 用作加载回调，1 用作收益回调
     */
    public EncodeNativeAdListener(EncodeNativeAd owner, int kind) {
        this.owner = owner;
    }

    /**
     * 广告加载成功回调
     * @param nativeAd 加载成功的原生广告对象
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The loaded ad is kept on the owner. Unlike the other screens, no analytics event is
        // logged here.
        owner.loaded = true;
        if (owner.nativeAd != null && owner.nativeAd != nativeAd) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        android.util.Log.d("sb.r0","编码页原生加载成功" + owner.adUnitId);
        // Each newly loaded ad gets its own paid-event listener, bound to the same owner.
        EncodeNativeAdListener paidListener = new EncodeNativeAdListener(owner, 1);
        paidListener.paidAd = nativeAd;
        nativeAd.setOnPaidEventListener(paidListener);
    }

    /**
     * 支付事件回调 (收益追踪)
     * @param adValue 广告价值对象
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        // Reports against the ad this listener was attached to (or owner.nativeAd when unbound),
        // and only when it has response info.
        NativeAd ad = paidAd != null ? paidAd : owner.nativeAd;
        if(ad.getResponseInfo()!=null){
            AnalyticsLogger firebaseLogger = AnalyticsLogger.getInstance(owner.contextRef.get());
            NativePaidEventReporter.reportPaidEvent(ad, firebaseLogger, adValue);
        }
    }
}
