/*
 * Shows a live preview of a styled code and lets the user edit, reset or save its style. onCreate
 * checks every required view, builds the binding, and injects contentStr and beautifyCodeBean from
 * the routing extras. It then fills in default settings when none arrived and asks
 * BeautifyCodeViewModel to render, with the bitmap coming back through an observer. Each option
 * opens a routed editor screen with the current settings, clear rebuilds the defaults, and
 * complete either requests storage permission or shows a rewarded-ad guide. The ad path finishes
 * in onEvent, which reacts to AdEvent codes 1001 then 1002 while showReward's flag is on.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import events.AdEvent;
import app.analytics.AnalyticsLogger;
import app.ui.listener.BaseSheet;
import app.callbacks.ActionDispatcher;
import app.dialog.DialogHelper;
import event.HistoryChangedEvent;
import app.qrcode.CaptureSettings;
import com.alibaba.android.arouter.launcher.ARouter;
import app.scanner.tools.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;
import app.scanner.tools.ScannerPrefs;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.ActivityBeautifyCodeBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewmodel.BeautifyCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Reachable through ARouter at this path; the editor screens it opens are routed the same way,
 * with the settings under the key beautifyCodeBean.
 */
@Route(path = "/app/BeautifyCodeActivity")
public final class BeautifyCodeActivity extends BaseSheet implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Last bitmap shown in the preview; the observer recycles it when a new one arrives, so a
     * replaced bitmap must not be drawn or kept anywhere else.
     */
    @Nullable
    public Bitmap codeBitmap;
    /**
     * Text of the code, injected from the extra of the same name; it starts empty and keeps its
     * value when the intent has no such extra.
     */
    @Autowired
    @NotNull
    public String contentStr = "";
    /**
     * Current style settings, injected from a serialized extra; when none arrives, a default
     * object is built from contentStr. The preview, the editor screens and the save path all read
     * this one object.
     */
    @Autowired
    @Nullable
    public CaptureSettings beautifyCodeBean;
    /**
     * Handed to the rewarded-ad guide dialog; its flag decides whether onEvent acts on ad events
     * at all.
     */
    @NotNull
    public ShowReward showReward;
    /**
     * Set by event 1001 and consumed by event 1002, so the permission request in onEvent runs only
     * when both arrive in that order while showReward's flag is on.
     */
    public boolean rewardPending;

    /**
     * Created on first getValue from this activity's ViewModelStore and default factory, so every
     * later read returns the same BeautifyCodeViewModel.
     */
    @NotNull
    public final Lazy viewModel;
    public ActivityBeautifyCodeBinding binding;

    public BeautifyCodeActivity() {
        super();
        BeautifyCodeActivity$FactoryProducer factoryProducer = new BeautifyCodeActivity$FactoryProducer(this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class),
                new BeautifyCodeActivity$StoreProducer(this), factoryProducer);
        showReward = new ShowReward();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(8192);
        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        View view = this.getLayoutInflater().inflate(R.layout.activity_beautify_code, (ViewGroup) null, false);
        int id;
        ConstraintLayout beautifyBottom;
        ImageButton backButton;
        ImageButton completeButton;
        View previewView;
        LinearLayout borderLayout;
        LinearLayout clearLayout;
        LinearLayout colorLayout;
        LinearLayout iconLayout;
        LinearLayout pointLayout;
        LinearLayout posterLayout;
        LinearLayout templateLayout;
        RelativeLayout adLayout;
        RelativeLayout myBarLayout;
        RobotoRegularTextView myBarTitle;
        // Each lookup records its id so a missing view can be reported below.
        if ((beautifyBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cLBeautifyBottom)) != null) {
            if ((backButton = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.iBtnBack)) != null) {
                if ((completeButton = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.iBtnComplete)) != null) {
                    if ((previewView = ViewBindings.findChildViewById(view, id = R.id.includedCodePreview)) != null) {
                        IncludedCodePreviewBinding includedCodePreviewBinding = IncludedCodePreviewBinding.bind(previewView);
                        if ((borderLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodeBorder)) != null) {
                            if ((clearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodeClear)) != null) {
                                if ((colorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodeColor)) != null) {
                                    if ((iconLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodeIcon)) != null) {
                                        if ((pointLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodePoint)) != null) {
                                            if ((posterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodePoster)) != null) {
                                                if ((templateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.lLBeautifyCodeTemplate)) != null) {
                                                    if ((adLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id = R.id.rlAd)) != null) {
                                                        if ((myBarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id = R.id.rlMyBar)) != null) {
                                                            if ((myBarTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id = R.id.tvMyBarTitle)) != null) {
                                                                // Reached only when every lookup above returned a
                                                                // view; any null falls out of the nested blocks to
                                                                // the exception at the end.
                                                                this.binding = new ActivityBeautifyCodeBinding((ConstraintLayout) view,
                                                                        beautifyBottom, backButton, completeButton,
                                                                        includedCodePreviewBinding, borderLayout,
                                                                        clearLayout, colorLayout, iconLayout,
                                                                        pointLayout, posterLayout,
                                                                        templateLayout, adLayout,
                                                                        myBarLayout, myBarTitle);
                                                                this.setContentView(this.binding.getRoot());
                                                                // 这个方法会注入 Autowired
                                                                ARouter.getInstance().inject(this);
                                                                // Paired with the unregister in onDestroy, so ad
                                                                // events stop reaching this screen once it is gone.
                                                                EventBus.getDefault().register(this);
                                                                // After the entry event is logged, the view model's
                                                                // bitmap is observed. Each new bitmap first recycles
                                                                // the one shown before and then becomes the preview,
                                                                // so only the latest one stays alive.
                                                                AnalyticsLogger.getInstance(this).logEvent("进入美化主页", "进入美化主页");
                                                                ((BeautifyCodeViewModel) this.viewModel.getValue()).codeBitmap.observe(this, bitmap -> { if (codeBitmap != null) codeBitmap.recycle(); codeBitmap = bitmap; binding.layoutPreview.imageView.setImageBitmap(bitmap); });
                                                                this.binding.iBtnComplete.setOnClickListener(this);
                                                                // Runs after injection, so defaults are built only
                                                                // when the intent carried no settings. The text
                                                                // comes from contentStr, and maxDecodeMillis and
                                                                // maxPictureSize come from the dp_180 and dp_15
                                                                // dimensions converted to whole pixels.
                                                                if (this.beautifyCodeBean == null) {
                                                                    this.beautifyCodeBean = new CaptureSettings();
                                                                    if (this.beautifyCodeBean != null) {
                                                                        this.beautifyCodeBean.colorEffect = this.contentStr;
                                                                    }

                                                                    this.beautifyCodeBean.maxDecodeMillis = this.getResources().getDimensionPixelSize(R.dimen.dp_180);
                                                                    if (this.beautifyCodeBean != null) {
                                                                        this.beautifyCodeBean.maxPictureSize = this.getResources().getDimensionPixelSize(R.dimen.dp_15);
                                                                    }
                                                                }

                                                                // Every option and the back button share onClick,
                                                                // which tells them apart by view id.
                                                                this.binding.lLBeautifyCodeBorder.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodeColor.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodePoint.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodeIcon.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodeTemplate.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodePoster.setOnClickListener(this);
                                                                this.binding.lLBeautifyCodeClear.setOnClickListener(this);
                                                                this.binding.iBtnBack.setOnClickListener(this);
                                                                // Settings are never null at this point, so the view
                                                                // model always renders the first preview here, and
                                                                // the result arrives through the observer above.
                                                                this.refreshCodePreview();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event is delivered while or after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull AdEvent adEvent) {
        // Codes other than 1001 and 1002 are ignored, and both act only while showReward's flag is
        // on.
        switch (adEvent.code) {
            case 1001: {
                if (this.showReward.isShowReward()) {
                    rewardPending = true;
                }
                break;
            }

            // The permission request runs only if 1001 came earlier. The pending mark and
            // showReward's flag are then cleared, so a repeated 1002 does nothing until the flag
            // is set again.
            case 1002: {
                if (this.showReward.isShowReward()) {
                    if (rewardPending) {
                        if (this.beautifyCodeBean != null) {
                            PermissionUtils.requestStoragePermission(this, new ActionDispatcher(this, this.beautifyCodeBean));
                        }
                        rewardPending = false;
                    }
                    this.showReward.setShowReward(false);
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // Without this, inject would read the extras of the intent that first started the activity
        // rather than the new one.
        this.setIntent(intent);
        ARouter.getInstance().inject(this);
        if (this.beautifyCodeBean == null) {
            this.beautifyCodeBean = new CaptureSettings();
            if (this.beautifyCodeBean != null) {
                this.beautifyCodeBean.colorEffect = this.contentStr;
            }

            this.beautifyCodeBean.maxDecodeMillis = this.getResources().getDimensionPixelSize(R.dimen.dp_180);
            if (this.beautifyCodeBean != null) {
                this.beautifyCodeBean.maxPictureSize = this.getResources().getDimensionPixelSize(R.dimen.dp_15);
            }
        }

        this.refreshCodePreview();
    }

    /**
     * Does nothing when there are no settings; otherwise the view model renders from them and
     * posts the bitmap to the observer set up in onCreate.
     */
    public final void refreshCodePreview() {
        if (this.beautifyCodeBean != null) {
            ((BeautifyCodeViewModel) this.viewModel.getValue()).getBeautifyCode(this, this.beautifyCodeBean, true);
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        // Boxed so that a null view maps to null, which falls through every branch below without
        // any action.
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        // The nested checks pick at most one branch by id: back, complete, one of the editor
        // options, or clear; an unmatched id does nothing.
        if (viewId == null || viewId != R.id.iBtnBack) {
            if (viewId == null || viewId != R.id.iBtnComplete) {
                if (viewId == null || viewId != R.id.lLBeautifyCodeColor) {
                    if (viewId == null || viewId != R.id.lLBeautifyCodePoint) {
                        if (viewId == null || viewId != R.id.lLBeautifyCodeIcon) {
                            if (viewId == null || viewId != R.id.lLBeautifyCodeBorder) {
                                if (viewId == null || viewId != R.id.lLBeautifyCodeTemplate) {
                                    if (viewId == null || viewId != R.id.lLBeautifyCodePoster) {
                                        // Clear replaces the settings with fresh defaults built as
                                        // in onCreate and re-renders, so all styling is dropped
                                        // while the text from contentStr is kept.
                                        if (viewId != null && viewId == R.id.lLBeautifyCodeClear) {
                                            AnalyticsLogger.getInstance(this).logEvent("美化_重置", "美化_重置");
                                            this.beautifyCodeBean = new CaptureSettings();
                                            if (this.beautifyCodeBean != null) {
                                                this.beautifyCodeBean.colorEffect = this.contentStr;
                                            }

                                            this.beautifyCodeBean.maxDecodeMillis = this.getResources().getDimensionPixelSize(R.dimen.dp_180);
                                            if (this.beautifyCodeBean != null) {
                                                this.beautifyCodeBean.maxPictureSize = this.getResources().getDimensionPixelSize(R.dimen.dp_15);
                                            }

                                            this.refreshCodePreview();
                                        }
                                    } else {
                                        // Each editor screen gets the settings object under
                                        // beautifyCodeBean, the key the injector reads. Unlike the
                                        // other options, the poster branch logs no analytics
                                        // event.
                                        ARouter.getInstance().build("/app/BeautifyCodePosterActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                                    }
                                } else {
                                    AnalyticsLogger.getInstance(this).logEvent("美化_模板", "美化_模板");
                                    ARouter.getInstance().build("/app/BeautifyCodeModuleActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                                }
                            } else {
                                AnalyticsLogger.getInstance(this).logEvent("美化_说明", "美化_说明");
                                ARouter.getInstance().build("/app/BeautifyCodeBorderActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                            }
                        } else {
                            AnalyticsLogger.getInstance(this).logEvent("美化_图标", "美化_图标");
                            ARouter.getInstance().build("/app/BeautifyCodeIconActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                        }
                    } else {
                        AnalyticsLogger.getInstance(this).logEvent("美化_码点", "美化_码点");
                        ARouter.getInstance().build("/app/BeautifyCodeDropActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                    }
                } else {
                    AnalyticsLogger.getInstance(this).logEvent("美化_颜色", "美化_颜色");
                    ARouter.getInstance().build("/app/BeautifyCodeColourActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
                }
            } else {
                AnalyticsLogger.getInstance(this).logEvent("美化_保存", "美化_保存");
                // When the is_vip preference is set, the storage permission request with an
                // ActionDispatcher for the current settings starts at once. Otherwise the
                // rewarded-ad guide opens, and onEvent makes the same request after the ad events
                // arrive.
                if (ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4)) {
                    if (this.beautifyCodeBean != null) {
                        PermissionUtils.requestStoragePermission(this, new ActionDispatcher(this, this.beautifyCodeBean));
                    }
                } else {
                    AnalyticsLogger.getInstance(this).logEvent("美化编辑页弹出订阅", "美化编辑页弹出订阅");
                    DialogHelper.INSTANCE.showGuideRewardedAd(this, this.showReward, 1);
                }
            }
        } else {
            // Back closes the screen without any further step.
            this.finish();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(@NotNull HistoryChangedEvent event) {
    }
}
