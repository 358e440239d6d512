/*
 * Runs a camera screen, reached through an ARouter path, that shows a live preview on a
 * SurfaceView and offers capture, torch, gallery pick and back actions. onCreate builds the view
 * binding, copies the injected enterType into the inherited timeout field and registers for
 * surface callbacks. surfaceCreated asks for camera permission once. openCamera then opens the
 * driver and sizes the preview to cover the screen. onPhotoCaptured center-crops a bitmap to the
 * screen's aspect ratio and, for one timeout value, hands it to TextOcrViewModel.octBitmap.
 * cameraManager, resultHandler, timeout and isPaused come from CaptureActivity and are shared
 * across these handlers.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Dialog;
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
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;

import kotlin.jvm.internal.Reflection;

import java.io.IOException;
import java.util.Arrays;

import app.analytics.AnalyticsLogger;
import app.callbacks.ActionDispatcher;
import camera.CameraManager;
import device.OpenCamera;
import app.ui.listener.CameraImageTarget;
import app.ui.listener.CameraZoomListener;
import app.ui.listener.DialogResultCallback;
import app.ui.listener.LayoutListener;
import app.db.wrapper.TranslateNavigator;
import app.qrcode.CaptureActivity;
import app.qrcode.CaptureHandler;
import app.scanner.tools.PermissionUtils;
import app.viewbinding.ScannerBinding;
import app.viewmodel.TextOcrViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@Route(path = "/app/CameraActivity")
public final class CameraActivity extends CaptureActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Starts true so that only the first surfaceCreated asks for camera permission. Later surfaces
     * open the camera only if permission was already granted.
     */
    public boolean needPermissionRequest = true;
    /**
     * Nothing is created until getViewModel first reads the value. The view model is then built
     * from this activity's ViewModelStore and its default factory, supplied by the two getter
     * objects.
     */
    public final kotlin.Lazy viewModel=new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TextOcrViewModel.class),new ViewModelStoreGetter(this),new ViewModelFactoryGetter(this));
    public final TextOcrViewModel getViewModel(){
        return (TextOcrViewModel)viewModel.getValue();
    }
    public static final int DEFAULT_INDEX=0;

    @Nullable
    public Dialog dialog;

    /**
     * The field keeps 20001 unless the launch intent carries an "enterType" extra. ARouter's
     * inject in onCreate copies that extra in before the value is read into timeout.
     */
    @Autowired()
    public int enterType = 20001;

    public ScannerBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result code of 10001 is handled here. Its "imgUri" string is decoded by Glide at
        // 640x640 into a CameraImageTarget. A null intent gives a null load.
        if (resultCode == 10001) {
            String imgUri = data != null ? data.getStringExtra("imgUri") : null;
            com.bumptech.glide.RequestBuilder gb = Glide.with(this).asBitmap().load(imgUri);
            ((com.bumptech.glide.RequestBuilder)gb.override(640,640))
                    .into(new CameraImageTarget(this));
        }
        // super runs for every result, handled or not, so the base class still sees each callback.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(@Nullable View v){
        Integer viewId;
        if (v!=null) {
            viewId = v.getId();
        }else {
            viewId=null;
        }
        // Dispatches on the clicked view's id. A null view gives a null id, which enters this
        // branch but matches no case, so nothing happens.
        if (viewId == null||viewId.intValue() != R.id.iBtnBack) {
            if (viewId != null&&viewId.intValue()== R.id.btnMainChooseImg) {
                AnalyticsLogger.getInstance(this).logEvent("新相机页点击相册", "新相机页点击相册");
                // Asks for the storage permissions through PermissionX. DialogResultCallback with
                // mode 0 receives the outcome.
                String[] storagePermissions = PermissionUtils.getStoragePermissions();
                (new com.permissionx.guolindev.PermissionMediator(this)).permissions(Arrays.copyOf(storagePermissions, storagePermissions.length)).request(new DialogResultCallback(CameraActivity.this, 0));
            } else {
                String event;
                String label;
                if (viewId != null&&viewId.intValue() == R.id.btnMainTakePic) {
                    event = "新相机页点击拍摄";
                    label = "新相机页点击拍摄";
                    AnalyticsLogger.getInstance(this).logEvent(event, label);
                    // A picture is taken only when both the camera manager and its opened camera
                    // exist. A failing takePicture is printed and dropped, with no retry.
                    CameraManager manager = this.cameraManager;
                    if (manager != null) {
                        OpenCamera openCamera = manager.cameraHolder;
                        if (openCamera != null) {
                            try {
                                ((Camera) openCamera.camera).takePicture(CameraActivity.this.shutterCallback, pictureCallback, CameraActivity.this.rawPictureCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (viewId != null&&viewId.intValue() == R.id.btnMainFlashLight) {
                    // The new torch state is the inverse of the tapped view's selection. That
                    // state is logged, applied to the camera and stored as the selected flag of
                    // binding.thirdView, which later handlers read as the torch state.
                    boolean newStatus = !v.isSelected();
                    if(newStatus) {
                        event = "新相机页手电筒打开";
                        label = "新相机页手电筒打开";
                        AnalyticsLogger.getInstance(this).logEvent(event, label);
                    } else {
                        event = "新相机页手电筒关闭";
                        label = "新相机页手电筒关闭";
                        AnalyticsLogger.getInstance(this).logEvent(event, label);
                    }
                    cameraManager.setTorch(newStatus);
                    ((Button) binding.thirdView).setSelected(newStatus);

                } else if (viewId != null&&viewId.intValue() == R.id.cMVMain) {
                    // A tap on the mask view re-applies the torch state stored in
                    // binding.thirdView's selection. This keeps the camera in line with the
                    // button.
                    cameraManager.setTorch(((Button) binding.thirdView).isSelected());
                }
            }
        }else {
            // The back button logs the close and finishes the activity.
            AnalyticsLogger.getInstance(this).logEvent("新相机页点击关闭", "新相机页点击关闭");
            finish();
        }
    }
    @Override
    public void onPhotoCaptured(@Nullable Bitmap bitmap) {
        // Stays null when no bitmap arrives. The crop below then is skipped and null reaches the
        // forwarding step.
        Bitmap resizeBmp = null;
        if (bitmap != null) {
            ViewGroup rootView = (ViewGroup)this.findViewById(android.R.id.content);
            float rootBoxWidth = (float)rootView.getWidth();
            float rootBoxHeight = (float)rootView.getHeight();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            float scaledWidth;
            float bWidth;
            Rect tempRect;
            // A bitmap wider than tall is matched against the screen turned sideways, so its width
            // pairs with the root height. For 4000x3000 on a 1080x2340 root: scale =
            // min(4000/2340, 3000/1080) ≈ 1.709, so the output is 4000x1846.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                float scale = Math.min((float)bitmap.getWidth() / rootBoxHeight, (float)bitmap.getHeight() / rootBoxWidth);
                scaledWidth = rootBoxWidth * scale;
                float scaledHeight = rootBoxHeight * scale;
                resizeBmp = Bitmap.createBitmap((int)scaledHeight, (int)scaledWidth, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas((Bitmap)resizeBmp);
                tempRect = new Rect();
                tempRect.set(0, 0, resizeBmp.getWidth(), resizeBmp.getHeight());
                Rect right = tempRect;
                // Centers the crop vertically. (3000 - 1846) / 2 ≈ 577, so rows about 576 to 2423
                // of the source fill the output after roundOut.
                bWidth = ((float)bitmap.getHeight() - rootBoxWidth * scale) / (float)2;
                float bottom = (float)resizeBmp.getHeight() + ((float)bitmap.getHeight() - rootBoxWidth * scale) / 2.0F;
                RectF left = new RectF(0.0F, bWidth, (float)resizeBmp.getWidth(), bottom);
                tempRect = new Rect();
                left.roundOut(tempRect);
                canvas.drawBitmap((Bitmap)bitmap, (Rect)tempRect, right, (Paint)paint);
            } else {
                // A portrait or square bitmap is fitted directly. For 3000x4000 on a 1080x2340
                // root: scale ≈ 1.709, so the output is 1846x4000 and columns about 577 to 2423
                // are kept, centered horizontally.
                float scale = Math.min((float)bitmap.getWidth() / rootBoxWidth, (float)bitmap.getHeight() / rootBoxHeight);
                scaledWidth = rootBoxWidth * scale;
                bWidth = scale * rootBoxHeight;
                resizeBmp = Bitmap.createBitmap((int)scaledWidth, (int)bWidth, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas((Bitmap)resizeBmp);
                tempRect = new Rect();
                tempRect.set(0, 0, resizeBmp.getWidth(), resizeBmp.getHeight());
                Rect rect = tempRect;
                float left = ((float)bitmap.getWidth() - rootBoxWidth * scale) / (float)2;
                float right = (float)resizeBmp.getWidth() + ((float)bitmap.getWidth() - rootBoxWidth * scale) / 2.0F;
                RectF bottom = new RectF(left, 0.0F, right, (float)resizeBmp.getHeight());
                tempRect = new Rect();
                bottom.roundOut(tempRect);
                canvas.drawBitmap((Bitmap)bitmap, (Rect)tempRect, rect, (Paint)paint);
            }
        }

        final Bitmap captured=resizeBmp;
        // Only when timeout is 20001 does the result go on. It passes through Glide with full disk
        // caching at 640x640 before the view model sees it.
        if(timeout==20001){
            com.bumptech.glide.RequestBuilder gb = Glide.with(this).asBitmap().load(resizeBmp);
            ((com.bumptech.glide.RequestBuilder)gb.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .override(640,640))
                    .into(new com.bumptech.glide.request.target.CustomTarget() {
                        @Override
                        public void onResourceReady(Object o, com.bumptech.glide.request.transition.Transition tr) {
                            int defaultIndex = CameraActivity.DEFAULT_INDEX;
                            // The view model receives captured, the cropped bitmap taken before
                            // the Glide load, and not the resource Glide delivers.
                            getViewModel().octBitmap(captured);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {}
                    });
        }

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutView = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        // Looks up each required child in a fixed order. missingId is advanced before each lookup,
        // so when the binding stays null it names the first view that was absent.
        ScannerBinding binding1 = null;
        // id of the first required view that is missing from the layout
        int missingId = R.id.btnMainChooseImg;
        Button chooseImgButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.btnMainChooseImg);
        if (chooseImgButton != null) {
            missingId = R.id.btnMainFlashLight;
            Button flashLightButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.btnMainFlashLight);
            if (flashLightButton != null) {
                missingId = R.id.btnMainTakePic;
                Button takePicButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.btnMainTakePic);
                if (takePicButton != null) {
                    missingId = R.id.cLMainBottom;
                    ConstraintLayout bottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.cLMainBottom);
                    if (bottomLayout != null) {
                        missingId = R.id.cMVMain;
                        CameraMaskView maskView = (CameraMaskView) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.cMVMain);
                        if (maskView != null) {
                            missingId = R.id.iBtnBack;
                            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.iBtnBack);
                            if (backButton != null) {
                                missingId = R.id.rlMainTitle;
                                RelativeLayout titleLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.rlMainTitle);
                                if (titleLayout != null) {
                                    missingId = R.id.surfaceViewMain;
                                    SurfaceView surfaceView = (SurfaceView) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.surfaceViewMain);
                                    if (surfaceView != null) {
                                        binding1 = new ScannerBinding((ConstraintLayout) layoutView, chooseImgButton,
                                                flashLightButton, takePicButton, bottomLayout, maskView, backButton,
                                                titleLayout, surfaceView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails fast with the missing view's resource name instead of running with a partial
        // binding.
        if (binding1 == null) {
            String resourceName = layoutView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding=binding1;
        this.setContentView(binding.getRootLayout());
        // Must run before enterType is copied into timeout. Otherwise the intent's value would be
        // ignored and the default used.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        Window window = this.getWindow();
        // WindowCompat chooses by API level: 30 and above and older versions differ.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Lays the content out edge to edge and hides system bars through
        // WindowInsetsControllerCompat, together with the transparent status bar set below.
        Window window2 = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        new WindowInsetsControllerCompat(window2, decorView).hide(2);

        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorTransparent));
        // Both observers are tied to this activity's lifecycle. state drives a
        // DialogResultCallback in mode 1, and OCR results go to TranslateNavigator.NAVIGATOR_0.
        getViewModel().state.observe(this,new DialogResultCallback(this, 1));
        getViewModel().getOcrResult().observe(this, TranslateNavigator.NAVIGATOR_0);
        // timeout carries the entry type for the rest of the screen. Here and in onPhotoCaptured,
        // 20001 selects the mask setup and the OCR forwarding.
        timeout = this.enterType;
        SurfaceHolder holder = ((SurfaceView) binding.contentView).getHolder();
        // Registering this activity makes surfaceCreated, surfaceChanged and surfaceDestroyed run
        // as the preview surface comes and goes. The camera is opened from there.
        holder.addCallback(this);
        final ScannerBinding binding2 = this.binding;
        ((CameraMaskView) binding2.fifthView).setZoomListener(new CameraZoomListener(this));
        // For entry type 20001 the mask's cut-out is set. Its height is the gap between the title
        // bar's bottom and binding.firstView's top. Its width and corner radius come from
        // dimension resources, and its top is the title bar's bottom.
        if(timeout==20001) {
            final float spaceH = ((ConstraintLayout) binding.firstView).getTop() - binding.titleBar.getBottom();
            ((CameraMaskView) binding.fifthView).setSpaceH(spaceH);
            final float spaceW = this.getResources().getDimension(R.dimen.dp_360);
            ((CameraMaskView) binding.fifthView).setSpaceW(spaceW);
            ((CameraMaskView) binding.fifthView).setSpaceTop(binding.titleBar.getBottom());
            final float spaceR = this.getResources().getDimension(R.dimen.dp_0);
            ((CameraMaskView) binding.fifthView).setSpaceRadius(spaceR);
        }
        ((CameraMaskView) binding.fifthView).invalidate();
        ((ConstraintLayout) binding.firstView).getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutListener(this));
        // All five views route their clicks to onClick, which tells them apart by id.
        binding.actionButton.setOnClickListener(this);
        ((CameraMaskView) binding.fifthView).setOnClickListener(this);
        ((Button) binding.thirdView).setOnClickListener(this);
        ((Button) binding.secondView).setOnClickListener(this);
        ((Button) binding.fourthView).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Each resume clears binding.thirdView's selection, which onClick treats as the torch
        // state. The button therefore shows as off until it is toggled again.
        super.onResume();
        ((Button) binding.thirdView).setSelected(false);
        // Reopens only after a pause, and only when camera permission is granted.
        if (this.isPaused && androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED){
            this.openCamera(((SurfaceView) binding.contentView).getHolder());
        }
    }

    public void openCamera(@Nullable SurfaceHolder holder) {
        // Skips a null holder and a camera that is already open, so repeated surface or resume
        // events do not open it twice.
        if (holder != null && !this.cameraManager.isOpen()) {
            try {
                this.cameraManager.openDriver(holder);
                // The capture handler is created once and kept across later reopenings.
                if (this.resultHandler == null) {
                    this.resultHandler = new CaptureHandler(this, null, null, null, this.cameraManager);
                }

                // Sizing runs only after openDriver succeeds, because it reads the camera
                // resolution from the manager's config. An IOException or RuntimeException while
                // opening skips it silently.
                this.adjustPreviewSize();
            } catch (IOException ignored) {
            } catch (RuntimeException ignored) {
            }
        }

    }

    /**
     * Resizes the SurfaceView to cover the content view at the camera's aspect ratio. If the
     * content view has no size yet, the scale is 0 and the surface gets 0x0.
     */
    public final void adjustPreviewSize() {
        Point cameraResolution = this.cameraManager.configManager.cameraResolution;
        ViewGroup rootView = (ViewGroup)this.findViewById(android.R.id.content);
        float rootBoxWidth = (float)rootView.getWidth();
        float rootBoxHeight = (float)rootView.getHeight();
        // The resolution is matched to the content view's orientation, then the larger ratio
        // makes the surface cover the whole content view, and the overflow is cropped.
        // Resolution 1920x1080, root 1080x2340: preview 1080x1920, scale = max(1.0, 1.21875)
        // = 1.21875, giving 1316x2340.
        float previewWidth = (float)cameraResolution.x;
        float previewHeight = (float)cameraResolution.y;
        if ((previewWidth > previewHeight) != (rootBoxWidth > rootBoxHeight)) {
            previewWidth = (float)cameraResolution.y;
            previewHeight = (float)cameraResolution.x;
        }
        float scale = Math.max(rootBoxWidth / previewWidth, rootBoxHeight / previewHeight);
        ViewGroup.LayoutParams params=((SurfaceView) binding.contentView).getLayoutParams();
        // The int casts truncate, so a size such as 1316.25 becomes 1316.
        int scaledSize = (int)(previewWidth * scale);
        params.width=scaledSize;
        scaledSize = (int)(previewHeight * scale);
        params.height=scaledSize;
        ((SurfaceView) binding.contentView).setLayoutParams(params);
    }
    @Override
    public void surfaceCreated(@NotNull SurfaceHolder holder) {
        // The flag is cleared before asking, so a recreated surface never prompts again.
        // ActionDispatcher receives the result along with the holder to open.
        if (needPermissionRequest) {
            needPermissionRequest = false;
            (new com.permissionx.guolindev.PermissionMediator(this)).permissions("android.permission.CAMERA").request(new ActionDispatcher(this, holder));
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // After the first surface, the camera opens only if permission is already granted;
            // otherwise nothing happens.
            this.openCamera(holder);
        }
    }

    /**
     * Size changes need no handling; the preview size is set once in adjustPreviewSize after
     * opening.
     */
    @Override
    public void surfaceChanged(@NotNull SurfaceHolder holder, int format,  int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NotNull SurfaceHolder holder) {
        // With isPaused false, onResume's check fails and does not reopen the camera. A new
        // surface reaching surfaceCreated opens it instead.
        super.isPaused = false;
    }

    /**
     * Decoded results are ignored on this screen.
     */
    @Override
    public void onPictureDecoded(@Nullable Object result, @Nullable Bitmap barcode, float scaleFactor) {

    }
}
