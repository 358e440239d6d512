package app.createcode;

import app.analytics.AnalyticsLogger;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state besides the fragment. Tab changes are forwarded to its selectTab.
 */
public final class HistoryTabListener implements TabLayout.d_2 {
    public final CodeHistoryFragment fragment;

    public HistoryTabListener(CodeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NotNull TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.fragment.selectTab(tab.d);
        // Only values 0 and 1 log an analytics event, with the same string as name and value.
        // selectTab ignores values at or above its tag count.
        if (tab.d == 0) {
            AnalyticsLogger.getInstance(this.fragment.getContext()).logEvent("历史页切换为扫描", "历史页切换为扫描");
        } else if (tab.d == 1) {
            AnalyticsLogger.getInstance(this.fragment.getContext()).logEvent("历史页切换为创建", "历史页切换为创建");
        }
    }

    @Override
    public void b(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void c(@Nullable TabLayout.Tab tab) {
    }
}
