package app.ui.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import java.util.List;

import app.callback.ResultCallback;
import app.viewbinding.HomeBinding;
import router.RouterManager;
import runtime.NullChecks;

public final class ColourImageCallback implements Observer, ResultCallback {

    private final BeautifyCodeColourActivity activity;

    public ColourImageCallback(BeautifyCodeColourActivity activity, int i) {
        this.activity = activity;
    }

    /**
     * The image picker opens only when every requested permission was granted.
     */
    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        BeautifyCodeColourActivity host = activity;
        // 跳转并获取图片
        NullChecks.checkParameter(host, "this$0");
        if (allGranted) {
            RouterManager.getInstance().build("/app/ChooseImageActivity").navigation(host, 0);
        }
    }

    /**
     * Runs for each new bitmap, and afterwards host.bitmap holds the one shown in the preview.
     */
    @Override
    public void onChanged(Object obj) {
        BeautifyCodeColourActivity host = activity;
        Bitmap it = (Bitmap) obj;
        int i = BeautifyCodeColourActivity.DEFAULT_POSITION;
        NullChecks.checkParameter(host, "this$0");
        // 删除旧图片
        Bitmap bitmap = host.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        // 记录新图片
        host.bitmap = it;
        HomeBinding homeBinding = host.binding;
        if (homeBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // 加载上来的图片
        ((ImageView) homeBinding.toolbar.imageView).setImageBitmap(host.bitmap);
    }
}
