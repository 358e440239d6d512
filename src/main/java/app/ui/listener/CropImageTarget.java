/*
 * Glide target for the text crop screen. The loaded bitmap is stored on the activity and shown in
 * the crop view, and clearing a load does nothing.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrCropActivity;
import com.obsavel.qrscanner.mvvm.ui.view.CropImageView;

import org.jetbrains.annotations.Nullable;

import app.viewbinding.ScannerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 文字提取页面的图片加载器
 */
public final class CropImageTarget extends CustomTarget {

    private final TextOcrCropActivity activity;

    public CropImageTarget(TextOcrCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // The bitmap is saved on the activity before the binding check. It stays stored even if
        // the binding is unset and the method then throws.
        activity.bitmap = bitmap;
        ScannerBinding scannerBinding = activity.binding;
        if (scannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 加载图片
        ((CropImageView) scannerBinding.fifthView).setImageBitmap(activity.bitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }
}
