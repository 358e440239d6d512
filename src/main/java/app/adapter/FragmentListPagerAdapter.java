package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Pager over a replaceable fragment list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, new pages
 * are capped at STARTED instead of getting setUserVisibleHint(false).
 */
public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    @NotNull
    public FragmentManager fragmentManager;
    @NotNull
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(@NotNull FragmentManager fm, @NotNull List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        Fragment fragment = (Fragment) object;
        // Pages still in the list save their state and join the pending transaction. Other
        // pages are removed at once.
        if (this.fragments.contains(fragment)) {
            super.destroyItem(container, position, object);
            return;
        }
        this.fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        return ((Fragment) object).isAdded() && this.fragments.contains(object) ? this.fragments.indexOf(object) : -2;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Make sure the fragment at this position is the one currently held in the list.
        Fragment listFragment = this.fragments.get(position);
        if (!Objects.equals(fragment, listFragment)) {
            this.fragmentManager.beginTransaction().add(container.getId(), listFragment, null).commitNowAllowingStateLoss();
            fragment = listFragment;
        }
        return fragment;
    }
}
