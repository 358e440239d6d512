package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.viewbinding.BeautifyModuleBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewbinding.ScannerBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.BaseSheet;
import app.ui.listener.HotTemplateClickListener;
import app.ui.listener.InterestTemplateClickListener;
import app.ui.listener.PosterTemplateClickListener;
import app.ui.listener.TabReselectAdapter;

import app.adapter.BeautifyOptionAdapter;
import app.adapter.BeautifyModuleAdapter;
import app.adapter.ViewListPagerAdapter;

import app.viewmodel.BeautifyCodeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.analytics.AnalyticsLogger;
import app.qrcode.CaptureSettings;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Intrinsics;
import observer.CodeBitmapObserver;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.viewbinding.ViewBindings;

/**
 * Template picker: three tabbed grids of template icons (hot, poster, interest) over a live code
 * preview. It edits beautifyCodeBean and passes it on to /app/BeautifyCodeActivity on completion.
 */
@Route(path = "/app/BeautifyCodeModuleActivity")
public final class BeautifyCodeModuleActivity
        extends BaseSheet
        implements View.OnClickListener {
    public static final int DEFAULT_INDEX;
    public ScannerBinding binding;
    /**
     * Replaced by ARouter.inject in onCreate. The instance set in the constructor only holds
     * until then, or stays if injection cannot run.
     */
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean;
    public @Nullable Bitmap previewBitmap;
    @NotNull
    public final Lazy<BeautifyCodeViewModel> viewModel;
    @NotNull
    public final List<Integer> hotIcons;
    @NotNull
    public final List<Integer> postIcons;
    @NotNull
    public final List<Integer> interestIcons;

    /**
     * Keeps only the content. Every other setting, including style and image, reverts to
     * CaptureSettings defaults. Size and margin become pixel values of dp_180 and dp_15 for the
     * current display density.
     */
    public static final void resetBeanDimensions(final BeautifyCodeModuleActivity activity) {
        final String content = activity.beautifyCodeBean.content;
        (activity.beautifyCodeBean = new CaptureSettings()).content = content;
        activity.beautifyCodeBean.codeSize = activity.getResources().getDimensionPixelSize(R.dimen.dp_180);
        activity.beautifyCodeBean.codeMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
    }

    @Override
    public void onActivityResult(final int n, final int n2, @Nullable final Intent intent) {
        // Only the result code is checked, so any request that returns 10001 lands here.
        if (n2 == 10001) {
            String stringExtra;
            // A null intent leaves imageUri null rather than failing.
            if (intent != null) {
                stringExtra = intent.getStringExtra("imgUri");
            } else {
                stringExtra = null;
            }
            final CaptureSettings bean = this.beautifyCodeBean;
            // The style index is reset to 0 whenever an image comes back, together with style type
            // 14.
            bean.styleIndex = 0;
            bean.styleType = 14;
            bean.imageUri = stringExtra;
            // The bean is changed before the redraw, so the preview reflects the new image.
            this.refreshPreview();
        }
        super.onActivityResult(n, n2, intent);
    }

    @Override
    public void onClick(@Nullable final View view) {
        // A null view, or any id other than back and complete, does nothing.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.iBtnBack) {
            this.finish();
        }
        else if (viewId != null && viewId.intValue() == R.id.iBtnComplete) {
            AnalyticsLogger.getInstance(this).logEvent("\u4fdd\u5b58\u7f8e\u5316\u6a21\u677f", "\u4fdd\u5b58\u7f8e\u5316\u6a21\u677f");
            // Sends the bean as it is now, with all edits made on this screen, under the same key
            // this activity reads its own bean from.
            ARouter.getInstance().build("/app/BeautifyCodeActivity").withObject("beautifyCodeBean", beautifyCodeBean).navigation();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It blocks screenshots and keeps the
        // window content out of screen recordings and recent-app thumbnails.
        this.getWindow().addFlags(8192);
        // Inflated with no parent. The root later becomes the content view.
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_beautify_code_module, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.cLBeautifyBottom;
        // missingId is set before each lookup, so the exception below names the first view that is
        // absent.
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cLBeautifyBottom);
        if (constraintLayout != null) {
            missingId = R.id.iBtnBack;
            final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnBack);
            if (imageButton != null) {
                missingId = R.id.iBtnComplete;
                final ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnComplete);
                if (imageButton2 != null) {
                    missingId = R.id.includedCodePreview;
                    final View h = ViewBindings.findChildViewById(inflate, R.id.includedCodePreview);
                    if (h != null) {
                        final IncludedCodePreviewBinding b = IncludedCodePreviewBinding.bind(h);
                        missingId = R.id.rlMyBar;
                        final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
                        if (relativeLayout != null) {
                            missingId = R.id.tLBeautifyCodeModel;
                            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tLBeautifyCodeModel);
                            if (tabLayout != null) {
                                missingId = R.id.tvMyBarTitle;
                                final RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                                if (robotoRegularTextView != null) {
                                    missingId = R.id.vpBeautifyCodeModel;
                                    final ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.vpBeautifyCodeModel);
                                    if (viewPager != null) {
                                        this.setContentView((this.binding = new ScannerBinding((ConstraintLayout) inflate, constraintLayout, imageButton, imageButton2, b, relativeLayout, tabLayout, robotoRegularTextView, viewPager)).getRootLayout());
                                        // Injection must run before refreshPreview at the end of
                                        // this method. Otherwise the preview is built from the
                                        // default bean instead of the routed one.
                                        ARouter.getInstance().inject(this);
                                        // Paired with unregister in onDestroy. Registering twice
                                        // without unregistering makes EventBus throw.
                                        EventBus.getDefault().register(this);
                                        this.viewModel.getValue().codeBitmap.observe(this, new CodeBitmapObserver(this));
                                        final ScannerBinding buttonBinding = this.binding;
                                        if (buttonBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        buttonBinding.actionButton.setOnClickListener(this);
                                        // One page per tab, each a three-column grid with its own
                                        // icon list and click listener.
                                        final ArrayList<View> list = new ArrayList<View>();
                                        final LayoutInflater from = LayoutInflater.from(this);
                                        final ScannerBinding binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The pager is passed only for layout params, with
                                        // attachToRoot false. ViewListPagerAdapter adds the page
                                        // itself.
                                        final BeautifyModuleBinding inflate2 = BeautifyModuleBinding.inflate(from, (ViewPager) binding.contentView, false);
                                        final BeautifyOptionAdapter beautifyModuleAdapter = new BeautifyModuleAdapter(this.hotIcons);
                                        beautifyModuleAdapter.itemClickListener = new HotTemplateClickListener(this);
                                        // With 3 columns, 9 hot icons fill 3 rows, 5 poster icons
                                        // take 2 rows with 2 in the last, and 4 interest icons
                                        // take 2 rows with 1 in the last.
                                        inflate2.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                        inflate2.recyclerView.setAdapter(beautifyModuleAdapter);
                                        final LayoutInflater from2 = LayoutInflater.from(this);
                                        final ScannerBinding binding2 = this.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        final BeautifyModuleBinding inflate3 = BeautifyModuleBinding.inflate(from2, (ViewPager) binding2.contentView, false);
                                        final BeautifyOptionAdapter beautifyModuleAdapter2 = new BeautifyModuleAdapter(this.postIcons);
                                        beautifyModuleAdapter2.itemClickListener = new PosterTemplateClickListener(this);
                                        inflate3.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                        inflate3.recyclerView.setAdapter(beautifyModuleAdapter2);
                                        final LayoutInflater from3 = LayoutInflater.from(this);
                                        final ScannerBinding binding3 = this.binding;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        final BeautifyModuleBinding inflate4 = BeautifyModuleBinding.inflate(from3, (ViewPager) binding3.contentView, false);
                                        final BeautifyOptionAdapter beautifyModuleAdapter3 = new BeautifyModuleAdapter(this.interestIcons);
                                        beautifyModuleAdapter3.itemClickListener = new InterestTemplateClickListener(this);
                                        inflate4.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                        inflate4.recyclerView.setAdapter(beautifyModuleAdapter3);
                                        // Add order is page order: hot, poster, interest. It has
                                        // to match the tab order.
                                        list.add(inflate2.getRoot());
                                        list.add(inflate3.getRoot());
                                        list.add(inflate4.getRoot());
                                        final ViewListPagerAdapter viewListPagerAdapter = new ViewListPagerAdapter(list);
                                        final ScannerBinding binding4 = this.binding;
                                        if (binding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ViewPager) binding4.contentView).setAdapter(viewListPagerAdapter);
                                        final ScannerBinding binding5 = this.binding;
                                        if (binding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        final ViewPager viewPager2 = (ViewPager) binding5.contentView;
                                        final TabLayout tabLayout2 = (TabLayout) binding5.fourthView;
                                        viewPager2.addOnPageChangeListener(new TabReselectAdapter(tabLayout2));
                                        final ScannerBinding binding6 = this.binding;
                                        if (binding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        final TabLayout tabLayout3 = (TabLayout) binding6.fourthView;
                                        // Selecting a tab moves the pager to the page at the same
                                        // position.
                                        final TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding6.contentView);
                                        tabLayout3.addOnTabSelectedListener(tabSelectedListener);
                                        final ScannerBinding binding7 = this.binding;
                                        if (binding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageButton) binding7.secondView).setOnClickListener(this);
                                        // The first preview is drawn only after injection and
                                        // observer setup, so its bitmap reaches the observer.
                                        this.refreshPreview();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Must come before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the preview from beautifyCodeBean. Callers change the bean first and then call
     * this.
     */
    public final void refreshPreview() {
        final BeautifyCodeViewModel value = viewModel.getValue();
        value.getBeautifyCode(this, beautifyCodeBean, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
    static {
        DEFAULT_INDEX = 0;
    }
    /**
     * Every field is set here, so beautifyCodeBean is never null before injection.
     */
    public BeautifyCodeModuleActivity() {
        super();
        this.beautifyCodeBean = new CaptureSettings();
        final ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // ViewModelLazy creates the view model on the first getValue. That call must wait until
        // onCreate, because the store provider needs an activity attached to its application.
        this.viewModel = new ViewModelLazy<BeautifyCodeViewModel>(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        // List order is grid order. Position 0 is the top-left cell.
        this.hotIcons = CollectionsKt.listOf(new Integer[] { R.drawable.ic_button_hot_1, R.drawable.ic_button_hot_2, R.drawable.ic_button_hot_3, R.drawable.ic_button_hot_4, R.drawable.ic_button_hot_5,
                R.drawable.ic_button_hot_6, R.drawable.ic_button_hot_7, R.drawable.ic_button_hot_8, R.drawable.ic_button_hot_9 });
        this.postIcons = CollectionsKt.listOf(new Integer[] { R.drawable.ic_button_post_1, R.drawable.ic_button_post_2, R.drawable.ic_button_post_3, R.drawable.ic_button_post_4, R.drawable.ic_button_post_5 });
        this.interestIcons = CollectionsKt.listOf(new Integer[] { R.drawable.ic_button_interest_1, R.drawable.ic_button_interest_2, R.drawable.ic_button_interest_3, R.drawable.ic_button_interest_4 });
    }
}
