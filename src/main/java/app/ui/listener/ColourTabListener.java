/*
 * Logs an analytics event when the colour beautify pager switches to page 0 or page 1, each page
 * with its own event name. It then lets the TabLayout base class sync the selected tab. Other
 * indices log nothing.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import app.analytics.AnalyticsLogger;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

public final class ColourTabListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final BeautifyCodeColourActivity activity;

    public ColourTabListener(BeautifyCodeColourActivity activity, TabLayout tabLayout) {
        super(tabLayout);
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            AnalyticsLogger.getInstance(activity).logEvent("颜色_前景", "颜色_前景");
        } else if (position == 1) {
            AnalyticsLogger.getInstance(activity).logEvent("颜色_背景", "颜色_背景");
        }
        super.onPageSelected(position);
    }
}
