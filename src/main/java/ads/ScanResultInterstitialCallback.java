/*
 * Full-screen callback for the scan-result interstitial kept by AdLoadingManager. Showing the ad
 * logs an analytics event. Dismissal clears the manager's loaded flag, posts AdEvent 1006 on the
 * default EventBus and reloads through manager.load.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.greenrobot.eventbus.EventBus;

import events.AdEvent;
import app.analytics.AnalyticsLogger;

public class ScanResultInterstitialCallback extends FullScreenContentCallback {
    public final AdLoadingManager manager;

    public ScanResultInterstitialCallback(AdLoadingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        manager.loaded = false;
        EventBus.getDefault().post(new AdEvent(1006));
        // The reload needs both activityRef and the activity it points to. If either is null,
        // nothing reloads here and loaded stays false.
        if (manager.activityRef != null) {
            Activity activity = manager.activityRef.get();           // 取真实 Activity
            if (activity != null) {
                manager.load(activity);
            }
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
        AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描结果插屏广告展示成功", "扫描结果插屏广告展示成功");
    }
}
