package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Pager over a replaceable fragment list. Behavior 1 is read back as this.c: new pages are capped
 * at STARTED instead of getting setUserVisibleHint(false).
 */
public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    @NotNull
    public FragmentManager fragmentManager;
    @NotNull
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(@NotNull FragmentManager fm, @NotNull List<Fragment> fragments) {
        super(fm, 1);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public void a(@NotNull ViewGroup container, int position, @NotNull Object object) {
        Fragment fragment = (Fragment) object;
        // Pages still in the list save their state and join the pending transaction in d. Other
        // pages are handled below.
        if (this.fragments.contains(fragment)) {
            if (this.d == null) {
                this.d = new c_2(this.b);
            }
            // Pads with nulls so set(position) cannot go past the end of the list.
            while (this.e.size() <= position) {
                this.e.add(null);
            }
            ArrayList<Fragment.m_2> arrayList = this.e;
            Fragment.m_2 savedState = null;
            // State is saved only for an added fragment whose state is above -1. Otherwise null is
            // stored and the page later starts without saved state.
            if (fragment.isAdded()) {
                FragmentManager manager = this.b;
                k0_2 stateManager = manager.c.j(fragment.mWho);
                if (stateManager == null || !stateManager.c.equals(fragment)) {
                    manager.k0(new IllegalStateException(o_2.a("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                } else if (stateManager.c.mState > -1) {
                    Bundle bundle = stateManager.o();
                    if (bundle != null) {
                        savedState = new Fragment.m_2(bundle);
                    }
                }
            }
            arrayList.set(position, savedState);
            this.f_4.set(position, null);
            this.d.g(fragment);
            // Drops the primary-page reference if that page is the one being destroyed.
            if (fragment.equals(this.g)) {
                this.g = null;
            }
            return;
        }
        // Fragments no longer in the list are removed right away through their own transaction.
        FragmentManager manager = this.fragmentManager;
        c_2 transaction = new c_2(manager);
        transaction.g(fragment);
        transaction.e();
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public int d(@NotNull Object object) {
        // -2 marks the fragment as no longer present.
        return ((Fragment) object).isAdded() && this.fragments.contains(object) ? this.fragments.indexOf(object) : -2;
    }

    @Override
    @NotNull
    public Object e(@NotNull ViewGroup container, int position) {
        Fragment fragment;
        // Reuses the fragment already created for this position. Otherwise it takes one from the
        // list, restores any saved state, and queues it in d.
        if (this.f_4.size() <= position || (fragment = this.f_4.get(position)) == null) {
            if (this.d == null) {
                this.d = new c_2(this.b);
            }
            fragment = this.fragments.get(position);
            if (this.e.size() > position) {
                Fragment.m_2 savedState = this.e.get(position);
                if (savedState != null) {
                    fragment.setInitialSavedState(savedState);
                }
            }
            // Pads with nulls so set(position) stays in range.
            while (this.f_4.size() <= position) {
                this.f_4.add(null);
            }
            fragment.setMenuVisibility(false);
            if (this.c == 0) {
                fragment.setUserVisibleHint(false);
            }
            this.f_4.set(position, fragment);
            this.d.f(container.getId(), fragment, null, 1);
            if (this.c == 1) {
                this.d.h(fragment, androidx.lifecycle.i_2.c_2.STARTED);
            }
        }
        // Make sure the fragment at this position is the one currently held in the list.
        Fragment listFragment = this.fragments.get(position);
        if (!Objects.equals(fragment, listFragment)) {
            FragmentManager manager = this.fragmentManager;
            c_2 transaction = new c_2(manager);
            // The replacement goes through its own transaction, separate from the pending one in
            // d.
            transaction.f(container.getId(), listFragment, null, 1);
            transaction.e();
            fragment = listFragment;
        }
        return fragment;
    }
}
