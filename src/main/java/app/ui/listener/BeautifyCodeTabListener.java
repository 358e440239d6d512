/*
 * Logs an analytics event when the user switches between the two pages of the code-beautify drop
 * screen. It then lets the TabLayout page-change listener keep the tab strip in step with the
 * pager.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import app.analytics.AnalyticsLogger;

public final class BeautifyCodeTabListener extends TabLayout.TabLayoutOnPageChangeListener {

    public final BeautifyCodeDropActivity activity;

    public BeautifyCodeTabListener(BeautifyCodeDropActivity activity, TabLayout tabLayout) {
        super(tabLayout);
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 each log their own event, while any other position logs nothing but
        // still reaches the base call.
        switch (position) {
            case 0:
                AnalyticsLogger.getInstance(activity).logEvent("码点_码点", "码点_码点");
                break;
            case 1:
                AnalyticsLogger.getInstance(activity).logEvent("码点_码眼", "码点_码眼");
                break;

        }
        // The superclass call moves the tab indicator to the new page; without it the selected tab
        // would not follow swipes.
        super.onPageSelected(position);
    }
}
