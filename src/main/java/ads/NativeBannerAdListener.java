/*
 * Tracks a banner ad view's load outcome on its BannerAdManager. Loads set the holder's loaded
 * flag and failures clear it. Clicks and successful loads are sent to analytics, and failures are
 * counted in AdStatsHub.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import ads.config.AdStatsHub;

/**
 * 创建页横幅
 */
public class NativeBannerAdListener extends com.google.android.gms.ads.AdListener {

    public final BannerAdManager holder;

    public NativeBannerAdListener(BannerAdManager holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AnalyticsLogger.getInstance(holder.contextRef.get()).logEvent("创建页点击广告", "创建页点击广告");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Each failure callback adds one count to AdStatsHub. The loaded flag is reset even if an
        // earlier ad had loaded.
        holder.loaded = false;
        AdStatsHub.getInstance().reportFailure();
        Log.d("sb.f", "创建页横幅加载失败" + holder.adUnitId + " " + loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        holder.loaded = true;
        AnalyticsLogger.getInstance(holder.contextRef.get()).logEvent("创建页广告加载成功", "创建页广告加载成功");
        Log.d("sb.f", "创建页横幅加载成功" + holder.adUnitId);
        // The paid listener is attached only after a successful load, once for each load that
        // succeeds.
        holder.adView.setOnPaidEventListener(new Dispatcher(this));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

}
