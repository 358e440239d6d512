/*
 * Full-screen callback for BeautifyRewardManager's ad. After dismissal it posts AdEvent 1002 on
 * the default EventBus, and after either dismissal or a show failure it clears loaded and reloads
 * with the remembered activity. The event is posted before the reload starts.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import events.AdEvent;
import org.greenrobot.eventbus.EventBus;

public class RewardedInterstitialFullScreenCallback extends FullScreenContentCallback {

    public final BeautifyRewardManager holder;

    public RewardedInterstitialFullScreenCallback(BeautifyRewardManager holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        EventBus.getDefault().post(new AdEvent(1002));
        // loaded must be cleared first, because loadAd returns early while it is true.
        holder.setLoaded(false);
        if (holder.activityRef != null && holder.activityRef.get() != null) {
            holder.loadAd(holder.activityRef.get());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.setLoaded(false);
        // Both the reference and its target are checked; if the activity was collected, no reload
        // starts.
        if (holder.activityRef != null && holder.activityRef.get() != null) {
            holder.loadAd(holder.activityRef.get());
        }
    }
}
