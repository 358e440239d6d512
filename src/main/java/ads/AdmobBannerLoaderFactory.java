/*
 * Rewarded-ad callback that, once the user earns a reward, posts an AdEvent on the default
 * EventBus and logs a matching analytics event through the stored context. The type given to the
 * constructor picks the pair: types 0 and 2 post code 1001 with the beautify reward event, and
 * type 1 and every other value post code 1003 with the translate reward event.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.greenrobot.eventbus.EventBus;

import events.AdEvent;
import app.analytics.AnalyticsLogger;

/**
 * 激励广告奖励回调，按 type 区分美化与翻译
 */
public final class AdmobBannerLoaderFactory implements OnUserEarnedRewardListener {
    public final int type;
    public final Context context;

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Example: type 5 falls to default and is handled like type 1. Each branch posts before it
        // logs and then returns, so each reward posts exactly one event.
        switch (type) {
            case 0:

                Context context = this.context;
                EventBus.getDefault().post(new AdEvent(1001));
                AnalyticsLogger.getInstance(context).logEvent("美化激励广告奖励发放", "美化激励广告奖励发放");
                return;
            case 1:
                Context context2 = this.context;
                TranslateRewardedAdManager rewardedManager = TranslateRewardedAdManager.instance;
                EventBus.getDefault().post(new AdEvent(1003));
                AnalyticsLogger.getInstance(context2).logEvent("翻译激励广告奖励发放", "翻译激励广告奖励发放");
                return;
            case 2:
                Context context3 = this.context;
                BeautifyRewardManager beautifyManager = BeautifyRewardManager.instance;
                EventBus.getDefault().post(new AdEvent(1001));
                AnalyticsLogger.getInstance(context3).logEvent("美化激励广告奖励发放", "美化激励广告奖励发放");
                return;
            default:
                Context context4 = this.context;
                TranslateRewardManager translateManager = TranslateRewardManager.instance;
                EventBus.getDefault().post(new AdEvent(1003));
                AnalyticsLogger.getInstance(context4).logEvent("翻译激励广告奖励发放", "翻译激励广告奖励发放");
                return;
        }
    }

    public AdmobBannerLoaderFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }
}
