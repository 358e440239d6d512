/*
 * Tab listener for CodeHistoryFragment: each selection switches the shown list through selectTab,
 * then logs an analytics event for tab 0 or tab 1; reselection and unselection do nothing.
 */
package app.createcode;

import app.analytics.AnalyticsLogger;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryTabListener implements TabLayout.OnTabSelectedListener {
    public final CodeHistoryFragment fragment;

    /**
     * Holds the host fragment, which also supplies the context for AnalyticsLogger.
     */
    public HistoryTabListener(CodeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(@NotNull TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.fragment.selectTab(tab.getPosition());
        // Positions past 1 still reach selectTab, which ignores them, but log no event.
        if (tab.getPosition() == 0) {
            AnalyticsLogger.getInstance(this.fragment.getContext()).logEvent("历史页切换为扫描", "历史页切换为扫描");
        } else if (tab.getPosition() == 1) {
            AnalyticsLogger.getInstance(this.fragment.getContext()).logEvent("历史页切换为创建", "历史页切换为创建");
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }
}
