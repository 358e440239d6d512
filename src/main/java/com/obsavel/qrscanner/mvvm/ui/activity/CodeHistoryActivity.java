/*
 * Activity at route /app/CodeHistoryActivity that shows three history fragments in a tabbed pager
 * backed by a CodeHistoryViewModel. onCreate builds the binding from seven required views and
 * injects historyType to choose the start page. It also registers with the default EventBus, so a
 * HistoryChangedEvent of type 10003 reloads the history; onDestroy unregisters. The view model's
 * state LiveData is observed by a DispatchingCallback bound to this activity, and
 * getHistoryCodeData runs once at creation and again on each matching event. The home button
 * closes the screen, and the VIP button logs an analytics event and opens /app/SubscribeActivity.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.viewbinding.ScrollFormBinding;
import event.HistoryChangedEvent;
import app.createcode.CodeHistoryFragment;
import app.createcode.TextOcrHistoryFragment;
import app.createcode.TextTranslateHistoryFragment;
import app.ui.listener.BaseSheet;
import app.ui.listener.CodeHistoryTabListener;
import app.ui.listener.DispatchingCallback;
import app.viewmodel.CodeHistoryViewModel;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/CodeHistoryActivity")
public final class CodeHistoryActivity extends BaseSheet implements View.OnClickListener {

    /**
     * Page order: 0 is CodeHistoryFragment, 1 is TextOcrHistoryFragment and 2 is
     * TextTranslateHistoryFragment. historyType 102 opens index 1.
     */
    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList();

    /**
     * Starts at 100 and keeps that value if the "historyType" extra is absent; only 102 changes
     * the start page.
     */
    @Autowired()
    public int historyType = 100;
    /**
     * Set in onCreate after all seven views are found.
     */
    public ScrollFormBinding binding;
    public static final int DEFAULT_TYPE = 0;

    /**
     * The first call creates or fetches the CodeHistoryViewModel through the lazy below; later
     * calls return the same instance.
     */
    public final CodeHistoryViewModel getViewModel() {
        return (CodeHistoryViewModel) this.viewModel.getValue();
    }

    /**
     * Scoped to this activity's ViewModelStore through the nested providers, so it outlives
     * configuration changes as long as that store does.
     */
    @NotNull
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CodeHistoryViewModel.class),
            new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    @Nullable
    public Dialog dialog;

    /**
     * The checks run in order. A home id finishes the activity. Otherwise a VIP id logs the event
     * and navigates with vipShowType 0, and the activity stays open. A null view or any other id
     * does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        int targetId = R.id.iBtnHome;
        if (viewId == null || viewId != targetId) {
            targetId = R.id.iBtnVip;
            if (viewId != null && viewId == targetId) {
                AnalyticsLogger.getInstance(this).logEvent("历史页点击订阅",
                        "历史页点击订阅");
                ARouter.getInstance().build("/app/SubscribeActivity")
                        .withInt("vipShowType", 0).navigation();

            }
        } else {
            this.finish();
        }
    }

    /**
     * The chain of lookups stops at the first missing view, and i then holds that view's id, which
     * the exception at the end names.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_code_history, null,
                false);
        int i = R.id.aLCodeHistory;
        RelativeLayout thirdView = (RelativeLayout)
                ViewBindings.findChildViewById(rootView, i);
        if (thirdView != null) {

            i = R.id.iBtnHome;
            ImageButton firstView = (ImageButton) ViewBindings.findChildViewById(rootView, i);
            if (firstView != null) {
                i = R.id.iBtnVip;
                ImageButton secondView = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                if (secondView != null) {
                    i = R.id.rlMyBar;
                    RelativeLayout roundedRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                            i);
                    if (roundedRelativeLayout != null) {
                        i = R.id.tLCodeHistory;
                        TabLayout tertiaryView = (TabLayout) ViewBindings.findChildViewById(rootView, i);

                        if (tertiaryView != null) {
                            i = R.id.tvMyBarTitle;
                            RobotoRegularTextView titleText = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView,
                                    i);
                            if (titleText != null) {
                                i = R.id.vpCodeHistory;
                                ViewPager sixthField = (ViewPager) ViewBindings.findChildViewById(rootView, i);
                                if (sixthField != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    binding = new ScrollFormBinding(rootLayout, thirdView, firstView,
                                            secondView, roundedRelativeLayout, tertiaryView, titleText, sixthField);
                                    setContentView(binding.getLayoutRoot());
                                    // Injection comes before the historyType check below, which
                                    // reads the injected value.
                                    ARouter.getInstance().inject(this);

                                    // Registration happens only when every view was found, and
                                    // onDestroy undoes it, so events reach only a fully built
                                    // instance.
                                    EventBus.getDefault().register(this);
                                    ((ImageButton) binding.firstField).setOnClickListener(this);
                                    ((ImageButton) binding.secondField).setOnClickListener(this);

                                    fragments.add(new CodeHistoryFragment());
                                    fragments.add(new TextOcrHistoryFragment());
                                    fragments.add(new TextTranslateHistoryFragment());

                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);

                                    ((ViewPager) binding.sixthField).setAdapter(pagerAdapter);

                                    ViewPager pager = (ViewPager) binding.sixthField;
                                    TabLayout tabLayout = (TabLayout) binding.tertiaryView;
                                    // Page changes are reported to a CodeHistoryTabListener given
                                    // this activity and the tab layout, while tab taps move the
                                    // pager through the standard listener below.
                                    pager.addOnPageChangeListener(new CodeHistoryTabListener(this, tabLayout));

                                    TabLayout tabs = (TabLayout) binding.tertiaryView;
                                    ViewPager selectedPager = (ViewPager) binding.sixthField;
                                    tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(selectedPager));

                                    // setCurrentItem(1, false) jumps to the second page without a
                                    // scroll animation; any other value, including 100, leaves the
                                    // first page showing.
                                    if (historyType == 102) {
                                        ((ViewPager) binding.sixthField).setCurrentItem(1, false);
                                    }

                                    getViewModel().state
                                            .observe(this, new DispatchingCallback(this));

                                    // The first load; its results reach the screen only through
                                    // the state observer registered just above.
                                    getViewModel().getHistoryCodeData(this);

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        String err = "Missing required view with ID: ";
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException(err.concat(resourceName));
    }

    /**
     * Unregisters before the superclass teardown, so no event is delivered to this activity once
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread even when it is posted from a
     * background thread. Events whose type is not 10003 are ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )

    public final void onEvent(@NotNull HistoryChangedEvent event) {
        if (event.type == 10003) {
            getViewModel().getHistoryCodeData(this);
        }
    }

    /**
     * Function0 that returns the activity's default factory; the ViewModelLazy calls it only when
     * it first creates the view model.
     */
    public static final class DefaultFactoryProvider extends Lambda
            implements Function0 {
        public final ComponentActivity $this_viewModels;

        @NotNull
        @Override
        public Factory invoke() {
            Factory factory = $this_viewModels.getDefaultViewModelProviderFactory();
            return factory;
        }

        public DefaultFactoryProvider(ComponentActivity $receiver) {
            super(0);
            $this_viewModels = $receiver;
        }
    }

    /**
     * Function0 that returns the ViewModelStore in which the CodeHistoryViewModel is kept.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity $this_viewModels;

        @NotNull
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = $this_viewModels.getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity $receiver) {
            super(0);
            $this_viewModels = $receiver;
        }
    }
}
