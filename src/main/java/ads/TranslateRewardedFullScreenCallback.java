package ads;

import com.google.android.gms.ads.AdError;

import events.AdEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 翻译激励 - 全屏内容回调
 */
public class TranslateRewardedFullScreenCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final TranslateRewardedAdManager manager;

    public TranslateRewardedFullScreenCallback(TranslateRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        //发送关闭事件
        EventBus.getDefault().post(new AdEvent(1004));
        // Clear the flag before reloading, since load() returns early while isLoaded is true.
        manager.setLoaded(false);
        // The activity is weakly held; if it is gone, no new ad is requested.
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            manager.load(manager.activityRef.get());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show reloads just like a dismissal, but posts no close event.
        manager.setLoaded(false);
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            manager.load(manager.activityRef.get());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
