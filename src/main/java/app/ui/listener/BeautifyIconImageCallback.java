/*
 * Serves the gallery-logo flow of the beautify-icon screen in two roles. As a permission callback,
 * it opens the image picker once storage access is granted. As a lifecycle Observer, it receives
 * the loaded Bitmap and shows it in the toolbar image view.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.permissionx.guolindev.callback.RequestCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import app.viewbinding.HomeBinding;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;

import java.util.List;

/**
 * 美化--Icon--图片
 *
 */
public final class BeautifyIconImageCallback implements Observer, RequestCallback {

    // 条码图标
    public final BeautifyCodeIconActivity activity;

    public BeautifyIconImageCallback(BeautifyCodeIconActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        Bitmap oldBitmap = activity.logoBitmap;
        // The previous logo is recycled before being replaced, so nothing else may still be
        // drawing that bitmap.
        if (oldBitmap != null) {
            oldBitmap.recycle();
        }

        // The new bitmap is kept on the activity so the next call can recycle it.
        activity.logoBitmap = bitmap;
        HomeBinding homeBinding = activity.binding;
        ((ImageView) homeBinding.toolbar.imageView).setImageBitmap(bitmap);
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            // Passing request code 0 lets the activity get the picked image back as a result. If
            // any permission is denied, nothing happens.
            ARouter.getInstance().build("/app/ChooseImageActivity").navigation(activity, 0);
        }
    }
}
