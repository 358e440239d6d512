/*
 * Runs the main camera screen. It binds the layout by hand, asks for camera permission when the
 * preview surface first appears, opens the camera through the inherited cameraManager, and
 * switches between QR scanning and text capture using the inherited timeout field. Decoded
 * barcodes and text arrive in onPictureDecoded, captured photos in onPhotoCaptured, and picked
 * images in loadImage, and each path ends with an ARouter navigation to a result, OCR or crop
 * screen. Taps stored in selectedTab and barcodes stored in scanResult are acted on again when
 * EventBus delivers an AdEvent, so onClick and onPictureDecoded share that state with onEvent.
 * onCreate must run first, since it fills binding, injects the @Autowired fields, registers with
 * EventBus and attaches the surface callback, while onResume starts a one-second timer and
 * restarts the preview and onPause cancels that timer.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.viewbinding.ActivityMainBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;
import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import ads.AdTextUtils;
import ads.AppOpenAdHolder;
import ads.ExitNativeAdLoader;
import ads.HomeBannerAd;
import ads.AdLoadingManager;
import ads.dispatch.AdTask;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import app.callbacks.ActionDispatcher;
import app.dialog.CustomDialog;
import app.dialog.RatingDialogClickListener;
import app.qrcode.BeepVibrator;
import app.qrcode.CaptureHandler;
import app.qrcode.CaptureActivity;
import camera.CameraManager;
import app.scanner.tools.ImageFiles;
import app.scanner.tools.OcrGuidePopup;
import app.scanner.tools.PermissionUtils;
import app.scanner.tools.ScannerPrefs;
import app.scanner.tools.TranslateLanguages;
import app.ui.listener.CameraZoomListener;
import app.ui.listener.ExitDialogListener;
import app.ui.listener.LayoutListener;
import app.ui.listener.MainScanCallback;
import app.ui.listener.MainTimerTask;
import app.viewmodel.MainViewModel;
import viewmodel.LanguageViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.launcher.ARouter;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.IntRef;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionMediator;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.zxing.Result;
import runtime.hook.ActivityHelper;
import runtime.hook.RuntimeProcessor;
import events.AdEvent;
import kotlin.Lazy;
import advert.AdManager;
import advert.VipGuard;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/MainActivity")
public final class MainActivity extends CaptureActivity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled by ARouter.inject and then overridden from saved state. When true, onCreate may show
     * the app-open ad. onSaveInstanceState always stores false, so a recreated activity skips that
     * ad.
     */
    @Autowired
    public boolean isLaunchEnter;
    /**
     * Assigned once in onCreate, after every required view was found. Each later access checks it
     * first and throws UninitializedPropertyAccessException if onCreate has not assigned it yet.
     */
    public ActivityMainBinding binding;

    /**
     * Image passed in by the launching intent. onResume loads it once and then sets it to null, so
     * a later resume does not decode it again.
     */
    @Autowired
    @Nullable
    public Uri imageUri;
    /**
     * Starts true so that only the first surfaceCreated asks for camera permission. surfaceCreated
     * clears it before the request is made.
     */
    public boolean cameraPermissionRequested;
    /**
     * MainViewModel scoped to this activity's ViewModelStore and created on first read through
     * getScanViewModel.
     */
    @NotNull
    public final Lazy scanViewModelLazy;
    /**
     * Last gated tap from onClick: 0 QR mode, 1 text mode, 2 translate, 3 create, 4 history, 5
     * beautify, and -1 before any tap. onEvent(AdEvent) with code 1005 performs the action for
     * this value, and -1 matches no case there.
     */
    public int selectedTab;
    /**
     * Barcode stored by onPictureDecoded before the interstitial decision, so that
     * onEvent(AdEvent) code 1006 can still open the result screen for it. It stays null until the
     * first barcode is decoded.
     */
    @Nullable
    public Result scanResult;
    /**
     * LanguageViewModel used only in onCreate, to fetch the translation language list when no list
     * is held yet.
     */
    @NotNull
    public final Lazy translateViewModelLazy;

    /**
     * Starting mode, copied into timeout by onCreate and onNewIntent. It defaults to 20000 and is
     * written to and read back from the saved instance state.
     */
    @Autowired
    public int enterType;
    /**
     * Timer for the current resumed period. onResume creates it and onPause cancels it and sets it
     * to null.
     */
    @Nullable
    public Timer timer;

    /**
     * Only sets field defaults. Each ViewModelLazy calls its store and factory references when
     * first read, so no view model exists until onCreate asks for one.
     */
    public MainActivity() {
        this.scanViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory);
        this.enterType = 20000;
        this.cameraPermissionRequested = true;
        this.selectedTab = -1;
        new ShowReward();
        this.translateViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LanguageViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Only result code 10001 is handled, and the request code is not checked. The "imgUri"
        // extra goes to loadImage, and a null intent passes null instead.
        if (resultCode == 10001) {
            this.loadImage(intent == null ? null : intent.getStringExtra("imgUri"));
        }

        // The superclass receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Each back press logs, builds a new exit dialog and returns. super.onBackPressed is never
        // called, so back alone does not close the activity.
        AnalyticsLogger.getInstance(this).logEvent("扫描页弹出退出弹窗", "扫描页弹出退出弹窗");
        // Handed to RatingDialogClickListener together with the dialog when the exit button is
        // wired below.
        ExitDialogListener listener = new ExitDialogListener(this);
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The dialog layout is inflated with no parent and bound by hand. missingId tracks the
        // view being looked up, so the exception at the end names the one that was absent.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);

        int missingId = R.id.btnExit;
        Button btnExit = (Button) ViewBindings.findChildViewById(inflate, R.id.btnExit);
        if (btnExit != null) {
            missingId = R.id.rlAd;
            RelativeLayout rlAd = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd);
            if (rlAd != null) {
                LinearLayout dialogRoot = (LinearLayout) inflate;
                Intrinsics.checkNotNullExpressionValue(dialogRoot, "dialogBinding.root");
                CustomDialog dialog = new CustomDialog(this, dialogRoot);
                // Throws NullPointerException if AdManager has no instance. The value is not used
                // otherwise.
                Objects.requireNonNull(AdManager.getInstance());
                // Ad area priority: VIP users get none, then a loaded exit native ad, then a
                // loaded home banner. When neither ad is loaded, rlAd keeps the visibility given
                // in the layout.
                if (ScannerPrefs.getBooleanOrDefault(this, "is_vip")) {
                    rlAd.setVisibility(View.GONE);
                } else if (ExitNativeAdLoader.getInstance().loaded) {
                    NativeAd nativeAd = ExitNativeAdLoader.getInstance().nativeAd;
                    if (nativeAd != null) {
                        String adUnitId = ExitNativeAdLoader.getInstance().adUnitId;
                        // A new NativeAdView is inflated for each dialog. Its headline, body, icon
                        // and media views are registered before setNativeAd, so the ad is bound to
                        // views that already exist.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.item_admob_big_scanner, null);
                        adView.setHeadlineView(adView.findViewById(R.id.tv_ad_name));
                        adView.setBodyView(adView.findViewById(R.id.tv_ad_paper));
                        adView.setIconView(adView.findViewById(R.id.iv_ad_cover));
                        adView.setMediaView((MediaView) adView.findViewById(R.id.iv_ad_image));
                        if (adView.getHeadlineView() != null) {
                            ((TextView) adView.getHeadlineView()).setText(AdTextUtils.orEmpty("" + nativeAd.getHeadline(), "admob", adUnitId));
                        }
                        if (adView.getBodyView() != null) {
                            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                        }
                        if (adView.getIconView() != null) {
                            // A bundled placeholder image is used when the ad provides no icon.
                            if (nativeAd.getIcon() != null) {
                                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                            } else {
                                ((ImageView) adView.getIconView()).setImageResource(R.drawable.exit_empty_photo);
                            }
                        }

                        adView.setCallToActionView(adView.findViewById(R.id.btn_fb_install));
                        adView.setNativeAd(nativeAd);
                        // Clears whatever the dialog layout put in rlAd before inserting the ad
                        // view.
                        rlAd.removeAllViews();
                        rlAd.addView(adView);
                        rlAd.setVisibility(View.VISIBLE);
                    } else {
                        rlAd.setVisibility(View.GONE);
                    }

                    // Runs whenever the loaded flag was set, even when nativeAd was null. It
                    // starts a new load with the loader's own ad type and an empty string.
                    ExitNativeAdLoader.getInstance().loadNativeAd(this, ExitNativeAdLoader.getInstance().adType, "");
                } else if (HomeBannerAd.getInstance().loaded) {
                    // Fallback when no exit native ad is loaded. The shared banner view is moved
                    // into this dialog.
                    ViewGroup bannerView = HomeBannerAd.getInstance().adView;
                    if (bannerView != null) {
                        rlAd.removeAllViews();

                        // A View can have only one parent, so the banner is first removed from its
                        // current container. With no parent, the call throws and the exception is
                        // only printed.
                        try {
                            ((ViewGroup) bannerView.getParent()).removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        rlAd.addView(bannerView);
                        rlAd.setVisibility(View.VISIBLE);
                    }
                }

                // The exit button is routed through RatingDialogClickListener, which is given both
                // the dialog and the exit listener.
                btnExit.setOnClickListener(new RatingDialogClickListener(this, dialog, listener));
                Window window = dialog.getWindow();
                if (window != null) {
                    // 0x50 is Gravity.BOTTOM, so the dialog window sits at the bottom of the
                    // screen.
                    window.setGravity(0x50);
                }

                dialog.show();
                return;
            }
        }
        // Reached only when btnExit or rlAd is absent. missingId then names the failed lookup, for
        // example R.id.rlAd if the button was found but the ad container was not.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, which matches no branch, so the call does nothing.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.btnMainChooseImg) {
            // Choosing an image first requests the storage permissions listed by PermissionUtils.
            // The MainScanCallback built with 1 receives the outcome.
            PermissionMediator requester = new PermissionMediator(this);
            String[] permissions = PermissionUtils.getStoragePermissions();
            requester.permissions(Arrays.copyOf(permissions, permissions.length)).request(new MainScanCallback(this, 1));
        } else if (viewId != null && viewId == R.id.tvMainShowQr) {
            // Gated features store selectedTab before VipGuard.checkAccess. When the check returns
            // true, the tap stops here, and onEvent(AdEvent) performs the same action if an event
            // with code 1005 arrives.
            this.selectedTab = 0;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            // Mode switches are logged only after the guard lets the tap through.
            AnalyticsLogger.getInstance(this).logEvent("扫描页切换为二维码模式", "扫描页切换为二维码模式");
            // Switches to QR mode, and updateModeView redraws the buttons and the mask for it.
            timeout = 20000;
            updateModeView();
        } else if (viewId != null && viewId == R.id.tvMainShowText) {
            this.selectedTab = 1;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            AnalyticsLogger.getInstance(this).logEvent("扫描页切换为拍图识字模式", "扫描页切换为拍图识字模式");
            // Switches to text mode. updateModeView restores the auto toggle's look from its tag.
            timeout = 20001;
            updateModeView();
            // The OCR guide is shown only on the first entry into text mode. The flag is written
            // before the popup, so the guide is not offered again even if showing it fails.
            if (!ScannerPrefs.getBooleanOrDefault(this, "is_ocr_guide", false, 4)) {
                ScannerPrefs.putBoolean2(this, "is_ocr_guide", true);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                ConstraintLayout bottomLayout = this.binding.cLMainBottom;
                Intrinsics.checkNotNullExpressionValue(bottomLayout, "binding.cLMainBottom");
                OcrGuidePopup.showOcrGuide(this, bottomLayout);
            }
        } else if (viewId != null && viewId == R.id.lLMainCreate) {
            // Create, beautify, translate and history log before the guard, unlike the mode
            // switches.
            AnalyticsLogger.getInstance(this).logEvent("扫描页点击创建", "扫描页点击创建");
            this.selectedTab = 3;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            ARouter.getInstance().build("/app/CreateCodeActivity").navigation();
        } else if (viewId != null && viewId == R.id.lLMainBeautify) {
            AnalyticsLogger.getInstance(this).logEvent("扫描页点击美化", "扫描页点击美化");
            this.selectedTab = 5;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            ARouter.getInstance().build("/app/CreateCodeActivity").withBoolean("isBeautify", true).navigation();
        } else if (viewId != null && viewId == R.id.lLMainTran) {
            AnalyticsLogger.getInstance(this).logEvent("扫描页点击翻译", "扫描页点击翻译");
            this.selectedTab = 2;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            ARouter.getInstance().build("/app/TextTranslateActivity").navigation();
        } else if (viewId != null && viewId == R.id.btnMainHistory) {
            AnalyticsLogger.getInstance(this).logEvent("扫描页点击历史", "扫描页点击历史");
            this.selectedTab = 4;
            if (VipGuard.checkAccess(this)) {
                return;
            }
            // History opens with type 102 in text mode (20001) and 100 otherwise.
            ARouter.getInstance().build("/app/CodeHistoryActivity").withInt("historyType", timeout == 20001 ? 102 : 100).navigation();
        } else if (viewId != null && viewId == R.id.btnMainAuto) {
            // The auto toggle reacts only in text mode. In QR mode updateModeView gives it the
            // ic_home_auto_dis background and taps here do nothing.
            if (timeout == 20001) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // The tag flips between 0 and 1. Tag 1, set first in onCreate, selects
                // btnMainTakePic and clears flashOn, and tag 0 unselects it and sets flashOn. Any
                // other tag, including null, changes nothing.
                Object tag = this.binding.btnMainAuto.getTag();
                if (Intrinsics.areEqual(tag, 0)) {
                    AnalyticsLogger.getInstance(this).logEvent("扫描页识字关闭自动模式", "扫描页识字关闭自动模式");
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainAuto.setTag(1);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainAuto.setBackgroundResource(R.drawable.ic_home_auto_use);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainTakePic.setSelected(true);
                    flashOn = false;
                } else if (Intrinsics.areEqual(tag, 1)) {
                    AnalyticsLogger.getInstance(this).logEvent("扫描页识字开启自动模式", "扫描页识字开启自动模式");
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainAuto.setTag(0);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainAuto.setBackgroundResource(R.drawable.ic_home_auto_nor);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    this.binding.btnMainTakePic.setSelected(false);
                    flashOn = true;
                }
            }
        } else if (viewId != null && viewId == R.id.btnMainTakePic) {
            // Capture works only while the button is selected, which happens with tag 1 in text
            // mode, and while the camera holder exists.
            if (view.isSelected()) {
                CameraManager manager = this.cameraManager;
                if (manager != null && manager.cameraHolder != null) {
                    AnalyticsLogger.getInstance(this).logEvent("扫描页识字点击拍摄", "扫描页识字点击拍摄");

                    // Camera.takePicture throws a RuntimeException when capture cannot start, for
                    // example with no running preview. The exception is printed and the tap is
                    // dropped. Results come back through the three inherited callbacks.
                    try {
                        ((Camera) this.cameraManager.cameraHolder.camera).takePicture(this.shutterCallback, this.pictureCallback, this.rawPictureCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (viewId != null && viewId == R.id.btnMainHome) {
            AnalyticsLogger.getInstance(this).logEvent("扫描页点击主页", "扫描页点击主页");
            // This route passes the activity as the navigation context. The other routes use
            // ARouter's default context.
            ARouter.getInstance().build("/app/HomeActivity").navigation(this);
        } else if (viewId != null && viewId == R.id.btnMainSetting) {
            // Settings taps are logged under a different event name in each mode.
            if (timeout == 20000) {
                AnalyticsLogger.getInstance(this).logEvent("扫描页点击设置", "扫描页点击设置");
            } else {
                AnalyticsLogger.getInstance(this).logEvent("扫描页识字点击设置", "扫描页识字点击设置");
            }

            ARouter.getInstance().build("/app/SettingActivity").navigation();
        } else if (viewId != null && viewId == R.id.btnMainFlashLight) {
            // The flash button's selected state mirrors the torch. A tap requests the opposite
            // state, applies it to the camera and then stores it on the button. Example: an
            // unselected button leads to setTorch(true) and the button becomes selected.
            boolean torchOn = !view.isSelected();
            this.cameraManager.setTorch(torchOn);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainFlashLight.setSelected(torchOn);
            if (torchOn) {
                if (timeout == 20000) {
                    AnalyticsLogger.getInstance(this).logEvent("将手电筒切换为打开", "将手电筒切换为打开");
                } else {
                    AnalyticsLogger.getInstance(this).logEvent("扫描页识字打开手电筒", "扫描页识字打开手电筒");
                }
            } else if (timeout == 20000) {
                AnalyticsLogger.getInstance(this).logEvent("将手电筒切换为关闭", "将手电筒切换为关闭");
            } else {
                AnalyticsLogger.getInstance(this).logEvent("扫描页识字关闭手电筒", "扫描页识字关闭手电筒");
            }
        } else if (viewId != null && viewId == R.id.cMVMain) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Tapping the mask view applies the torch state held by the flash button again, so the
            // camera and the button stay in step.
            boolean selected = this.binding.btnMainFlashLight.isSelected();
            this.cameraManager.setTorch(selected);
        } else if (viewId != null && viewId == R.id.iBtnVip) {
            if (timeout == 20000) {
                AnalyticsLogger.getInstance(this).logEvent("扫描页点击订阅", "扫描页点击订阅");
            } else {
                AnalyticsLogger.getInstance(this).logEvent("扫描页识字点击订阅", "扫描页识字点击订阅");
            }

            // Opens the subscription screen with vipShowType 0 from either mode.
            ARouter.getInstance().build("/app/SubscribeActivity").withInt("vipShowType", 0).navigation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set before each lookup, so after a break the exception below the block
        // reports exactly the id that was not found.
        int missingId;
        // Binds the layout views; leaves the block at the first missing view
        bind:
        {
            missingId = R.id.btnMainAuto;
            Button btnMainAuto = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainAuto);
            if (btnMainAuto == null) {
                break bind;
            }
            missingId = R.id.btnMainChooseImg;
            Button btnMainChooseImg = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainChooseImg);
            if (btnMainChooseImg == null) {
                break bind;
            }
            missingId = R.id.btnMainFlashLight;
            Button btnMainFlashLight = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainFlashLight);
            if (btnMainFlashLight == null) {
                break bind;
            }
            missingId = R.id.btnMainHistory;
            Button btnMainHistory = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainHistory);
            if (btnMainHistory == null) {
                break bind;
            }
            missingId = R.id.btnMainHome;
            Button btnMainHome = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainHome);
            if (btnMainHome == null) {
                break bind;
            }
            missingId = R.id.btnMainSetting;
            Button btnMainSetting = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainSetting);
            if (btnMainSetting == null) {
                break bind;
            }
            missingId = R.id.btnMainTakePic;
            Button btnMainTakePic = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMainTakePic);
            if (btnMainTakePic == null) {
                break bind;
            }
            missingId = R.id.cLMainBottom;
            ConstraintLayout cLMainBottom = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cLMainBottom);
            if (cLMainBottom == null) {
                break bind;
            }
            missingId = R.id.cLMainOpt;
            ConstraintLayout cLMainOpt = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cLMainOpt);
            if (cLMainOpt == null) {
                break bind;
            }
            missingId = R.id.cMVMain;
            CameraMaskView cMVMain = (CameraMaskView) ViewBindings.findChildViewById(inflate, R.id.cMVMain);
            if (cMVMain == null) {
                break bind;
            }
            missingId = R.id.fLScanBox;
            FrameLayout fLScanBox = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fLScanBox);
            if (fLScanBox == null) {
                break bind;
            }
            missingId = R.id.iBtnVip;
            Button iBtnVip = (Button) ViewBindings.findChildViewById(inflate, R.id.iBtnVip);
            if (iBtnVip == null) {
                break bind;
            }
            missingId = R.id.ivScanBox;
            ImageView ivScanBox = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivScanBox);
            if (ivScanBox == null) {
                break bind;
            }
            missingId = R.id.lLMainBeautify;
            LinearLayout lLMainBeautify = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLMainBeautify);
            if (lLMainBeautify == null) {
                break bind;
            }
            missingId = R.id.lLMainCreate;
            LinearLayout lLMainCreate = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLMainCreate);
            if (lLMainCreate == null) {
                break bind;
            }
            missingId = R.id.lLMainTran;
            LinearLayout lLMainTran = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lLMainTran);
            if (lLMainTran == null) {
                break bind;
            }
            missingId = R.id.rlAd;
            RelativeLayout rlAd = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd);
            if (rlAd == null) {
                break bind;
            }
            missingId = R.id.rlMainTitle;
            RelativeLayout rlMainTitle = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMainTitle);
            if (rlMainTitle == null) {
                break bind;
            }
            missingId = R.id.surfaceViewMain;
            SurfaceView surfaceViewMain = (SurfaceView) ViewBindings.findChildViewById(inflate, R.id.surfaceViewMain);
            if (surfaceViewMain == null) {
                break bind;
            }
            missingId = R.id.tvMainShowQr;
            RobotoRegularTextView tvMainShowQr = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMainShowQr);
            if (tvMainShowQr == null) {
                break bind;
            }
            missingId = R.id.tvMainShowText;
            RobotoRegularTextView tvMainShowText = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMainShowText);
            if (tvMainShowText == null) {
                break bind;
            }

            // All views were found, so the root is cast and the binding is built in the
            // constructor's parameter order. setContentView then shows this same inflated tree.
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new ActivityMainBinding(root, btnMainAuto, btnMainChooseImg, btnMainFlashLight,
                    btnMainHistory, btnMainHome, btnMainSetting, btnMainTakePic,
                    cLMainBottom, cLMainOpt, cMVMain, fLScanBox,
                    iBtnVip, ivScanBox, lLMainBeautify, lLMainCreate,
                    lLMainTran, rlAd, rlMainTitle, surfaceViewMain, tvMainShowQr,
                    tvMainShowText);
            this.setContentView(root);
            // Injection runs before the saved-state reads below, which override isLaunchEnter and
            // enterType after a recreation.
            ARouter.getInstance().inject(this);
            // Pairs with the unregister in onDestroy. Neither onEvent method receives events
            // before this line.
            EventBus.getDefault().register(this);
            if (savedInstanceState != null) {
                this.enterType = savedInstanceState.getInt("enterType");
                this.isLaunchEnter = savedInstanceState.getBoolean("isLaunchEnter");
            }

            // First read of the scan view model, which creates it and starts its ad loading.
            this.getScanViewModel().initLoadAd(this);
            Window statusWindow = this.getWindow();
            // Window inset handling is split at API level 30 inside WindowCompat.
            WindowCompat.setDecorFitsSystemWindows(statusWindow, false);
            Window window = this.getWindow();
            View decorView = this.getWindow().getDecorView();
            // Paired with drawing behind the system bars, this hides the inset types in mask 2
            // through the compat controller.
            new WindowInsetsControllerCompat(window, decorView).hide(2);
            // A transparent status bar lets the camera preview show behind it.
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent));

            // Results of analyzeBitmap, which loadImage starts in QR mode, come back through this
            // observer.
            this.getScanViewModel().analyzeResult.observe(this, new MainScanCallback(this, 0));

            // The starting mode comes from the intent or saved state. If neither set it, enterType
            // keeps the constructor's 20000.
            this.timeout = this.enterType;
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            SurfaceHolder holder = this.binding.surfaceViewMain.getHolder();
            Intrinsics.checkNotNullExpressionValue(holder, "binding.surfaceViewMain.holder");
            // This activity becomes the surface callback, so the camera opens from surfaceCreated
            // once the surface exists and not here.
            holder.addCallback(this);

            // Glide plays the animated scan-box drawable inside ivScanBox.
            RequestBuilder<Drawable> gifRequest = Glide.with(this).load(R.drawable.ic_home_scan_gif);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            gifRequest.into(this.binding.ivScanBox);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainChooseImg.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // CameraZoomListener receives zoom gestures from the mask view that lies over the
            // preview.
            this.binding.cMVMain.setZoomListener(new CameraZoomListener(this));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The tag must be set before updateModeView, which reads it in text mode. With no tag,
            // neither auto branch would apply.
            this.binding.btnMainAuto.setTag(1);
            this.updateModeView();
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowText.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowQr.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainAuto.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainSetting.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainFlashLight.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.iBtnVip.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainTakePic.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainHome.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.lLMainCreate.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.lLMainTran.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.lLMainBeautify.setOnClickListener(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainHistory.setOnClickListener(this);
            // The same delayed billing dispatch runs again when a HistoryChangedEvent of type
            // 10004 arrives.
            BillingManager.getInstance().runAfterDelay(new ActionDispatcher(this, this));
            // The app-open ad is shown only on a launch entry, while the activity is not
            // finishing, for non-VIP users, and when an ad is loaded. A loading dialog is stored
            // on the holder, and AdTask runs one second later on the main looper.
            if (this.isLaunchEnter && !this.isFinishing() && !ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4) && AppOpenAdHolder.getInstance().loaded) {
                AppOpenAdHolder adHolder = AppOpenAdHolder.getInstance();
                Objects.requireNonNull(adHolder);
                adHolder.progressDialog = ProgressDialog.show(this, "", this.getString(R.string.str_loading));
                new Handler().postDelayed(new AdTask(adHolder, this), 1000L);
            }

            // The language list is fetched only when the shared TranslateLanguages list is null or
            // empty.
            boolean noLanguages = true;
            ArrayList<TranslateLangData> languages = TranslateLanguages.languages;
            if (languages != null && !languages.isEmpty()) {
                noLanguages = false;
            }

            if (noLanguages) {
                // Joins language and country, for example "en" and "US" into "en-US". The tag is
                // sent together with the package name string.
                String languageTag = TextUtils.concat(Locale.getDefault().getLanguage(), "-", Locale.getDefault().getCountry()).toString();

                ((LanguageViewModel) this.translateViewModelLazy.getValue()).loadLanguages(languageTag, "qr.bar.code.scanner.scan.reader.qrcodescanner");
            }
            return;
        }
        // Reached only after a break from the block above, with missingId naming the absent view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull AdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.code;
        if (code != 1005) {
            if (code == 1006) {
                ARouter.getInstance().build("/app/ScannerResultActivity").withObject("rawResult", this.scanResult).withInt("resultCodeType", 1).navigation();
            }
        } else {
            // Performs the action of the last gated tap without calling VipGuard again. Cases 0
            // and 1 log here because onClick logs them only after the guard, while the other cases
            // were already logged in onClick.
            switch (this.selectedTab) {
                case 0:
                    AnalyticsLogger.getInstance(this).logEvent("扫描页切换为二维码模式", "扫描页切换为二维码模式");
                    timeout = 20000;
                    this.updateModeView();
                    break;
                case 1:
                    AnalyticsLogger.getInstance(this).logEvent("扫描页切换为拍图识字模式", "扫描页切换为拍图识字模式");
                    timeout = 20001;
                    this.updateModeView();
                    if (!ScannerPrefs.getBooleanOrDefault(this, "is_ocr_guide", false, 4)) {
                        ScannerPrefs.putBoolean2(this, "is_ocr_guide", true);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        ConstraintLayout bottomLayout = this.binding.cLMainBottom;
                        Intrinsics.checkNotNullExpressionValue(bottomLayout, "binding.cLMainBottom");
                        OcrGuidePopup.showOcrGuide(this, bottomLayout);
                    }
                    break;
                case 2:
                    ARouter.getInstance().build("/app/TextTranslateActivity").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/app/CreateCodeActivity").navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/app/CodeHistoryActivity").withInt("historyType", timeout == 20001 ? 102 : 100).navigation();
                    break;
                case 5:
                    ARouter.getInstance().build("/app/CreateCodeActivity").withBoolean("isBeautify", true).navigation();
                    break;
            }
        }

    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that ARouter.inject reads the new intent's extras. The mode is
        // then reset to the injected enterType and the views are redrawn.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        this.timeout = this.enterType;
        this.updateModeView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the per-second task. A cancelled java.util.Timer cannot schedule again,
        // so the field is cleared and onResume builds a new Timer.
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            this.timer = null;
        }
    }

    @Override
    public void onResume() {
        RuntimeProcessor.process(this);
        ActivityHelper.bind(this);
        super.onResume();
        // The banner is requested into rlAd on every resume.
        AdManager adManager = AdManager.getInstance();

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // When showBanner returns false, the banner is tried again on the main looper after 8 s.
        if (!adManager.showBanner(this, this.binding.rlAd)) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The retry's return value is ignored, so there is at most one retry per resume.
            handler.postDelayed(() -> adManager.showBanner(this, this.binding.rlAd), 8000L);
        }

        // A URI injected from the intent is loaded once here and then cleared.
        Uri uri = this.imageUri;
        if (uri != null) {
            this.loadImage(String.valueOf(uri));
            this.imageUri = null;
        }

        // A new Timer for each resume, cancelled again in onPause.
        this.timer = new Timer();

        // The counter is wrapped in an IntRef so the task can change it across runs. It starts at
        // 0 on every resume.
        IntRef counter = new IntRef();
        MainTimerTask timerTask = new MainTimerTask(counter, this);
        Timer scheduledTimer = this.timer;
        if (scheduledTimer != null) {
            // First run one second after resume and then every second, on the Timer's own
            // background thread rather than the main thread.
            scheduledTimer.schedule(timerTask, 1000L, 1000L);
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The flash button is shown unselected on every resume, so the next tap on it requests the
        // torch on.
        this.binding.btnMainFlashLight.setSelected(false);
        // Sound and vibration preferences are read on every resume and default to true, so changes
        // made elsewhere take effect when this screen resumes.
        boolean isSound = ScannerPrefs.getBoolean2(this, "is_sound", true);
        boolean isVibrate = ScannerPrefs.getBoolean2(this, "is_vibrate", true);
        this.beepManager.setBeepEnabled(isSound);
        BeepVibrator beep = this.beepManager;
        // vibrateEnabled is written while holding the BeepVibrator's lock.
        synchronized (beep) {
            beep.vibrateEnabled = isVibrate;
        }
        int frameWidth = this.getResources().getDimensionPixelSize(R.dimen.dp_300);
        int frameHeight = this.getResources().getDimensionPixelSize(R.dimen.dp_322);
        int frameLeft = this.getResources().getDimensionPixelSize(R.dimen.dp_30);
        int frameTop = this.getResources().getDimensionPixelSize(R.dimen.dp_110);
        // Framing rectangle from left, top, width and height. If dp_30, dp_110, dp_300 and dp_322
        // resolve to 30, 110, 300 and 322 px, the rectangle is (30, 110, 330, 432).
        Rect framingRect = new Rect(frameLeft, frameTop, frameWidth + frameLeft, frameHeight + frameTop);
        CameraManager manager = this.cameraManager;
        // The framing rectangle is replaced while holding the camera manager's lock.
        synchronized (manager) {
            manager.framingRect = framingRect;
        }
        // The preview is restarted only while isPaused is set and camera permission is granted.
        // surfaceDestroyed clears isPaused.
        if (this.isPaused && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.startPreview(this.binding.surfaceViewMain.getHolder());
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // isLaunchEnter is saved as false so a recreated screen skips the app-open ad. enterType
        // is saved instead of the current mode, so a screen later switched to text mode comes back
        // in the mode it was entered with.
        outState.putBoolean("isLaunchEnter", false);
        outState.putInt("enterType", this.enterType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPictureDecoded(@Nullable Object result, @Nullable Bitmap bitmap, float scaleFactor) {
        // result is either a ZXing Result for a barcode or a String of recognized text. null does
        // nothing, and any other type only beeps.
        if (result != null) {
            // The beep or vibration comes before the type check, so it follows every non-null
            // result.
            this.beepManager.playBeepOrVibrate();
            if (result instanceof Result) {
                AnalyticsLogger.getInstance(this).logEvent("扫描成功", "扫描成功");
                // Stored before the ad decision so onEvent code 1006 can use it after the
                // interstitial path.
                this.scanResult = (Result) result;
                Intrinsics.checkNotNullParameter(this, "activity");
                boolean showingAd = false;
                // Interstitial gate: the activity is not finishing, the user is not VIP, and an ad
                // is loaded. When it passes, a loading dialog is stored on the manager, AdTask
                // runs one second later, and the result screen is not opened here.
                if (!this.isFinishing() && !ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4) && AdLoadingManager.getInstance().loaded) {
                    AdLoadingManager interstitialManager = AdLoadingManager.getInstance();
                    Objects.requireNonNull(interstitialManager);
                    interstitialManager.loadingDialog = ProgressDialog.show(this, "", this.getString(R.string.str_loading));
                    new Handler().postDelayed(new AdTask(interstitialManager, this), 1000L);
                    showingAd = true;
                }

                if (!showingAd) {
                    ARouter.getInstance().build("/app/ScannerResultActivity").withObject("rawResult", result).withInt("resultCodeType", 1).navigation();
                }
            } else if (result instanceof String) {
                AnalyticsLogger.getInstance(this).logEvent("扫描页识字自动模式识别成功", "扫描页识字自动模式识别成功");
                // The frame bitmap is written to the cache as TemScanFile.jpg and passed as a
                // Serializable File along with the recognized text.
                File scanFile = ImageFiles.saveBitmapToCache(this, bitmap, Bitmap.CompressFormat.JPEG, "TemScanFile.jpg");
                ARouter.getInstance().build("/app/TextOcrActivity").withString("rawResult", (String) result).withSerializable("scanFile", scanFile).navigation();
            }
        }
    }

    @Override
    public void surfaceCreated(@NotNull SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The flag is cleared before the request, so camera permission is asked only on the first
        // surfaceCreated. Later surface creations restart the preview when permission is granted.
        if (this.cameraPermissionRequested) {
            this.cameraPermissionRequested = false;
            // ActionDispatcher receives the permission outcome together with this holder.
            new PermissionMediator(this).permissions("android.permission.CAMERA").request(new ActionDispatcher(this, holder));
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            this.startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(@NotNull SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clearing isPaused keeps onResume from restarting the preview on a surface that no longer
        // exists. When a new surface appears, surfaceCreated calls startPreview itself.
        this.isPaused = false;
    }

    // Crops the captured picture to the aspect ratio of the content view before opening the crop screen
    @Override
    public void onPhotoCaptured(@Nullable Bitmap src) {
        // Only text mode uses captured photos. In QR mode the bitmap is ignored and no navigation
        // happens.
        if (timeout == 20001) {
            Bitmap tem = null;
            if (src != null) {
                // The content view's size sets the target aspect ratio, and the crop is centred
                // and keeps as much of the photo as fits.
                ViewGroup container = (ViewGroup) this.findViewById(android.R.id.content);
                float viewWidth = container.getWidth();
                float viewHeight = container.getHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Wider-than-tall photos are matched to the swapped view sides. Example: src
                // 1920×1080, view 1080×2160: scale = min(0.889, 1.0) = 0.889, output about
                // 1920×960, source rows 60 to 1020.
                if (src.getWidth() > src.getHeight()) {
                    float bitmapScale = Math.min(src.getWidth() / viewHeight, src.getHeight() / viewWidth);
                    float cropHeight = viewWidth * bitmapScale;
                    int width = (int) (viewHeight * bitmapScale);
                    int height = (int) cropHeight;
                    // createBitmap rejects a zero width or height, as when the content view has no
                    // size yet. The caught exception then leaves tem null.
                    try {
                        tem = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(tem);
                        Rect destRect = new Rect(0, 0, tem.getWidth(), tem.getHeight());
                        float top = (src.getHeight() - cropHeight) / 2;
                        float bottom = tem.getHeight() + top;
                        RectF sourceRectF = new RectF(0.0F, top, tem.getWidth(), bottom);
                        Rect sourceRect = new Rect();
                        sourceRectF.roundOut(sourceRect);
                        canvas.drawBitmap(src, sourceRect, destRect, paint);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Example: src 1080×1920, view 1080×2160: scale = min(1.0, 0.889) = 0.889,
                    // output about 960×1920, source columns 60 to 1020.
                    float bitmapScale = Math.min(src.getWidth() / viewWidth, src.getHeight() / viewHeight);
                    float cropWidth = viewWidth * bitmapScale;
                    int width = (int) cropWidth;
                    int height = (int) (viewHeight * bitmapScale);
                    try {
                        tem = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(tem);
                        Rect destRect = new Rect(0, 0, tem.getWidth(), tem.getHeight());
                        float left = (src.getWidth() - cropWidth) / 2;
                        float right = tem.getWidth() + left;
                        RectF sourceRectF = new RectF(left, 0.0F, right, tem.getHeight());
                        Rect sourceRect = new Rect();
                        sourceRectF.roundOut(sourceRect);
                        canvas.drawBitmap(src, sourceRect, destRect, paint);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // tem is null when src was null or bitmap creation failed, and is passed on as it is.
            File scanFile = ImageFiles.saveBitmapToCache(this, tem, Bitmap.CompressFormat.JPEG, "TemScanFile.jpg");
            ARouter.getInstance().build("/app/TextOcrCropActivity").withSerializable("scanFile", scanFile).navigation();
        }

    }

    /**
     * Glide loads the image off the main thread, limited to 640×640, and delivers it on the main
     * thread to the target below.
     */
    public final void loadImage(String uri) {
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(uri);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                MainActivity activity = MainActivity.this;
                // The mode is read when the bitmap arrives, not when loading started. In QR mode
                // the result returns through the analyzeResult observer set in onCreate.
                if (activity.timeout == 20000) {
                    activity.getScanViewModel().analyzeBitmap(resource);
                } else {
                    File scanFile = ImageFiles.saveBitmapToCache(activity, resource, Bitmap.CompressFormat.JPEG, "TemScanFile.jpg");
                    ARouter.getInstance().build("/app/TextOcrCropActivity").withSerializable("scanFile", scanFile).navigation();
                }
            }

            // Nothing to release, because the bitmap is used only inside onResourceReady and never
            // kept in a field.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };

        request.override(640, 640).into(target);
    }

    @NotNull
    public final MainViewModel getScanViewModel() {
        // The first call creates the view model in this activity's ViewModelStore, and later calls
        // return that same instance.
        return (MainViewModel) this.scanViewModelLazy.getValue();
    }

    public void startPreview(@Nullable SurfaceHolder holder) {
        // Opens the camera only when a holder is given and the camera is not already open, so
        // calls from both surfaceCreated and onResume do not reopen it.
        if (holder != null && !this.cameraManager.isOpen()) {
            try {
                this.cameraManager.openDriver(holder);
                // The capture handler is created once and reused on later openings.
                if (this.resultHandler == null) {
                    this.resultHandler = new CaptureHandler(this, null, null, null, this.cameraManager);
                }

                // Sizing runs only when openDriver returned without an exception.
                this.adjustPreviewSize();
            } catch (IOException e) {
            } catch (RuntimeException e) {
            }
        }
    }

    public final void adjustPreviewSize() {
        Point screenResolution = this.cameraManager.configManager.screenResolution;
        ViewGroup container = (ViewGroup) this.findViewById(android.R.id.content);
        float viewWidth = container.getWidth();
        float viewHeight = container.getHeight();
        // The larger ratio makes the surface cover the content view while keeping the camera
        // aspect, so one side overflows. Example: view 1080×2160, resolution 1080×1920: scale =
        // max(1.0, 1.125) = 1.125, giving a 1215×2160 surface.
        float scale = Math.max(viewWidth / screenResolution.x, viewHeight / screenResolution.y);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewGroup.LayoutParams lp = this.binding.surfaceViewMain.getLayoutParams();
        lp.width = (int) (screenResolution.x * scale);
        lp.height = (int) (screenResolution.y * scale);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.surfaceViewMain.setLayoutParams(lp);
    }

    // Mode 20000 scans QR codes, mode 20001 recognizes text
    public final void updateModeView() {
        // QR branch: the mask hole is a fixed square of dp_223 per side, dp_154 from the top with
        // dp_12 corners. The scan-box animation is shown and the capture button is hidden.
        if (this.timeout == 20000) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowQr.setSelected(true);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowText.setSelected(false);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainAuto.setBackgroundResource(R.drawable.ic_home_auto_dis);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainTakePic.setVisibility(View.INVISIBLE);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.fLScanBox.setVisibility(View.VISIBLE);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setSpaceH(this.getResources().getDimension(R.dimen.dp_223));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setSpaceW(this.getResources().getDimension(R.dimen.dp_223));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setSpaceTop(this.getResources().getDimension(R.dimen.dp_154));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setSpaceRadius(this.getResources().getDimension(R.dimen.dp_12));
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowText.setSelected(true);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.tvMainShowQr.setSelected(false);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Text branch: the auto toggle's look is restored from its tag in the same two states
            // onClick sets. Tag 1 selects the capture button and clears flashOn.
            Object tag = this.binding.btnMainAuto.getTag();
            if (Intrinsics.areEqual(tag, 1)) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                this.binding.btnMainAuto.setBackgroundResource(R.drawable.ic_home_auto_use);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                this.binding.btnMainTakePic.setSelected(true);
                this.flashOn = false;
            } else if (Intrinsics.areEqual(tag, 0)) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                this.binding.btnMainAuto.setBackgroundResource(R.drawable.ic_home_auto_nor);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                this.binding.btnMainTakePic.setSelected(false);
                this.flashOn = true;
            }

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.btnMainTakePic.setVisibility(View.VISIBLE);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.fLScanBox.setVisibility(View.GONE);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ActivityMainBinding current = this.binding;
            CameraMaskView maskView = current.cMVMain;
            float bottomTop = current.cLMainBottom.getTop();
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The hole spans from the title bar's bottom to the bottom panel's top, less dp_4.
            // Example: title bottom 200 px, panel top 1700 px and dp_4 = 12 px give 1488. Both
            // positions read 0 before the first layout pass.
            maskView.setSpaceH(bottomTop - this.binding.rlMainTitle.getBottom() - this.getResources().getDimension(R.dimen.dp_4));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Text mode uses a hole dp_360 wide with square corners.
            this.binding.cMVMain.setSpaceW(this.getResources().getDimension(R.dimen.dp_360));
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            current = this.binding;
            CameraMaskView topMaskView = current.cMVMain;
            topMaskView.setSpaceTop(current.rlMainTitle.getBottom());
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            this.binding.cMVMain.setSpaceRadius(this.getResources().getDimension(R.dimen.dp_0));
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Redraws the mask with the new hole sizes.
        this.binding.cMVMain.invalidate();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A new LayoutListener is registered on every call and is notified on later layout passes
        // of the bottom panel.
        this.binding.cLMainBottom.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        // Only types 10001 and 10004 act, and other types are ignored. 10001 requests the banner
        // in rlAd again, and 10004 repeats the delayed billing dispatch from onCreate.
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.type;
        if (code != 10001) {
            if (code == 10004) {
                BillingManager.getInstance().runAfterDelay(new ActionDispatcher(this, this));
            }
        } else {
            AdManager adManager = AdManager.getInstance();
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            adManager.showBanner(this, this.binding.rlAd);
        }

    }

    @Override
    public void surfaceChanged(@NotNull SurfaceHolder holder, int format, int width, int height) {
        // Nothing is done here. The preview surface is sized by adjustPreviewSize when
        // startPreview opens the camera.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
