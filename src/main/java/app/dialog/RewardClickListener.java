/*
 * Handles the manual "watch ad" button of a reward dialog. It closes the dialog, logs a
 * total-click event and a manual-click event for the ad family chosen by mode, then shows an ad
 * from whichever manager has one loaded, first marking ShowReward as true. It follows the same
 * choice of managers as the zero branch of CountdownTask, but logs the manual event instead of the
 * automatic one.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;

import ads.BeautifyRewardManager;
import ads.BeautifyRewardedAdManager;
import ads.TranslateRewardedAdManager;
import ads.TranslateRewardManager;
import app.analytics.AnalyticsLogger;
import base.BaseActivity;

public final class RewardClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Dialog dialog;
    public final int mode;
    public final ShowReward showReward;

    public RewardClickListener(BaseActivity baseActivity, Dialog dialog, int mode, ShowReward showReward) {
        this.activity = baseActivity;
        this.dialog = dialog;
        this.mode = mode;
        this.showReward = showReward;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        int mode = this.mode;
        ShowReward showReward = this.showReward;
        // The dialog is read without a null check, so it must be non-null. It is dismissed before
        // any ad is shown, even when no ad turns out to be loaded.
        if (activity != null && !activity.isFinishing() && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (mode) {
            case 1:
                AnalyticsLogger.getInstance(activity).logEvent("美化激励广告总点击广告", "美化激励广告总点击广告");
                AnalyticsLogger.getInstance(activity).logEvent("美化激励广告手动点击广告", "美化激励广告手动点击广告");
                // The first manager is preferred. The second is used only when the first has
                // nothing loaded. When neither is loaded, the click just dismisses and logs.
                if (BeautifyRewardManager.getInstance().loaded) {
                    // The flag is set only on the paths that actually show an ad.
                    showReward.setShowReward(true);
                    BeautifyRewardManager.getInstance().showAd(activity);
                    return;
                } else if (BeautifyRewardedAdManager.getInstance().isLoaded) {
                    showReward.setShowReward(true);
                    BeautifyRewardedAdManager.getInstance().show(activity);
                    return;
                } else {
                    return;
                }
            // Mode 2 uses the translate managers with their own pair of events.
            case 2:
                AnalyticsLogger.getInstance(activity).logEvent("翻译激励广告总点击广告", "翻译激励广告总点击广告");
                AnalyticsLogger.getInstance(activity).logEvent("翻译激励广告手动点击广告", "翻译激励广告手动点击广告");
                if (TranslateRewardManager.getInstance().loaded) {
                    showReward.setShowReward(true);
                    TranslateRewardManager.getInstance().showAd(activity);
                    return;
                } else if (TranslateRewardedAdManager.getInstance().isLoaded) {
                    showReward.setShowReward(true);
                    TranslateRewardedAdManager.getInstance().show(activity);
                    return;
                } else {
                    return;
                }
            // Mode 3 is handled exactly like mode 1, with the same events and managers.
            case 3:
                AnalyticsLogger.getInstance(activity).logEvent("美化激励广告总点击广告", "美化激励广告总点击广告");
                AnalyticsLogger.getInstance(activity).logEvent("美化激励广告手动点击广告", "美化激励广告手动点击广告");
                if (BeautifyRewardManager.getInstance().loaded) {
                    showReward.setShowReward(true);
                    BeautifyRewardManager.getInstance().showAd(activity);
                    return;
                } else if (BeautifyRewardedAdManager.getInstance().isLoaded) {
                    showReward.setShowReward(true);
                    BeautifyRewardedAdManager.getInstance().show(activity);
                    return;
                } else {
                    return;
                }
            // For any other mode the dialog is dismissed, but no event is logged and no ad is
            // shown.
            default:
                return;
        }
    }
}
