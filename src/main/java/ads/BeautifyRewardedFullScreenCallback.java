package ads;

import com.google.android.gms.ads.AdError;

import events.AdEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 美化激励 - 全屏内容回调
 */
public class BeautifyRewardedFullScreenCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final BeautifyRewardedAdManager manager;

    public BeautifyRewardedFullScreenCallback(BeautifyRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        //发送关闭事件
        EventBus.getDefault().post(new AdEvent(1002));
        // Clear the flag before reloading, since load() does nothing while isLoaded is true.
        manager.setLoaded(false);
        // The activity is weakly held and may be gone; in that case no reload is requested.
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            manager.load(manager.activityRef.get());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is handled like a dismissal but without the close event, so a fresh ad is
        // still requested.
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
