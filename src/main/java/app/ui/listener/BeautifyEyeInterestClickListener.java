/*
 * Handles taps on the interest eye-style options. It logs the pick and stores the tapped
 * bigEyeTasteIcons entry in frameTop, with padding 9, rotation 0 and text size 22. It then asks
 * the activity to rebuild the preview.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 眼睛-计算并更改状态，---趣味
 *
 */
public final class BeautifyEyeInterestClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeDropActivity activity;

    public BeautifyEyeInterestClickListener(BeautifyCodeDropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(activity).logEvent("美化码眼选择任一趣味", "美化码眼选择任一趣味");
        AnalyticsLogger.getInstance(activity).logEvent("美化码眼趣味选择" + (i + 1), "美化码眼趣味选择" + (i + 1));
        int smallEyeIcon = activity.bigEyeTasteIcons.get(i);
        if (activity.beautifyCodeBean.textSize != 22) {
            activity.beautifyCodeBean.textSize = 22;
        }
        // Padding 9 marks these options apart from the basic eye options, which use 7 or 8.
        activity.beautifyCodeBean.padding = 9;
        activity.beautifyCodeBean.rotationDegrees = 0;
        activity.beautifyCodeBean.frameTop = smallEyeIcon;
        // Runs after every field is set, so the rebuild sees the whole eye choice.
        BeautifyCodeDropActivity.requestBeautifyData(activity);
    }

}
