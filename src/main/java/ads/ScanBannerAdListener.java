/*
 * Handles banner events on the scan screen for ScanBannerAd. On success it sets loaded, logs an
 * analytics event and a debug line, and attaches a Dispatcher wrapping this listener to
 * owner.adView as its paid-event listener. On failure it clears loaded, so the next
 * ScanBannerAd.load() can run, and asks ScanAdCounter to load next.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import ads.config.ScanAdCounter;

/**
 * 扫描页横幅广告监听器 (Scan Ad Event Listener)
 * 
 * 负责处理扫描页横幅广告生命周期事件
 */
public class ScanBannerAdListener extends AdListener {
    public final ScanBannerAd owner;

    public ScanBannerAdListener(ScanBannerAd owner) {
        this.owner = owner;
    }

    /**
     * 广告点击事件处理
     */
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Clicks are recorded as an analytics event through the owner's context reference.
        AnalyticsLogger.getInstance(owner.contextRef.get()).logEvent("扫描页点击广告","扫描页点击广告");
    }

    /**
     * 广告关闭事件处理
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    /**
     * 广告加载失败事件处理
     * @param error 加载错误信息
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        owner.loaded = false;
        // The banner is not retried here; the next load is delegated to ScanAdCounter.
        ScanAdCounter.getInstance().loadNext();
        android.util.Log.d("sb.p","扫描横幅加载失败"+ owner.adUnitId+" " + error.getMessage());
    }

    /**
     * 广告展示事件处理
     */
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    /**
     * 广告加载成功事件处理
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.loaded = true;
        AnalyticsLogger.getInstance(owner.contextRef.get()).logEvent("扫描页广告加载成功","扫描页广告加载成功");
        android.util.Log.d("sb.p","扫描横幅加载成功"+ owner.adUnitId);
        // Paid events are wired only after a successful load, onto the view that just loaded.
        owner.adView.setOnPaidEventListener(new Dispatcher(this));
    }

    /**
     * 广告打开事件处理
     */
    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
