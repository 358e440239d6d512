/*
 * Page change listener that passes page selections to TabLayout's stock handling unchanged.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;

public final class TabReselectAdapter extends TabLayout.TabLayoutOnPageChangeListener {
    public TabReselectAdapter(TabLayout tabLayout) {
        super(tabLayout);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }
}
