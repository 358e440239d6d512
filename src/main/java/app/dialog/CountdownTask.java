/*
 * Runs a one-second countdown inside a reward dialog and shows a rewarded ad automatically when it
 * reaches zero. A mode-0 instance only posts a mode-1 copy of itself to the UI thread, so it can
 * be called from a non-UI thread such as a timer's. The mode-1 copy does one tick. Every copy
 * shares the same IntRef counter, so each tick sees the value the last tick left. At zero, the
 * tick dismisses the dialog and picks the ad source from rewardMode.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;

import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;

import base.BaseActivity;
import kotlin.jvm.internal.Ref.IntRef;
import app.viewbinding.DialogBinding;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import ads.BeautifyRewardManager;
import ads.BeautifyRewardedAdManager;
import ads.TranslateRewardedAdManager;
import ads.TranslateRewardManager;
import app.analytics.AnalyticsLogger;

public final class CountdownTask implements Runnable {

    public final BaseActivity activity;
    /**
     * Seconds left, held in a shared IntRef so the caller and every copy of this task read and
     * change one value.
     */
    public final IntRef sec;
    public final Dialog dialog;
    /**
     * Fixed by which constructor is used: 0 posts a tick to the UI thread, 1 performs the tick.
     */
    public final int mode;
    public final ShowReward showReward;
    public final DialogBinding dialogBinding;
    /**
     * Chooses the ad family at zero: 1 and 3 use the beautify managers, 2 uses the translate
     * managers, and any other value shows nothing.
     */
    public final int rewardMode;

    // Mode 0: posts a tick onto the UI thread
    public CountdownTask(BaseActivity activity, IntRef sec, Dialog dialog, int rewardMode, ShowReward showReward, DialogBinding dialogBinding) {
        // The two constructors differ only in argument order. Putting BaseActivity or IntRef
        // first selects mode 0 or mode 1.
        this.mode = 0;
        this.activity = activity;
        this.sec = sec;
        this.dialog = dialog;
        this.rewardMode = rewardMode;
        this.showReward = showReward;
        this.dialogBinding = dialogBinding;
    }

    // Mode 1: performs a single countdown tick
    public CountdownTask(IntRef it, BaseActivity baseActivity, Dialog dialog, int mode, ShowReward showReward, DialogBinding dialogBinding) {
        this.mode = 1;
        this.sec = it;
        this.activity = baseActivity;
        this.dialog = dialog;
        this.rewardMode = mode;
        this.showReward = showReward;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void run() {

        // Any mode other than 0 falls to the tick branch, but only the two constructors set mode,
        // so it is always 0 or 1.
        switch (mode) {
            case 0:
                BaseActivity it = this.activity;
                IntRef countdown = this.sec;
                Dialog dialog = this.dialog;
                int rewardMode = this.rewardMode;
                ShowReward showReward = this.showReward;
                DialogBinding dialogBinding = this.dialogBinding;
                // The copy is built with the second constructor, so it runs the tick branch and
                // never posts again. Android allows view changes only on the UI thread, which is
                // why the tick is posted there.
                it.runOnUiThread(new CountdownTask(countdown, it, dialog, rewardMode, showReward, dialogBinding));
                return;

            default:
                IntRef countdown1 = this.sec;
                BaseActivity it1 = this.activity;
                Dialog dialog1 = this.dialog;
                int rewardMode1 = this.rewardMode;
                ShowReward showReward1 = this.showReward;
                DialogBinding dialogBinding1 = this.dialogBinding;
                // A negative counter makes the tick do nothing.
                if (countdown1.element >= 0) {
                    // The zero case neither decrements the counter nor changes the text.
                    if (countdown1.element == 0) {

                        // The dialog is dismissed only when the activity is alive and the dialog
                        // is showing, and any exception from dismiss is caught. Without these
                        // checks, dismissing after the activity has finished could throw.
                        if (it1 != null && !it1.isFinishing() && dialog1.isShowing()) {
                            try {
                                dialog1.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        switch (rewardMode1) {
                            case 1:
                                AnalyticsLogger.getInstance(it1).logEvent("美化激励广告总点击广告", "美化激励广告总点击广告");
                                AnalyticsLogger.getInstance(it1).logEvent("美化激励广告自动点击广告", "美化激励广告自动点击广告");
                                // The first manager is tried first, and the second only when the
                                // first has nothing loaded. The flag is set just before the ad is
                                // shown. When neither has an ad, nothing appears, but the dialog
                                // has already been dismissed and both events were logged.
                                if (BeautifyRewardManager.getInstance().loaded) {
                                    showReward1.setShowReward(true);
                                    BeautifyRewardManager.getInstance().showAd(it1);
                                    return;
                                } else if (BeautifyRewardedAdManager.getInstance().isLoaded) {
                                    showReward1.setShowReward(true);
                                    BeautifyRewardedAdManager.getInstance().show(it1);
                                    return;
                                } else {
                                    return;
                                }
                            // Mode 2 does the same work with the translate managers and logs its
                            // own pair of events.
                            case 2:
                                AnalyticsLogger.getInstance(it1).logEvent("翻译激励广告总点击广告", "翻译激励广告总点击广告");
                                AnalyticsLogger.getInstance(it1).logEvent("翻译激励广告自动点击广告", "翻译激励广告自动点击广告");
                                if (TranslateRewardManager.getInstance().loaded) {
                                    showReward1.setShowReward(true);
                                    TranslateRewardManager.getInstance().showAd(it1);
                                    return;
                                } else if (TranslateRewardedAdManager.getInstance().isLoaded) {
                                    showReward1.setShowReward(true);
                                    TranslateRewardedAdManager.getInstance().show(it1);
                                    return;
                                } else {
                                    return;
                                }
                            // Mode 3 follows the same path as mode 1, events included.
                            case 3:
                                AnalyticsLogger.getInstance(it1).logEvent("美化激励广告总点击广告", "美化激励广告总点击广告");
                                AnalyticsLogger.getInstance(it1).logEvent("美化激励广告自动点击广告", "美化激励广告自动点击广告");
                                if (BeautifyRewardManager.getInstance().loaded) {
                                    showReward1.setShowReward(true);
                                    BeautifyRewardManager.getInstance().showAd(it1);
                                    return;
                                } else if (BeautifyRewardedAdManager.getInstance().isLoaded) {
                                    showReward1.setShowReward(true);
                                    BeautifyRewardedAdManager.getInstance().show(it1);
                                    return;
                                } else {
                                    return;
                                }
                            // For any other rewardMode the dialog is still dismissed, but no event
                            // is logged and no ad is shown.
                            default:
                                return;
                        }
                    } else {
                        // Shows the free-trial label followed by the seconds left. With 3 seconds
                        // the ticks show "(3s)", "(2s)" and "(1s)", and the fourth tick reaches
                        // the zero branch.
                        dialogBinding1.freeTrialText.setText(TextUtils.concat(it1.getResources().getString(R.string.str_free_trial), " (", String.valueOf(countdown1.element), "s)"));
                        // The decrement comes after the text, so the label shows the value from
                        // before this tick.
                        countdown1.element--;
                    }
                }
        }
    }


}
