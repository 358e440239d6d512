/*
 * Reacts to the interstitial's full-screen lifecycle by updating the shared manager. After
 * dismissal it clears the loaded flag, announces completion on the EventBus and starts loading the
 * next ad.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import events.AdEvent;
import app.analytics.AnalyticsLogger;
import org.greenrobot.eventbus.EventBus;

/**
 * 说明:插屏广告全屏生命周期回调
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialFullScreenCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // 广告关闭事件
        manager.isLoaded = false;
        //发送广告展示完成信号
        EventBus.getDefault().post(new AdEvent(1007));
        // isLoaded is cleared above because load returns early while it is true. If the weak
        // activity reference is empty or already collected, no reload happens.
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            //加载下一个广告
            manager.load(manager.activityRef.get());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Logs a show event using the manager's context.
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描结果返回插屏广告展示成功", "扫描结果返回插屏广告展示成功");
    }
}
