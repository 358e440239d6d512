package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.viewbinding.HomeBinding;
import app.viewbinding.IncludedCodePreviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.view.NoScrollViewPager;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.BaseSheet;
import app.ui.listener.BeautifyCodeTextWatcher;
import app.ui.listener.BeautifyIconClickListener;
import app.ui.listener.BeautifyIconImageCallback;
import app.ui.listener.ColorPickerClickListener;
import app.ui.listener.IconTabSelectedListener;

import app.adapter.BeautifyIconAdapter;
import app.adapter.BeautifyOptionAdapter;
import app.adapter.ViewListPagerAdapter;

import app.viewmodel.BeautifyCodeViewModel;

import app.qrcode.CaptureSettings;
import app.analytics.AnalyticsLogger;

import event.HistoryChangedEvent;

import androidx.viewbinding.ViewBindings;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import kotlin.collections.CollectionsKt;

/**
 * 美化二维码bar码的图标
 */
@Route(path = "/app/BeautifyCodeIconActivity")
public final class BeautifyCodeIconActivity extends BaseSheet implements View.OnClickListener {
    public static final int INITIAL_POSITION = 0;
    public HomeBinding binding;
    @NotNull
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this));
    @Nullable
    public Bitmap logoBitmap;
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean = new CaptureSettings();
    /**
     * Fifteen entries shown in a 7-column grid, giving rows of 7, 7 and 1. Entries 0 and 1 are the
     * prohibit and add items rather than ready-made logos.
     */
    @NotNull
    public final List<Integer> logoIcons = CollectionsKt.listOf(new Integer[]{
            R.drawable.ic_beautifypage_logo_prohibit,
            R.drawable.ic_beautifypage_logo_add,
            R.drawable.ic_beautifypage_logo_1,
            R.drawable.ic_beautifypage_logo_2,
            R.drawable.ic_beautifypage_logo_3,
            R.drawable.ic_beautifypage_logo_4,
            R.drawable.ic_beautifypage_logo_5,
            R.drawable.ic_beautifypage_logo_6,
            R.drawable.ic_beautifypage_logo_7,
            R.drawable.ic_beautifypage_logo_8,
            R.drawable.ic_beautifypage_logo_9,
            R.drawable.ic_beautifypage_logo_10,
            R.drawable.ic_beautifypage_logo_11,
            R.drawable.ic_beautifypage_logo_12,
            R.drawable.ic_beautifypage_logo_13
    });
    /**
     * Index-aligned with logoIcons, with 15 entries each. Slots 0 and 1 hold 0 because the
     * prohibit and add items have no large drawable. Add or remove entries in both lists together.
     */
    @NotNull
    public final List<Integer> bigLogoIcons = CollectionsKt.listOf(new Integer[]{
            0,
            0,
            R.drawable.ic_beautifypage_biglogo_1,
            R.drawable.ic_beautifypage_biglogo_2,
            R.drawable.ic_beautifypage_biglogo_3,
            R.drawable.ic_beautifypage_biglogo_4,
            R.drawable.ic_beautifypage_biglogo_5,
            R.drawable.ic_beautifypage_biglogo_6,
            R.drawable.ic_beautifypage_biglogo_7,
            R.drawable.ic_beautifypage_biglogo_8,
            R.drawable.ic_beautifypage_biglogo_9,
            R.drawable.ic_beautifypage_biglogo_10,
            R.drawable.ic_beautifypage_biglogo_11,
            R.drawable.ic_beautifypage_biglogo_12,
            R.drawable.ic_beautifypage_biglogo_13
    });
    /**
     * Swatch drawables for the text-logo color row. Color 9 comes first, then 1–8, then 10–16.
     */
    @NotNull
    public final List<Integer> solidColorIcons = CollectionsKt.listOf(new Integer[]{
            R.drawable.ic_rectangle_solid_color9,
            R.drawable.ic_rectangle_solid_color1,
            R.drawable.ic_rectangle_solid_color2,
            R.drawable.ic_rectangle_solid_color3,
            R.drawable.ic_rectangle_solid_color4,
            R.drawable.ic_rectangle_solid_color5,
            R.drawable.ic_rectangle_solid_color6,
            R.drawable.ic_rectangle_solid_color7,
            R.drawable.ic_rectangle_solid_color8,
            R.drawable.ic_rectangle_solid_color10,
            R.drawable.ic_rectangle_solid_color11,
            R.drawable.ic_rectangle_solid_color12,
            R.drawable.ic_rectangle_solid_color13,
            R.drawable.ic_rectangle_solid_color14,
            R.drawable.ic_rectangle_solid_color15,
            R.drawable.ic_rectangle_solid_color16
    });
    /**
     * Holds 16 entries, the same count as solidColorIcons.
     */
    @NotNull
    public final List<String> colorHexes = CollectionsKt.listOf(new String[]{
            "#FF000000",
            "#FF013479",
            "#FF0966E4",
            "#FF365F93",
            "#FF617891",
            "#FF4A8FE2",
            "#FF08777A",
            "#FF015441",
            "#FF407506",
            "#FF595959",
            "#FF6B5072",
            "#FFAE1519",
            "#FFD81E16",
            "#FFDA6024",
            "#FFFFC300",
            "#FFF103F3"
    });

    /**
     * Only resultCode is checked, so any request that returns 10001 is treated as a picked logo
     * image.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        // a custom image was picked for the code's logo
        if (resultCode == 10001) {
            // Stays null when no Intent comes back, and is stored in hintText as null.
            String imageUri = null;
            if (data != null) {
                imageUri = data.getStringExtra("imgUri");
            }
            // lineSpacing 14 marks a picked image here, while onCreate treats 13 as a text logo.
            // Other code that reads lineSpacing depends on these values.
            beautifyCodeBean.statusTop = 0;
            beautifyCodeBean.lineSpacing = 14;
            beautifyCodeBean.hintText = imageUri;
            AnalyticsLogger.getInstance(this).logEvent("美化图片添加自定义图片成功", "美化图片添加自定义图片成功");
            refreshIcon();
        }
        // Runs for every result, including the 10001 case that has already been handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back closes this screen. Complete opens BeautifyCodeActivity with the current bean but
     * leaves this activity open. A null view or any other id does nothing.
     */
    @Override
    public void onClick(@Nullable View v) {
        Integer viewId = v != null ? v.getId() : null;
        if (viewId == null || viewId != R.id.iBtnBack) {
            if (viewId != null && viewId == R.id.iBtnComplete) {
                AnalyticsLogger.getInstance(this).logEvent("保存美化图标", "保存美化图标");
                ARouter.getInstance().build("/app/BeautifyCodeActivity")
                        .withObject("beautifyCodeBean", beautifyCodeBean)
                        .navigation();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        final View inflate = getLayoutInflater().inflate(R.layout.activity_beautify_code_icon, null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view. Set it before each new lookup.
        int i = R.id.cLBeautifyBottom;
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cLBeautifyBottom);
        if (constraintLayout != null) {
            i = R.id.iBtnBack;
            final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnBack);
            if (imageButton != null) {
                i = R.id.iBtnComplete;
                final ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnComplete);
                if (imageButton2 != null) {
                    i = R.id.includedCodePreview;
                    final View requiredView = ViewBindings.findChildViewById(inflate, R.id.includedCodePreview);
                    if (requiredView != null) {
                        final IncludedCodePreviewBinding bind = IncludedCodePreviewBinding.bind(requiredView);
                        i = R.id.rlMyBar;
                        final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
                        if (relativeLayout != null) {
                            i = R.id.tLBeautifyCodeIcon;
                            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tLBeautifyCodeIcon);
                            if (tabLayout != null) {
                                i = R.id.tvMyBarTitle;
                                final RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                                if (robotoRegularTextView != null) {
                                    i = R.id.vpBeautifyCodeIcon;
                                    final NoScrollViewPager noScrollViewPager = (NoScrollViewPager) ViewBindings.findChildViewById(inflate, R.id.vpBeautifyCodeIcon);
                                    if (noScrollViewPager != null) {
                                        this.binding = new HomeBinding((ConstraintLayout) inflate, constraintLayout, imageButton, imageButton2, bind, relativeLayout, tabLayout, robotoRegularTextView, noScrollViewPager, 2);
                                        final View container = binding.getContainer();
                                        setContentView(container);
                                        ARouter.getInstance().inject(this);
                                        // Every registration here must be undone in onDestroy, or
                                        // the bus keeps a reference to the destroyed activity.
                                        EventBus.getDefault().register(this);
                                        ((BeautifyCodeViewModel) viewModel.getValue()).codeBitmap.observe(this, new BeautifyIconImageCallback(this, 0));
                                        binding.firstButton.setOnClickListener(this);

                                        // The page order sets the tab order: the icon grid is page
                                        // 0 and the text page is page 1.
                                        final ArrayList<View> pages = new ArrayList<>();
                                        final LayoutInflater from = LayoutInflater.from(this);
                                        final HomeBinding viewBinding = this.binding;
                                        final View inflate2 = from.inflate(R.layout.layout_beautify_code_icon_nor, viewBinding.viewPager, false);
                                        final RecyclerView rvBeautifyCodeIconNor = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.rvBeautifyCodeIconNor);
                                        if (rvBeautifyCodeIconNor == null) {
                                            final Resources resources = inflate2.getResources();
                                            final StringBuilder sb = new StringBuilder();
                                            sb.append("Missing required view with ID: ");
                                            sb.append(resources.getResourceName(R.id.rvBeautifyCodeIconNor));
                                            throw new NullPointerException(sb.toString());
                                        }
                                        // The layout's root must be a LinearLayout, or this cast
                                        // throws.
                                        final LinearLayout linearLayout = (LinearLayout) inflate2;
                                        final BeautifyIconAdapter adapter = new BeautifyIconAdapter(logoIcons);
                                        adapter.itemClickListener = new BeautifyIconClickListener(this);
                                        rvBeautifyCodeIconNor.setLayoutManager(new GridLayoutManager(this, 7));
                                        rvBeautifyCodeIconNor.setAdapter(adapter);
                                        final LayoutInflater from2 = LayoutInflater.from(this);
                                        final HomeBinding viewBinding2 = this.binding;
                                        final View inflate3 = from2.inflate(R.layout.layout_beautify_code_icon_text, viewBinding2.viewPager, false);
                                        final EditText editText = (EditText) ViewBindings.findChildViewById(inflate3, R.id.etBeautifyCodeIconText);
                                        if (editText == null) {
                                            final Resources resources2 = inflate3.getResources();
                                            final StringBuilder sb2 = new StringBuilder();
                                            sb2.append("Missing required view with ID: ");
                                            sb2.append(resources2.getResourceName(R.id.etBeautifyCodeIconText));
                                            throw new NullPointerException(sb2.toString());
                                        }
                                        final RecyclerView rvBeautifyCodeIconText = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.rvBeautifyCodeIconText);
                                        if (rvBeautifyCodeIconText == null) {
                                            final Resources resources3 = inflate3.getResources();
                                            final StringBuilder sb3 = new StringBuilder();
                                            sb3.append("Missing required view with ID: ");
                                            sb3.append(resources3.getResourceName(R.id.rvBeautifyCodeIconText));
                                            throw new NullPointerException(sb3.toString());
                                        }
                                        final LinearLayout linearLayout2 = (LinearLayout) inflate3;
                                        final BeautifyOptionAdapter adapter2 = new BeautifyIconAdapter(solidColorIcons);
                                        adapter2.itemClickListener = new ColorPickerClickListener(this);
                                        rvBeautifyCodeIconText.setLayoutManager(new LinearLayoutManager(0, false));
                                        rvBeautifyCodeIconText.setAdapter(adapter2);
                                        // restore the text of a previously made text logo
                                        if (beautifyCodeBean.lineSpacing == 13) {
                                            final String statusText = beautifyCodeBean.statusText;
                                            if (statusText != null) {
                                                editText.setText(statusText);
                                            }
                                        }
                                        // The watcher is added after the restored text is set, so
                                        // restoring an earlier text logo does not fire it.
                                        editText.addTextChangedListener(new BeautifyCodeTextWatcher(this));
                                        pages.add(linearLayout);
                                        pages.add(linearLayout2);

                                        final ViewListPagerAdapter adapter3 = new ViewListPagerAdapter(pages);
                                        final HomeBinding binding2 = this.binding;
                                        binding2.viewPager.setAdapter(adapter3);
                                        final HomeBinding viewBinding3 = this.binding;
                                        final ViewPager viewPager = viewBinding3.viewPager;
                                        viewPager.addOnPageChangeListener(new IconTabSelectedListener(this, viewBinding3.tabLayout));
                                        final HomeBinding viewBinding5 = this.binding;
                                        final TabLayout tabLayout2 = viewBinding5.tabLayout;
                                        final com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener viewPagerTabListener = new com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener(viewBinding5.viewPager);
                                        // addOnTabSelectedListener keeps this listener from being
                                        // added twice to the same TabLayout.
                                        tabLayout2.addOnTabSelectedListener(viewPagerTabListener);
                                        final HomeBinding viewBinding7 = this.binding;
                                        viewBinding7.secondButton.setOnClickListener(this);
                                        // Runs last, after the bitmap observer and both pages
                                        // exist, so the first preview has somewhere to go.
                                        refreshIcon();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views in the main layout is missing. i names that
        // view.
        final Resources resources4 = inflate.getResources();
        final StringBuilder sb4 = new StringBuilder();
        sb4.append("Missing required view with ID: ");
        sb4.append(resources4.getResourceName(i));
        throw new NullPointerException(sb4.toString());
    }

    /**
     * Pairs with the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the preview from the current beautifyCodeBean. Call it after every change to the
     * bean.
     */
    public final void refreshIcon() {
        ((BeautifyCodeViewModel) viewModel.getValue()).getBeautifyCode(BeautifyCodeIconActivity.this, beautifyCodeBean, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
    }
}
