/*
 * Pages through a caller-supplied list of ready-made views in a ViewPager, using each view as its
 * own page key. instantiateItem adds the view at the position to the container and returns it.
 * destroyItem removes it, and isViewFromObject matches pages by identity.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ViewListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int i, @NotNull Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    @NotNull
    public Object instantiateItem(ViewGroup container, int i) {
        container.addView(views.get(i));
        return views.get(i);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        return view == obj;
    }
}
