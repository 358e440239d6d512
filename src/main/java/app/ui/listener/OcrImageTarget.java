package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrActivity;

import org.jetbrains.annotations.Nullable;

import app.viewbinding.ActivityTextOcrBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *  OCR 界面的图片加载器
 */
public final class OcrImageTarget extends CustomTarget {

    private final TextOcrActivity activity;

    public OcrImageTarget(TextOcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // Stored on the activity before display, so the preview and the scan use the same bitmap.
        activity.bitmap = bitmap;
        ActivityTextOcrBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 加载图片
        binding.previewImage.setImageBitmap(activity.bitmap);
        // Scanning starts only while ocrHelper is still null. Otherwise this load only refreshes
        // the preview.
        if (activity.ocrHelper == null) {
            // 开始扫描
            activity.getOcrHelper().scanBitmap(activity.bitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }
}
