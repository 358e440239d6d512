/*
 * Serves the colour beautify screen both as a permission result callback and as a LiveData
 * observer. A fully granted request opens the image chooser route for a result. Each bitmap
 * delivered to the observer replaces the activity's stored bitmap and is shown in the toolbar
 * image view.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.viewbinding.HomeBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class ColourImageCallback implements Observer, RequestCallback {

    private final BeautifyCodeColourActivity activity;

    public ColourImageCallback(BeautifyCodeColourActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        BeautifyCodeColourActivity host = activity;
        // 跳转并获取图片
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Nothing happens if any permission was denied. The chooser opens with request code 0 only
        // when all were granted.
        if (allGranted) {
            ARouter.getInstance().build("/app/ChooseImageActivity").navigation(host, 0);
        }
    }

    @Override
    public void onChanged(Object obj) {
        BeautifyCodeColourActivity host = activity;
        Bitmap it = (Bitmap) obj;
        int i = BeautifyCodeColourActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // 删除旧图片
        Bitmap bitmap = host.bitmap;
        if (bitmap != null) {
            // The previous bitmap is recycled before it is replaced, so no other view may still be
            // drawing it.
            bitmap.recycle();
        }
        // 记录新图片
        host.bitmap = it;
        // If binding was never set, the Kotlin helper throws. By then the new bitmap is already
        // stored but not yet shown.
        HomeBinding homeBinding = host.binding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 加载上来的图片
        ((ImageView) homeBinding.toolbar.imageView).setImageBitmap(host.bitmap);
    }
}
