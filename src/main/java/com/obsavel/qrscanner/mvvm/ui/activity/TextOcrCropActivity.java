/*
 * Lets the user adjust an image loaded from scanFile by rotating, resetting and moving crop
 * points, then saves the cropped area and opens the OCR screen. onCreate checks the layout's
 * required views, builds a ScannerBinding, has ARouter inject scanFile, loads the file with Glide
 * into a CropImageTarget and wires click and crop-point listeners. The next button proceeds at
 * once when the is_vip preference is true and otherwise shows a rewarded-ad guide, after which
 * AdEvent messages on the main thread decide whether navigateToTextOcr runs. Rotate and reset both
 * work on the bitmap field.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import events.AdEvent;
import app.analytics.AnalyticsLogger;
import app.viewbinding.ScannerBinding;
import app.dialog.DialogHelper;
import app.scanner.tools.ImageFiles;
import app.scanner.tools.ScannerPrefs;
import app.ui.listener.BaseSheet;
import app.ui.listener.CropImageTarget;
import app.ui.listener.CropMoveListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.mvvm.ui.view.CropImageView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@Route(path = "/app/TextOcrCropActivity")
public final class TextOcrCropActivity extends BaseSheet implements View.OnClickListener {
    /**
     * Set in onCreate only after every required view is found; later uses throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public ScannerBinding binding;
    /**
     * Image that rotate replaces and reset shows again; while it is null, both buttons only log
     * their click.
     */
    @Nullable
    public Bitmap bitmap;

    /**
     * Copied from the "scanFile" Serializable extra by ARouter.inject; onCreate hands it to Glide
     * as the image source.
     */
    @Autowired
    @Nullable
    public File scanFile;

    /**
     * Shared with DialogHelper.showGuideRewardedAd; onEvent acts only while its isShowReward()
     * flag is true.
     */
    @NotNull
    public ShowReward showReward = new ShowReward();
    /**
     * Starts false; set only by onEvent and cleared there right after navigation.
     */
    public boolean pendingAfterReward;

    // Event 1001 while a reward is shown marks the next step as pending; event 1002 then carries it out.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull AdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.code;
        if (code == 1001) {
            if (this.showReward.isShowReward()) {
                this.pendingAfterReward = true;
                return;
            }
            return;
        }
        // Example: 1001 then 1002 with the flag true opens the OCR page once and clears both
        // flags; a lone 1002 only clears the reward flag, and once it is false every later event
        // is ignored until it is set again.
        if (code == 1002 && this.showReward.isShowReward()) {
            if (this.pendingAfterReward) {
                navigateToTextOcr();
                this.pendingAfterReward = false;
            }
            this.showReward.setShowReward(false);
        }
    }

    /**
     * Routes a click by view id; a null view or an unlisted id does nothing. Back and shot both
     * close the page, while the other branches log an analytics event first.
     */
    @Override
    public void onClick(@Nullable View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;

        if (viewId != null && viewId.intValue() == R.id.iBtnBack) {
            finish();
        } else if (viewId != null && viewId.intValue() == R.id.btnTextOcrCropShot) {
            finish();
        } else if (viewId != null && viewId.intValue() == R.id.btnTextOcrCropNext) {
            AnalyticsLogger.getInstance(this).logEvent("裁剪页点击下一步", "裁剪页点击下一步");
            // Reads the is_vip preference, defaulting to false when it has never been stored.
            boolean isVip = ScannerPrefs.getBooleanOrDefault(this, "is_vip", false, 4);
            if (isVip) {
                navigateToTextOcr();
            } else {
                // Non-VIP users see the rewarded-ad guide instead; navigation then waits for the
                // AdEvent sequence handled in onEvent.
                DialogHelper.INSTANCE.showGuideRewardedAd(this, this.showReward, 3);
            }
        } else if (viewId != null && viewId.intValue() == R.id.btnTextOcrCropRotate) {
            AnalyticsLogger.getInstance(this).logEvent("裁剪页点击旋转", "裁剪页点击旋转");
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                // A -90 degree turn is a quarter turn counterclockwise on screen; each press turns
                // the current bitmap again, so four presses restore the first orientation.
                matrix.preRotate(-90.0f);

                // The matrix rotates a copy covering the full bitmap and swaps its sides, e.g.
                // 1080x720 becomes 720x1080; filter true smooths the resampled pixels.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                this.bitmap = rotatedBitmap;
            }
            Bitmap currentBitmap = this.bitmap;
            if (currentBitmap != null) {
                ScannerBinding scannerBinding = this.binding;
                if (scannerBinding != null) {
                    ((CropImageView) scannerBinding.fifthView).setImageBitmap(currentBitmap);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (viewId != null && viewId.intValue() == R.id.btnTextOcrCropRest) {
            AnalyticsLogger.getInstance(this).logEvent("裁剪页点击重置", "裁剪页点击重置");
            // Shows bitmap again in the crop view; since rotate stores each rotated copy back into
            // bitmap, reset keeps the rotation and does not return to the first orientation.
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                ScannerBinding scannerBinding = this.binding;
                if (scannerBinding != null) {
                    ((CropImageView) scannerBinding.fifthView).setImageBitmap(bitmap);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Saves the cropped bitmap to a file and opens the OCR page with it.
     */
    public final void navigateToTextOcr() {
        ScannerBinding scannerBinding = this.binding;
        if (scannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The crop view supplies the bitmap to save; this method needs onCreate to have set
        // binding first.
        Bitmap cropBitmap = ((CropImageView) scannerBinding.fifthView).getCropBitmap();
        // Saved as JPEG under the fixed name TemScanFile.jpg on every call, right before
        // navigation, so each navigation hands on the latest crop.
        File croppedFile = ImageFiles.saveBitmapToCache(
                this,
                cropBitmap,
                Bitmap.CompressFormat.JPEG,
                "TemScanFile.jpg"
        );
        // The File goes as a Serializable extra under "scanFile", the same key this activity's
        // injector reads; this page is not finished, so it stays beneath the OCR screen.
        ARouter.getInstance().build("/app/TextOcrActivity").withSerializable("scanFile", croppedFile).navigation();
    }

    /**
     * Confirms each required view in turn, builds ScannerBinding, then injects extras, registers
     * with EventBus, starts the image load and wires listeners; a missing view ends in the
     * NullPointerException at the bottom.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_text_oct_crop, null, false);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.btnTextOcrCropNext;
        // missingId is set before every lookup, so when one returns null control falls out of the
        // nested ifs with missingId naming that view.
        MaterialButton btnTextOcrCropNext = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
        if (btnTextOcrCropNext != null) {
            missingId = R.id.btnTextOcrCropRest;
            ImageButton btnTextOcrCropRest = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (btnTextOcrCropRest != null) {
                missingId = R.id.btnTextOcrCropRotate;
                ImageButton btnTextOcrCropRotate = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                if (btnTextOcrCropRotate != null) {
                    missingId = R.id.btnTextOcrCropShot;
                    ImageButton btnTextOcrCropShot = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                    if (btnTextOcrCropShot != null) {
                        missingId = R.id.iBtnBack;
                        ImageButton iBtnBack = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                        if (iBtnBack != null) {
                            missingId = R.id.ivTextOcrCrop;
                            CropImageView ivTextOcrCrop = (CropImageView) ViewBindings.findChildViewById(view, missingId);
                            if (ivTextOcrCrop != null) {
                                missingId = R.id.rlMyBar;
                                RelativeLayout rlMyBar = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                                if (rlMyBar != null) {
                                    missingId = R.id.rlTextOcrCropBottom;
                                    RelativeLayout rlTextOcrCropBottom = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                                    if (rlTextOcrCropBottom != null) {
                                        this.binding = new ScannerBinding((ConstraintLayout) view, btnTextOcrCropNext, btnTextOcrCropRest, btnTextOcrCropRotate, btnTextOcrCropShot, iBtnBack, ivTextOcrCrop, rlMyBar, rlTextOcrCropBottom);
                                        setContentView(this.binding.getRoot());

                                        // Must precede the Glide load below, which reads scanFile.
                                        ARouter.getInstance().inject(this);
                                        // Paired with unregister in onDestroy; AdEvent posts reach
                                        // onEvent only in between.
                                        EventBus.getDefault().register(this);

                                        ScannerBinding scannerBinding = this.binding;
                                        if (scannerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((View) scannerBinding.fourthView).setOnClickListener(this);

                                        RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                                        // Both caches are skipped, so the file is decoded anew on
                                        // each load, and override asks Glide for a result sized
                                        // for 1080 by 1080 pixels instead of full resolution; the
                                        // bitmap is delivered to a CropImageTarget built with this
                                        // activity.
                                        requestBuilder.load(this.scanFile);
                                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).override(1080, 1080)).into(new CropImageTarget(this));

                                        scannerBinding = this.binding;
                                        if (scannerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((View) scannerBinding.firstView).setOnClickListener(this);
                                        scannerBinding = this.binding;
                                        if (scannerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((View) scannerBinding.secondView).setOnClickListener(this);
                                        scannerBinding = this.binding;
                                        if (scannerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        scannerBinding.actionButton.setOnClickListener(this);
                                        scannerBinding = this.binding;
                                        if (scannerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((View) scannerBinding.thirdView).setOnClickListener(this);

                                        // Crop-point movements go to a CropMoveListener built with
                                        // this activity.
                                        scannerBinding = this.binding;
                                        if (scannerBinding != null) {
                                            ((CropImageView) scannerBinding.fifthView).setPointMoveListener(new CropMoveListener(this));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Successful setup ends here; the throw below runs only
                                        // after a failed lookup.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if rlTextOcrCropBottom is absent, missingId still holds
        // R.id.rlTextOcrCropBottom and the message ends with its package:id/rlTextOcrCropBottom
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so AdEvent posts stop reaching this page and EventBus
        // drops its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
