package com.obsavel.qrscanner.mvvm.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.BeautifyIconAdapter;
import app.adapter.ViewListPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.viewbinding.HomeBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import kotlin.collections.CollectionsKt;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.qrcode.CaptureSettings;
import app.compat.Dispatcher;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.listener.BaseSheet;
import app.ui.listener.BeautifyCodeTabListener;
import app.ui.listener.BeautifyDropAdvancedClickListener;
import app.ui.listener.BeautifyDropInterestClickListener;
import app.ui.listener.BeautifyDropPickListener;
import app.ui.listener.BeautifyEyeBasicClickListener;
import app.ui.listener.BeautifyEyeInterestClickListener;
import app.viewmodel.BeautifyCodeViewModel;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.view.NoScrollViewPager;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Opened through ARouter by this path. The edited code settings arrive as the
 * "beautifyCodeBean" extra and leave the same way when the user taps complete.
 */
@Route(path = "/app/BeautifyCodeDropActivity")
public final class BeautifyCodeDropActivity extends BaseSheet implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate only after every required view of the main layout is found. Reading it
     * before then fails the Intrinsics check, which names "binding".
     */
    public HomeBinding binding;
    @Nullable
    public Bitmap previewBitmap;
    /**
     * Starts as a default CaptureSettings so the field holds an object before injection.
     * ARouter.inject in onCreate replaces it only when a SerializationService is registered.
     */
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean = new CaptureSettings();
    /**
     * Resolved on the first getValue() from this activity's ViewModelStore and default factory,
     * then cached. Later calls, including after a configuration change, get the same
     * BeautifyCodeViewModel.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    @NotNull
    public final List<Integer> pointChooseIcons;
    /**
     * Entry 0 is 0, not a drawable id. Its 5 entries stay index-aligned with the 5 in
     * pointChooseIcons.
     */
    @NotNull
    public final List<Integer> pointIcons;
    @NotNull
    public final List<Integer> liquefyCodeIcons;
    @NotNull
    public final List<Integer> tasteCodeIcons;
    @NotNull
    public final List<Integer> tasteCodeChooseIcons;
    /**
     * One group per entry of tasteCodeChooseIcons, 7 each. The first group holds 31 emoji, the
     * next two hold 3 and 4 icons, and the last four hold one icon each. taste_2, taste_4, taste_5
     * and taste_7 appear in more than one group.
     */
    @NotNull
    public final List<List<Integer>> tasteIconGroups;
    @NotNull
    public final List<Integer> eyeIcons;
    /**
     * Same length as eyeIcons, 11 entries, and entry 0 is 0 rather than a drawable. The same index
     * can therefore pick both the small and the big eye style.
     */
    @NotNull
    public final List<Integer> bigEyeIcons;
    @NotNull
    public final List<Integer> eyeTasteIcons;
    /**
     * Same length and order as eyeTasteIcons, 7 entries.
     */
    @NotNull
    public final List<Integer> bigEyeTasteIcons;

    /**
     * Builds only the lazy view model and the fixed icon tables. Views, window flags and intent
     * extras are touched only in onCreate.
     */
    public BeautifyCodeDropActivity() {
        super();
        // The store and factory getters run on the first getValue(), not here. That happens in
        // onCreate, after the activity is attached.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new BeautifyCodeDropActivity$ViewModelStoreGetter(this), new BeautifyCodeDropActivity$DefaultFactoryGetter(this));
        pointChooseIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepointchoose_1, R.drawable.ic_beautifypage_codepointchoose_2, R.drawable.ic_beautifypage_codepointchoose_3, R.drawable.ic_beautifypage_codepointchoose_4, R.drawable.ic_beautifypage_codepointchoose_5});
        pointIcons = CollectionsKt.listOf(new Integer[]{0, R.drawable.ic_beautifypage_codepoint_2, R.drawable.ic_beautifypage_codepoint_3, R.drawable.ic_beautifypage_codepoint_4, R.drawable.ic_beautifypage_codepoint_5});
        liquefyCodeIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepointchoose_liquefycode_0, R.drawable.ic_beautifypage_codepointchoose_liquefycode_1, R.drawable.ic_beautifypage_codepointchoose_liquefycode_2, R.drawable.ic_beautifypage_codepointchoose_liquefycode_3, R.drawable.ic_beautifypage_codepointchoose_liquefycode_4, R.drawable.ic_beautifypage_codepointchoose_liquefycode_5, R.drawable.ic_beautifypage_codepointchoose_liquefycode_6, R.drawable.ic_beautifypage_codepointchoose_liquefycode_7, R.drawable.ic_beautifypage_codepointchoose_liquefycode_8});
        tasteCodeIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_6_4, R.drawable.ic_beautifypage_codepoint_8_4, R.drawable.ic_beautifypage_codepoint_9_4, R.drawable.ic_beautifypage_codepoint_7_4});
        tasteCodeChooseIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepointchoose_tastecode_1, R.drawable.ic_beautifypage_codepointchoose_tastecode_2, R.drawable.ic_beautifypage_codepointchoose_tastecode_3, R.drawable.ic_beautifypage_codepointchoose_tastecode_4, R.drawable.ic_beautifypage_codepointchoose_tastecode_5, R.drawable.ic_beautifypage_codepointchoose_tastecode_6, R.drawable.ic_beautifypage_codepointchoose_tastecode_7});
        tasteIconGroups = CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_emoji_1, R.drawable.ic_beautifypage_codepoint_emoji_2, R.drawable.ic_beautifypage_codepoint_emoji_3, R.drawable.ic_beautifypage_codepoint_emoji_4, R.drawable.ic_beautifypage_codepoint_emoji_5, R.drawable.ic_beautifypage_codepoint_emoji_6, R.drawable.ic_beautifypage_codepoint_emoji_7, R.drawable.ic_beautifypage_codepoint_emoji_8, R.drawable.ic_beautifypage_codepoint_emoji_9, R.drawable.ic_beautifypage_codepoint_emoji_10, R.drawable.ic_beautifypage_codepoint_emoji_11, R.drawable.ic_beautifypage_codepoint_emoji_12, R.drawable.ic_beautifypage_codepoint_emoji_13, R.drawable.ic_beautifypage_codepoint_emoji_14, R.drawable.ic_beautifypage_codepoint_emoji_15, R.drawable.ic_beautifypage_codepoint_emoji_16, R.drawable.ic_beautifypage_codepoint_emoji_17, R.drawable.ic_beautifypage_codepoint_emoji_18, R.drawable.ic_beautifypage_codepoint_emoji_19, R.drawable.ic_beautifypage_codepoint_emoji_20, R.drawable.ic_beautifypage_codepoint_emoji_21, R.drawable.ic_beautifypage_codepoint_emoji_22, R.drawable.ic_beautifypage_codepoint_emoji_23, R.drawable.ic_beautifypage_codepoint_emoji_24, R.drawable.ic_beautifypage_codepoint_emoji_25, R.drawable.ic_beautifypage_codepoint_emoji_26, R.drawable.ic_beautifypage_codepoint_emoji_27, R.drawable.ic_beautifypage_codepoint_emoji_28, R.drawable.ic_beautifypage_codepoint_emoji_29, R.drawable.ic_beautifypage_codepoint_emoji_30, R.drawable.ic_beautifypage_codepoint_emoji_31}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_5, R.drawable.ic_beautifypage_codepoint_taste_6, R.drawable.ic_beautifypage_codepoint_taste_7}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_1, R.drawable.ic_beautifypage_codepoint_taste_2, R.drawable.ic_beautifypage_codepoint_taste_3, R.drawable.ic_beautifypage_codepoint_taste_4}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_4}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_5}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_2}), CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_codepoint_taste_7})});
        eyeIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_code_eye_1, R.drawable.ic_beautifypage_code_eye_2, R.drawable.ic_beautifypage_code_eye_3, R.drawable.ic_beautifypage_code_eye_4, R.drawable.ic_beautifypage_code_eye_5, R.drawable.ic_beautifypage_code_eye_6, R.drawable.ic_beautifypage_code_eye_7, R.drawable.ic_beautifypage_code_eye_8, R.drawable.ic_beautifypage_code_eye_9, R.drawable.ic_beautifypage_code_eye_10, R.drawable.ic_beautifypage_code_eye_11});
        bigEyeIcons = CollectionsKt.listOf(new Integer[]{0, R.drawable.ic_beautifypage_bigcode_eye_2, R.drawable.ic_beautifypage_bigcode_eye_3, R.drawable.ic_beautifypage_bigcode_eye_4, R.drawable.ic_beautifypage_bigcode_eye_5, R.drawable.ic_beautifypage_bigcode_eye_6, R.drawable.ic_beautifypage_bigcode_eye_7, R.drawable.ic_beautifypage_bigcode_eye_8, R.drawable.ic_beautifypage_bigcode_eye_9, R.drawable.ic_beautifypage_bigcode_eye_10, R.drawable.ic_beautifypage_bigcode_eye_11});
        eyeTasteIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_code_eye_taste_1, R.drawable.ic_beautifypage_code_eye_taste_2, R.drawable.ic_beautifypage_code_eye_taste_3, R.drawable.ic_beautifypage_code_eye_taste_4, R.drawable.ic_beautifypage_code_eye_taste_5, R.drawable.ic_beautifypage_code_eye_taste_6, R.drawable.ic_beautifypage_code_eye_taste_7});
        bigEyeTasteIcons = CollectionsKt.listOf(new Integer[]{R.drawable.ic_beautifypage_bigcode_eye_taste_1, R.drawable.ic_beautifypage_bigcode_eye_taste_2, R.drawable.ic_beautifypage_bigcode_eye_taste_3, R.drawable.ic_beautifypage_bigcode_eye_taste_4, R.drawable.ic_beautifypage_bigcode_eye_taste_5, R.drawable.ic_beautifypage_bigcode_eye_taste_6, R.drawable.ic_beautifypage_bigcode_eye_taste_7});
    }

    /**
     * Static so a caller holding just the activity can re-render the code from the current
     * beautifyCodeBean. It makes the same request onCreate ends with, so the result arrives
     * through the codeBitmap observer.
     */
    public static final void requestBeautifyData(BeautifyCodeDropActivity activity) {
        ((BeautifyCodeViewModel) activity.viewModel$delegate.getValue()).getBeautifyCode(activity, activity.beautifyCodeBean, false);
    }

    /**
     * A null view or an id other than the two buttons does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num != null && num.intValue() == R.id.iBtnBack) {
            finish();
        } else {
            if (num != null && num.intValue() == R.id.iBtnComplete) {
                // The same string is sent as both event name and value.
                AnalyticsLogger.getInstance(this).logEvent("保存美化码点", "保存美化码点");
                // The key must match the @Autowired field name on the receiving route. This
                // activity is not finished, so going back returns here.
                ARouter.getInstance().build("/app/BeautifyCodeActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: keep the screen out of screenshots and recents
        getWindow().addFlags(8192);
        // Inflated without a parent because its root becomes the content view. The root must be a
        // ConstraintLayout for HomeBinding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_beautify_code_drop, null, false);
        // viewId always holds the id being looked up. When a lookup returns null, the throw at the
        // end names that exact view.
        int viewId = R.id.cLBeautifyBottom;
        ConstraintLayout cLBeautifyBottom = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cLBeautifyBottom);
        if (cLBeautifyBottom != null) {
            viewId = R.id.iBtnBack;
            ImageButton iBtnBack = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnBack);
            if (iBtnBack != null) {
                viewId = R.id.iBtnComplete;
                ImageButton iBtnComplete = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnComplete);
                if (iBtnComplete != null) {
                    viewId = R.id.includedCodePreview;
                    View includedCodePreview = ViewBindings.findChildViewById(inflate, R.id.includedCodePreview);
                    if (includedCodePreview != null) {
                        IncludedCodePreviewBinding previewBinding = IncludedCodePreviewBinding.bind(includedCodePreview);
                        viewId = R.id.rlMyBar;
                        RelativeLayout rlMyBar = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
                        if (rlMyBar != null) {
                            viewId = R.id.tLBeautifyCodeDrop;
                            TabLayout tLBeautifyCodeDrop = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tLBeautifyCodeDrop);
                            if (tLBeautifyCodeDrop != null) {
                                viewId = R.id.tvMyBarTitle;
                                RobotoRegularTextView tvMyBarTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                                if (tvMyBarTitle != null) {
                                    viewId = R.id.vpBeautifyCodeDrop;
                                    NoScrollViewPager vpBeautifyCodeDrop = (NoScrollViewPager) ViewBindings.findChildViewById(inflate, R.id.vpBeautifyCodeDrop);
                                    if (vpBeautifyCodeDrop != null) {
                                        binding = new HomeBinding((ConstraintLayout) inflate, cLBeautifyBottom, iBtnBack, iBtnComplete, previewBinding, rlMyBar, tLBeautifyCodeDrop, tvMyBarTitle, vpBeautifyCodeDrop, 1);
                                        setContentView(binding.getRoot());
                                        // Must run before the getBeautifyCode call at the end of
                                        // this method, which reads beautifyCodeBean. Injecting
                                        // later would render the default settings instead of the
                                        // passed ones.
                                        ARouter.getInstance().inject(this);
                                        // Balanced by unregister in onDestroy. EventBus rejects
                                        // registering a class with no @Subscribe method, which
                                        // onEvent provides.
                                        EventBus.getDefault().register(this);
                                        ((BeautifyCodeViewModel) viewModel$delegate.getValue()).codeBitmap.observe(this, new Dispatcher(this));
                                        HomeBinding homeBinding = binding;
                                        if (homeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        homeBinding.firstButton.setOnClickListener(this);
                                        // The order pages are added sets their index: the drop
                                        // page is 0 and the eye page is 1.
                                        ArrayList<View> pagerViews = new ArrayList<>();
                                        LayoutInflater from = LayoutInflater.from(this);
                                        HomeBinding homeBinding2 = binding;
                                        if (homeBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Inflated against viewPager only for layout params. With
                                        // attachToRoot false, the page is not added here but
                                        // handed to the pager adapter below.
                                        View inflate2 = from.inflate(R.layout.layout_beautify_code_drop, homeBinding2.viewPager, false);
                                        // Like viewId, i names the missing view of this page in
                                        // the exception below.
                                        int i = R.id.rvBeautifyCodeDropEmoji;
                                        RecyclerView rvBeautifyCodeDropEmoji = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.rvBeautifyCodeDropEmoji);
                                        if (rvBeautifyCodeDropEmoji != null) {
                                            i = R.id.rvBeautifyCodeDropLiquefy;
                                            RecyclerView rvBeautifyCodeDropLiquefy = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.rvBeautifyCodeDropLiquefy);
                                            if (rvBeautifyCodeDropLiquefy != null) {
                                                i = R.id.rvBeautifyCodeDropNor;
                                                RecyclerView rvBeautifyCodeDropNor = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.rvBeautifyCodeDropNor);
                                                if (rvBeautifyCodeDropNor != null) {
                                                    // The page root itself is the page view, so the
                                                    // layout root must be a NestedScrollView.
                                                    NestedScrollView nestedScrollView = (NestedScrollView) inflate2;
                                                    // Each row gets its own adapter over its own icon
                                                    // list, and a listener that holds this activity.
                                                    BeautifyIconAdapter beautifyDropOptionAdapter = new BeautifyIconAdapter(this.pointChooseIcons);
                                                    beautifyDropOptionAdapter.itemClickListener = new BeautifyDropPickListener(this);
                                                    // 0 is LinearLayoutManager.HORIZONTAL, so each
                                                    // option row scrolls sideways and is not reversed.
                                                    rvBeautifyCodeDropNor.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                    rvBeautifyCodeDropNor.setAdapter(beautifyDropOptionAdapter);
                                                    BeautifyIconAdapter beautifyDropOptionAdapter2 = new BeautifyIconAdapter(this.liquefyCodeIcons);
                                                    beautifyDropOptionAdapter2.itemClickListener = new BeautifyDropAdvancedClickListener(this);
                                                    rvBeautifyCodeDropLiquefy.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                    rvBeautifyCodeDropLiquefy.setAdapter(beautifyDropOptionAdapter2);
                                                    BeautifyIconAdapter beautifyDropOptionAdapter3 = new BeautifyIconAdapter(this.tasteCodeChooseIcons);
                                                    beautifyDropOptionAdapter3.itemClickListener = new BeautifyDropInterestClickListener(this);
                                                    rvBeautifyCodeDropEmoji.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                    rvBeautifyCodeDropEmoji.setAdapter(beautifyDropOptionAdapter3);
                                                    LayoutInflater from2 = LayoutInflater.from(this);
                                                    HomeBinding homeBinding3 = binding;
                                                    if (homeBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Same as the drop page: params from viewPager,
                                                    // attached later by the pager adapter.
                                                    View inflate3 = from2.inflate(R.layout.layout_beautify_code_eye, homeBinding3.viewPager, false);
                                                    int i2 = R.id.rvBeautifyCodeEyeEmoji;
                                                    RecyclerView rvBeautifyCodeEyeEmoji = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.rvBeautifyCodeEyeEmoji);
                                                    if (rvBeautifyCodeEyeEmoji != null) {
                                                        i2 = R.id.rvBeautifyCodeEyeNor;
                                                        RecyclerView rvBeautifyCodeEyeNor = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.rvBeautifyCodeEyeNor);
                                                        if (rvBeautifyCodeEyeNor != null) {
                                                            // The eye page root must be a LinearLayout.
                                                            LinearLayout linearLayout = (LinearLayout) inflate3;
                                                            BeautifyIconAdapter beautifyEyeOptionAdapter = new BeautifyIconAdapter(this.eyeIcons);
                                                            beautifyEyeOptionAdapter.itemClickListener = new BeautifyEyeBasicClickListener(this);
                                                            rvBeautifyCodeEyeNor.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                            rvBeautifyCodeEyeNor.setAdapter(beautifyEyeOptionAdapter);
                                                            BeautifyIconAdapter beautifyEyeOptionAdapter2 = new BeautifyIconAdapter(this.eyeTasteIcons);
                                                            beautifyEyeOptionAdapter2.itemClickListener = new BeautifyEyeInterestClickListener(this);
                                                            rvBeautifyCodeEyeEmoji.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                            rvBeautifyCodeEyeEmoji.setAdapter(beautifyEyeOptionAdapter2);
                                                            pagerViews.add(nestedScrollView);
                                                            pagerViews.add(linearLayout);
                                                            ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pagerViews);
                                                            HomeBinding homeBinding4 = binding;
                                                            if (homeBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            homeBinding4.viewPager.setAdapter(pagerAdapter);
                                                            HomeBinding homeBinding5 = binding;
                                                            if (homeBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ViewPager viewPager = homeBinding5.viewPager;
                                                            TabLayout tabLayout = homeBinding5.tabLayout;
                                                            // Pager changes update the tabs. The tab listener
                                                            // below moves the pager, so both stay on the same
                                                            // index.
                                                            viewPager.addOnPageChangeListener(new BeautifyCodeTabListener(this, tabLayout));
                                                            HomeBinding homeBinding6 = binding;
                                                            if (homeBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TabLayout tabLayout2 = homeBinding6.tabLayout;
                                                            // Tab taps drive the pager. Together with the page
                                                            // listener above, this links both in each direction.
                                                            tabLayout2.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(homeBinding6.viewPager));
                                                            HomeBinding homeBinding7 = binding;
                                                            if (homeBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            homeBinding7.secondButton.setOnClickListener(this);
                                                            // Runs last, after injection and after the
                                                            // codeBitmap observer is attached, so the first
                                                            // render uses the passed settings and reaches the
                                                            // Dispatcher.
                                                            ((BeautifyCodeViewModel) viewModel$delegate.getValue()).getBeautifyCode(this, this.beautifyCodeBean, false);
                                                            return;
                                                        }
                                                    }
                                                    // Reached only when a required view of the eye page
                                                    // is missing. By then setContentView and the
                                                    // EventBus registration have already run.
                                                    String resourceName = inflate3.getResources().getResourceName(i2);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                        }
                                        // Reached only when a required view of the drop page is
                                        // missing. By then setContentView and the EventBus
                                        // registration have already run.
                                        String resourceName2 = inflate2.getResources().getResourceName(i);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a view of the main layout is missing. Nothing has been set on the window or
        // registered at this point.
        String resourceName3 = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }

    @Override
    public void onDestroy() {
        // Without this, EventBus keeps a reference to the activity after it is destroyed and can
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. The body only rejects a null event, but the method's presence
     * lets register() succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
