/*
 * Handles taps on the interest dot-style options of the beautify drop screen. It logs the pick,
 * resets frameLeft, rotation, text size and corner radius to fixed values, and stores the tapped
 * group's list in supportedFormats. It then asks the activity to rebuild the preview.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 点码-美化-计算并更改状态，---趣味
 */
public final class BeautifyDropInterestClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeDropActivity activity;

    public BeautifyDropInterestClickListener(BeautifyCodeDropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(activity).logEvent("美化码点选择任一趣味", "美化码点选择任一趣味");
        AnalyticsLogger.getInstance(activity).logEvent("美化码点趣味选择" + (i + 1), "美化码点趣味选择" + (i + 1));
        // The option index selects a group from tasteIconGroups directly, so option i uses group
        // i.
        List<Integer> list = activity.tasteIconGroups.get(i);
        activity.beautifyCodeBean.frameLeft = 0;
        activity.beautifyCodeBean.rotationDegrees = 0;
        activity.beautifyCodeBean.textSize = 22;
        activity.beautifyCodeBean.cornerRadius = 6;
        // The bean holds a reference to the group list itself.
        activity.beautifyCodeBean.supportedFormats = list;
        BeautifyCodeDropActivity.requestBeautifyData(activity);
    }
}
