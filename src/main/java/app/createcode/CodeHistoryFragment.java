/*
 * Shows two history lists under a tab strip and swaps between them as child fragments in one
 * content container. onCreateView builds the binding, and onViewCreated adds the scan and
 * generated tabs, registers a HistoryTabListener and then picks a list to show. Every tab
 * selection ends in selectTab, which hides the list in currentFragment and shows, or first
 * creates, the list tagged for the new position. Lists are found by tag and only hidden, so each
 * is created once and kept, and currentFragment lets a rebuilt view reselect the tab that was
 * showing.
 */
package app.createcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.LoadingBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class CodeHistoryFragment extends Fragment {

    /**
     * Position of the scanner tab; it matches index 0 of tabFragmentTags and the first tab added
     * in onViewCreated.
     */
    public static final int TAB_SCANNER = 0;

    /**
     * The index is the tab position and each entry is the child fragment tag; selectTab's creation
     * branch matches these exact strings, so an entry with no matching branch leaves the new
     * fragment null and checkNotNull throws.
     */
    @NotNull
    public final String[] tabFragmentTags = {"ScannerCodeHistoryFragment", "CreateCodeHistoryFragment"};

    public LoadingBinding binding;

    /**
     * Child fragment now shown in the content container, or null before the first selectTab; it
     * outlives a view rebuild and decides which tab onViewCreated reselects.
     */
    @Nullable
    public Fragment currentFragment;

    /**
     * Positions at or past the tag count are ignored. Each step is its own committed transaction,
     * queued in order. Example: with the scanner list showing, selectTab(1) hides it, finds
     * nothing tagged for index 1 on first use, creates and adds that list and stores it in
     * currentFragment; a later selectTab(0) hides it and just shows the kept scanner list.
     */
    public final void selectTab(int position) {
        FragmentManager childFragmentManager;
        FragmentTransaction beginTransaction;
        if (position < this.tabFragmentTags.length) {
            Fragment fragment = null;
            if (this.currentFragment != null) {
                childFragmentManager = getChildFragmentManager();
                beginTransaction = childFragmentManager.beginTransaction();
                Fragment fragment2 = this.currentFragment;
                Intrinsics.checkNotNull(fragment2);
                beginTransaction.hide(fragment2);
                beginTransaction.commit();
            }
            Fragment tabFragment = getChildFragmentManager().findFragmentByTag(this.tabFragmentTags[position]);
            if (tabFragment == null) {
                String str = this.tabFragmentTags[position];
                if (Intrinsics.areEqual(str, "ScannerCodeHistoryFragment")) {
                    fragment = new ScannerCodeHistoryFragment();
                } else if (Intrinsics.areEqual(str, "CreateCodeHistoryFragment")) {
                    fragment = new CreateCodeHistoryFragment();
                }
                childFragmentManager = getChildFragmentManager();
                beginTransaction = childFragmentManager.beginTransaction();
                Intrinsics.checkNotNull(fragment);
                // Adding under the tag is what lets findFragmentByTag return this same fragment on
                // later calls instead of creating another.
                beginTransaction.add(R.id.rLCodeHistoryContent, fragment, this.tabFragmentTags[position]);
                beginTransaction.commit();
                tabFragment = fragment;
            } else {
                childFragmentManager = getChildFragmentManager();
                beginTransaction = childFragmentManager.beginTransaction();
                beginTransaction.show(tabFragment);
                beginTransaction.commit();
            }
            this.currentFragment = tabFragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        TabLayout tabLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_code_history, container, false);
        int i10 = R.id.rLCodeHistoryContent;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, i10);
        // i10 is switched to the tab strip ID only once the content container was found, so the
        // exception names whichever view is missing.
        if (relativeLayout == null || (tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, (i10 = R.id.tLCodeHistory))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
        }
        LoadingBinding loadingBinding = new LoadingBinding((ConstraintLayout) viewInflate, relativeLayout, tabLayout);
        this.binding = loadingBinding;
        ConstraintLayout constraintRoot = loadingBinding.getConstraintRoot();
        Intrinsics.checkNotNullExpressionValue(constraintRoot, "binding.root");
        return constraintRoot;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LoadingBinding loadingBinding = this.binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab scanTab = ((TabLayout) loadingBinding.messageText).newTab();
        scanTab.setCustomView(R.layout.tab_code_history_scan);
        LoadingBinding loadingBinding2 = this.binding;
        if (loadingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab generatedTab = ((TabLayout) loadingBinding2.messageText).newTab();
        generatedTab.setCustomView(R.layout.tab_code_history_generated);
        LoadingBinding loadingBinding3 = this.binding;
        if (loadingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = (TabLayout) loadingBinding3.messageText;
        // Only the first tab added to an empty strip gets selected, and this happens before the
        // listener is registered, so it does not reach selectTab.
        tabLayout.addTab(scanTab, tabLayout.getTabCount() == 0);
        LoadingBinding loadingBinding4 = this.binding;
        if (loadingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout2 = (TabLayout) loadingBinding4.messageText;
        tabLayout2.addTab(generatedTab, tabLayout2.getTabCount() == 0);
        LoadingBinding loadingBinding5 = this.binding;
        if (loadingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout3 = (TabLayout) loadingBinding5.messageText;
        HistoryTabListener listener = new HistoryTabListener(this);
        // addOnTabSelectedListener skips registration when an equal listener is already in the list.
        tabLayout3.addOnTabSelectedListener(listener);
        // After a view rebuild, currentFragment still holds the list that was showing, so its tab
        // is chosen again instead of falling back to the scanner list.
        Fragment fragment = this.currentFragment;
        // scanTab is already selected by addTab, so this goes to onTabReselected, which does
        // nothing; the scanner list stays shown by the child fragment manager.
        if (fragment instanceof ScannerCodeHistoryFragment) {
            LoadingBinding loadingBinding6 = this.binding;
            if (loadingBinding6 != null) {
                ((TabLayout) loadingBinding6.messageText).selectTab(scanTab, true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Selecting generatedTab changes the selection, so the listener calls selectTab(1), which
        // hides and then shows the current list.
        if (fragment instanceof CreateCodeHistoryFragment) {
            LoadingBinding loadingBinding7 = this.binding;
            if (loadingBinding7 != null) {
                ((TabLayout) loadingBinding7.messageText).selectTab(generatedTab, true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // On the first show currentFragment is null; the listener missed the initial selection, so
        // the scanner list is shown directly.
        selectTab(TAB_SCANNER);
    }
}
