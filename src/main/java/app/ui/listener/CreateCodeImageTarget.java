package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.CreateCodeActivity;

import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 生成条码--图片
 *
 */
public final class CreateCodeImageTarget extends CustomTarget {

    // 创建条码界面
    public final CreateCodeActivity activity;

    public CreateCodeImageTarget(CreateCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        activity.getViewModel().analyzeBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
