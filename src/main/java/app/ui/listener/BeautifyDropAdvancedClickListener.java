/*
 * Handles taps on the advanced dot-style options of the beautify drop screen. It logs the pick,
 * resets rotation and text size, sets cornerRadius and frameLeft according to the position, and
 * then has the activity rebuild the preview through requestBeautifyData.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 点码-美化-计算并更改状态，---高级
 *
 */
public final class BeautifyDropAdvancedClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeDropActivity activity;

    public BeautifyDropAdvancedClickListener(BeautifyCodeDropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(activity).logEvent("美化码点选择任一高级", "美化码点选择任一高级");
        // The numbered event uses i + 1, so options are counted from 1.
        AnalyticsLogger.getInstance(activity).logEvent("美化码点高级选择" + (i + 1), "美化码点高级选择" + (i + 1));
        activity.beautifyCodeBean.rotationDegrees = 0;
        // Text size defaults to 22 here, and only position 0 raises it to 23.
        activity.beautifyCodeBean.textSize = 22;
        // Position 0 leaves cornerRadius and frameLeft as an earlier tap set them. Positions 5 to
        // 8 set cornerRadius to i + 11 (position 7 gives 18) and frameLeft to 0. Every other
        // position uses cornerRadius 15 and frameLeft from tasteCodeIcons at i - 1, so position 1
        // reads index 0.
        switch (i) {
            case 0:
                activity.beautifyCodeBean.textSize = 23;
                break;
            default:
                int imageTop = activity.tasteCodeIcons.get(i - 1);
                activity.beautifyCodeBean.cornerRadius = 15;
                activity.beautifyCodeBean.frameLeft = imageTop;
                break;
            case 5:
                activity.beautifyCodeBean.cornerRadius = (i + 11);
                activity.beautifyCodeBean.frameLeft = 0;
                break;
            case 6:
                activity.beautifyCodeBean.cornerRadius = (i + 11);
                activity.beautifyCodeBean.frameLeft = 0;
                break;
            case 7:
                activity.beautifyCodeBean.cornerRadius = (i + 11);
                activity.beautifyCodeBean.frameLeft = 0;
                break;
            case 8:
                activity.beautifyCodeBean.cornerRadius = (i + 11);
                activity.beautifyCodeBean.frameLeft = 0;
                break;

        }
        // Runs last, so the request sees the fully updated bean.
        BeautifyCodeDropActivity.requestBeautifyData(activity);
    }
}
