package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.CreateCodeActivity;

import org.jetbrains.annotations.Nullable;

import target.ImageTarget;
import transition.ImageTransition;

/**
 * 生成条码--图片
 *
 */
public final class CreateCodeImageTarget extends ImageTarget {

    // 创建条码界面
    public final CreateCodeActivity activity;

    public CreateCodeImageTarget(CreateCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, @Nullable ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        activity.getViewModel().analyzeBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
