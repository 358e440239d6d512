/*
 * Glide target for the camera screen. When a bitmap finishes loading it may be handed to the
 * activity's view model through octBitmap. Clearing a load does nothing.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 相机界面的图片加载器
 */
public final class CameraImageTarget extends CustomTarget {
    private final CameraActivity activity;

    public CameraImageTarget(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, @Nullable Transition transition) {
        // The raw Object is cast to Bitmap, so this target must only be used for bitmap loads. Any
        // other resource type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        CameraActivity activity = this.activity;
        int i = CameraActivity.DEFAULT_INDEX;
        // Scans only while timeout is 20001. In any other state the loaded bitmap is dropped
        // without scanning.
        if (activity.timeout == 20001) {
            activity.getViewModel().octBitmap(bitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }
}
