/*
 * Handles taps on the basic eye-style options. It logs the pick, forces text size 22 and rotation
 * 0, and chooses frameTop and padding by position. It then asks the activity to rebuild the
 * preview.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 眼睛-计算并更改状态，--基础
 *
 */
public final class BeautifyEyeBasicClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeDropActivity activity;

    public BeautifyEyeBasicClickListener(BeautifyCodeDropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(activity).logEvent("美化码眼选择任一基础", "美化码眼选择任一基础");
        AnalyticsLogger.getInstance(activity).logEvent("美化码眼基础选择" + (i + 1), "美化码眼基础选择" + (i + 1));
        // The icon is looked up for every position, including 0, though only positions above 0 use
        // it.
        int onEyeIcon = activity.bigEyeIcons.get(i);
        // This check only skips rewriting an equal value; textSize ends up as 22 either way.
        if (activity.beautifyCodeBean.textSize != 22) {
            activity.beautifyCodeBean.textSize = 22;
        }
        // Position 0 sets frameTop to 0 with padding 7. Any other position stores its bigEyeIcons
        // entry in frameTop with padding 8.
        if (i == 0) {
            activity.beautifyCodeBean.frameTop = 0;
            activity.beautifyCodeBean.rotationDegrees = 0;
            activity.beautifyCodeBean.padding = 7;
        } else {
            activity.beautifyCodeBean.padding = 8;
            activity.beautifyCodeBean.rotationDegrees = 0;
            activity.beautifyCodeBean.frameTop = onEyeIcon;
        }
        BeautifyCodeDropActivity.requestBeautifyData(activity);
    }
}
