/*
 * Logs an analytics event when the icon screen's pager moves to page 0 or page 1, each with its
 * own event name; other pages log nothing.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;

import app.analytics.AnalyticsLogger;

/**
 * 美化条码 - 图标功能标签切换监听器。
 * 当用户切换"图片"/"文本"标签页时，记录分析事件。
 */
public final class IconTabSelectedListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final BeautifyCodeIconActivity activity;

    public IconTabSelectedListener(BeautifyCodeIconActivity activity, TabLayout tabLayout) {
        super(tabLayout);
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != 0) {
            if (position == 1) {
                AnalyticsLogger.getInstance(activity).logEvent("图标_文本", "图标_文本");
            }
        } else {
            AnalyticsLogger.getInstance(activity).logEvent("图标_图片", "图标_图片");
        }
        // The superclass call comes after logging and runs for every position, so the tab strip
        // stays in step with the pager.
        super.onPageSelected(position);
    }
}
