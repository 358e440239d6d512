package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.g1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewListPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.dialog.CustomDialog;
import app.dialog.DialogButtonClickListener;
import app.dialog.PageHintListener;
import app.qrcode.CaptureSettings;
import app.scanner.tools.PermissionUtils;
import app.ui.listener.BaseSheet;
import app.ui.listener.PosterImageTarget;
import app.ui.listener.PosterPermissionCallback;
import app.viewbinding.ActivityWebBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewbinding.ScannerBinding;
import app.viewmodel.BeautifyCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obsavel.qrscanner.mvvm.ui.view.PosterDealView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Objects;

import com.permissionx.guolindev.PermissionMediator;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Poster screen: a picked image becomes the background behind the code, and the crop margins are
 * written into beautifyCodeBean before it is passed on to "/app/BeautifyCodeActivity".
 */
@Route(path = "/app/BeautifyCodePosterActivity")
public final class BeautifyCodePosterActivity extends BaseSheet implements View.OnClickListener {

    /**
     * Stays null until onCreate has found every required view; handlers that use it check for null
     * and throw first.
     */
    public ScannerBinding binding;

    /**
     * The ARouter injector replaces this from the "beautifyCodeBean" extra when a
     * SerializationService exists; otherwise this default instance stays.
     */
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean = new CaptureSettings();

    /**
     * Mode handed to PosterPermissionCallback when observing codeBitmap; the album button passes 1
     * instead.
     */
    public static final int defaultMode = 0;

    /**
     * Lazy: the view model is only built on the first getValue() and lives in this activity's
     * ViewModelStore.
     */
    @NotNull
    public final kotlin.Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this));

    /**
     * Result code 10001 carries the picked image URI in "imgUri"; any other result only goes to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 10001) {
            String imgUri = null;
            if (data != null) {
                imgUri = data.getStringExtra("imgUri");
            }
            // refreshDelay 21 with a non-null flashLabel is the state onCreate checks to reload
            // this image later.
            beautifyCodeBean.refreshDelay = 21;
            beautifyCodeBean.flashLabel = imgUri;
            // The builder is typed to Bitmap, so the resource handed to onResourceReady is cast to Bitmap.
            RequestBuilder<Bitmap> glideBuilder = Glide.with(this).asBitmap();
            glideBuilder.load(imgUri);
            glideBuilder.into(new com.bumptech.glide.request.target.CustomTarget() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "resource");
                    ScannerBinding binding = BeautifyCodePosterActivity.this.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PosterDealView posterDealView = (PosterDealView) binding.contentView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(posterDealView, "binding.pVBeautifyCodePost");
                    PosterDealView.updateLayout(posterDealView, null, bitmap, 0, 0, 0, 0, false, 65);
                }
            });
        }
        // Runs after the handling above, so super sees every result code, 10001 included.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.activity_beautify_code_poster, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.iBtnBack;
        ImageButton iBtnBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnBack);
        if (iBtnBack != null) {
            i = R.id.iBtnBeautifyCodePostChooseImg;
            ImageButton iBtnBeautifyCodePostChooseImg = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnBeautifyCodePostChooseImg);
            if (iBtnBeautifyCodePostChooseImg != null) {
                i = R.id.iBtnBeautifyCodePostClear;
                ImageButton iBtnBeautifyCodePostClear = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnBeautifyCodePostClear);
                if (iBtnBeautifyCodePostClear != null) {
                    i = R.id.iBtnComplete;
                    ImageButton iBtnComplete = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnComplete);
                    if (iBtnComplete != null) {
                        i = R.id.iBtnHelp;
                        ImageButton iBtnHelp = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnHelp);
                        if (iBtnHelp != null) {
                            i = R.id.pVBeautifyCodePost;
                            PosterDealView pVBeautifyCodePost = (PosterDealView) ViewBindings.findChildViewById(view, R.id.pVBeautifyCodePost);
                            if (pVBeautifyCodePost != null) {
                                i = R.id.rlMyBar;
                                RelativeLayout rlMyBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlMyBar);
                                if (rlMyBar != null) {
                                    i = R.id.tvMyBarTitle;
                                    RobotoRegularTextView tvMyBarTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvMyBarTitle);
                                    if (tvMyBarTitle != null) {
                                        // Only reached when all eight views exist, so binding is
                                        // never set partially.
                                        binding = new ScannerBinding((ConstraintLayout) view, iBtnBack, iBtnBeautifyCodePostChooseImg,
                                                iBtnBeautifyCodePostClear, iBtnComplete, iBtnHelp, pVBeautifyCodePost, rlMyBar, tvMyBarTitle);
                                        setContentView(binding.getRootLayout());
                                        ARouter.getInstance().inject(this);
                                        ((BeautifyCodeViewModel) viewModel.getValue()).codeBitmap.observe(this, new PosterPermissionCallback(this, defaultMode));

                                        // All five buttons share onClick, which dispatches on the
                                        // view ID.
                                        binding.actionButton.setOnClickListener(this);
                                        binding.secondView.setOnClickListener(this);
                                        binding.thirdView.setOnClickListener(this);
                                        binding.fourthView.setOnClickListener(this);
                                        binding.firstView.setOnClickListener(this);

                                        // Restores an earlier state: mode 20 needs a non-zero
                                        // exposureOffset and is posted 300 ms later on the main
                                        // looper; mode 21 needs a saved URI and reloads that image
                                        // straight away.
                                        if (beautifyCodeBean.refreshDelay == 20 && beautifyCodeBean.exposureOffset != 0) {
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.postDelayed(new g1_2(this), 300L);
                                        } else if (beautifyCodeBean.refreshDelay == 21 && beautifyCodeBean.flashLabel != null) {
                                            RequestBuilder<Bitmap> glideBuilder = Glide.with(this).asBitmap();
                                            glideBuilder.load(beautifyCodeBean.flashLabel);
                                            glideBuilder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(new PosterImageTarget(this));
                                        }
                                        AnalyticsLogger.getInstance(this).logEvent("美化_海报", "美化_海报");
                                        ((BeautifyCodeViewModel) viewModel.getValue()).getBeautifyCode(this, beautifyCodeBean, false);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; i is the ID of that view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(@Nullable View v) {
        // viewId is null when v is null; every branch checks for null before comparing, so the
        // Integer is never unboxed while null.
        Integer viewId = v != null ? v.getId() : null;

        if (viewId == null || viewId != R.id.iBtnBack) {
            if (viewId == null || viewId != R.id.iBtnBeautifyCodePostChooseImg) {
                if (viewId == null || viewId != R.id.iBtnComplete) {
                    if (viewId != null && viewId == R.id.iBtnHelp) {
                        AnalyticsLogger.getInstance(this).logEvent("美化海报点击帮助", "美化海报点击帮助");
                        IncludedCodePreviewBinding itemBinding;
                        IncludedCodePreviewBinding itemBinding1;
                        IncludedCodePreviewBinding itemBinding2;
                        // The help dialog is inflated and checked on every click, with the same
                        // missing-view exception as onCreate.
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_poster_help, null, false);
                        int i = R.id.cIndicator;
                        CircleIndicator modeCircleIndicator = (CircleIndicator) ViewBindings.findChildViewById(dialogView, R.id.cIndicator);
                        if (modeCircleIndicator != null) {
                            i = R.id.iBtnPosterHelpClose;
                            ImageButton iBtnPosterHelpClose = (ImageButton) ViewBindings.findChildViewById(dialogView, R.id.iBtnPosterHelpClose);
                            if (iBtnPosterHelpClose != null) {
                                i = R.id.tvPosterHelpDes;
                                RobotoRegularTextView tvPosterHelpDes = (RobotoRegularTextView) ViewBindings.findChildViewById(dialogView, R.id.tvPosterHelpDes);
                                if (tvPosterHelpDes != null) {
                                    i = R.id.vpPosterHelp;
                                    ViewPager vpPosterHelp = (ViewPager) ViewBindings.findChildViewById(dialogView, R.id.vpPosterHelp);
                                    if (vpPosterHelp != null) {
                                        LinearLayout linearLayout = (LinearLayout) dialogView;
                                        ActivityWebBinding activityWebBinding = new ActivityWebBinding(linearLayout, modeCircleIndicator, iBtnPosterHelpClose, tvPosterHelpDes, vpPosterHelp);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "dialogBinding.root");
                                        Dialog dialog = new CustomDialog(this, linearLayout);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // 80 is Gravity.BOTTOM, so the dialog is anchored to
                                            // the bottom of the screen.
                                            window.setGravity(80);
                                        }
                                        // Three pages, one per help image, kept in this order.
                                        ArrayList<View> pages = new ArrayList<>();
                                        LayoutInflater layoutInflater = LayoutInflater.from(this);
                                        IncludedCodePreviewBinding firstPage = IncludedCodePreviewBinding.inflate(layoutInflater, vpPosterHelp, false);
                                        ((ImageView) firstPage.imageView).setImageResource(R.drawable.ic_post_help_1);
                                        itemBinding = firstPage;
                                        IncludedCodePreviewBinding secondPage = IncludedCodePreviewBinding.inflate(LayoutInflater.from(this), vpPosterHelp, false);
                                        ((ImageView) secondPage.imageView).setImageResource(R.drawable.ic_post_help_2);
                                        itemBinding1 = secondPage;
                                        IncludedCodePreviewBinding thirdPage = IncludedCodePreviewBinding.inflate(LayoutInflater.from(this), vpPosterHelp, false);
                                        ((ImageView) thirdPage.imageView).setImageResource(R.drawable.ic_post_help_3);
                                        itemBinding2 = thirdPage;
                                        pages.add(itemBinding.getRoot());
                                        pages.add(itemBinding1.getRoot());
                                        pages.add(itemBinding2.getRoot());
                                        vpPosterHelp.setAdapter(new ViewListPagerAdapter(pages));
                                        vpPosterHelp.addOnPageChangeListener(new PageHintListener(activityWebBinding));
                                        // The adapter is set before setViewPager, so the indicator
                                        // can count the three pages.
                                        modeCircleIndicator.setViewPager(vpPosterHelp);
                                        iBtnPosterHelpClose.setOnClickListener(new DialogButtonClickListener(this, dialog, 4));
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                        String resourceName = dialogView.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else if (viewId != null && viewId == R.id.iBtnBeautifyCodePostClear) {
                        AnalyticsLogger.getInstance(this).logEvent("美化海报点击清除", "美化海报点击清除");
                        // Clearing sets mode 20 with a zero offset and no URI, so neither restore
                        // branch in onCreate matches afterwards.
                        beautifyCodeBean.refreshDelay = 20;
                        beautifyCodeBean.exposureOffset = 0;
                        beautifyCodeBean.flashLabel = null;
                        ScannerBinding binding = this.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PosterDealView posterDealView = (PosterDealView) binding.contentView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(posterDealView, "binding.pVBeautifyCodePost");
                        PosterDealView.updateLayout(posterDealView, null, null, 0, 0, 0, 0, true, 63);
                    }
                } else {
                    // Saving converts the crop margins from view pixels to bitmap pixels. Example:
                    // a 1080 px wide bitmap shown 540 px wide gives a scale of 2.0, so a crop top
                    // 100 px below the image top gives gridColor 200.
                    AnalyticsLogger.getInstance(this).logEvent("保存美化海报", "保存美化海报");
                    ScannerBinding binding = this.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PosterDealView posterDealView = (PosterDealView) binding.contentView;
                    CaptureSettings captureSettings = beautifyCodeBean;
                    Objects.requireNonNull(posterDealView);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captureSettings, "beautifyCodeBean");
                    Bitmap bitmap = posterDealView.backgroundBitmap;
                    // Without a background bitmap the four margin fields keep their earlier
                    // values, and navigation still happens.
                    if (bitmap != null) {
                        // Scale the crop margins from view pixels to bitmap pixels
                        float width = bitmap.getWidth() / ((float) (posterDealView.imageRect.right - posterDealView.imageRect.left));
                        captureSettings.gridColor = (int) (((float) (posterDealView.cropRect.top - posterDealView.imageRect.top)) * width);
                        captureSettings.focusAreaSize = (int) (((float) (posterDealView.cropRect.left - posterDealView.imageRect.left)) * width);
                        captureSettings.focusAreaStep = (int) (((float) (posterDealView.imageRect.right - posterDealView.cropRect.right)) * width);
                        captureSettings.gridAlpha = (int) (((float) (posterDealView.imageRect.bottom - posterDealView.cropRect.bottom)) * width);
                    }
                    // The bean is passed on with the margins just written.
                    ARouter.getInstance().build("/app/BeautifyCodeActivity").withObject("beautifyCodeBean", beautifyCodeBean).navigation();
                }
            } else {
                AnalyticsLogger.getInstance(this).logEvent("美化海报点击相册", "美化海报点击相册");
                // The album opens only through the storage permission request; the callback gets
                // mode 1.
                new PermissionMediator(this).permissions(PermissionUtils.getStoragePermissions()).request(new PosterPermissionCallback(this, 1));
            }
        } else {
            // Back just closes the screen; the bean is not passed on.
            finish();
        }
    }
}
