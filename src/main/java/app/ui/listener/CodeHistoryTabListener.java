/*
 * Extends the TabLayout page listener of the code history screen so that selecting page index 1
 * logs an analytics event before the base class updates the tabs.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import app.analytics.AnalyticsLogger;
import com.obsavel.qrscanner.mvvm.ui.activity.CodeHistoryActivity;

public final class CodeHistoryTabListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final CodeHistoryActivity activity;

    public CodeHistoryTabListener(CodeHistoryActivity activity, TabLayout tabLayout) {
        super(tabLayout);
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            AnalyticsLogger.getInstance(activity)
                .logEvent("历史页切换为识字", "历史页切换为识字");
        }
        // Calling super keeps the tab strip in step with the pager for every page, logged or not.
        super.onPageSelected(position);
    }
}
