/*
 * Serves the poster screen as a permission callback and as a LiveData observer of bitmaps. A fully
 * granted request opens the image chooser with request code 0. Each observed bitmap goes to the
 * PosterDealView as its second argument, with zeros for the four numeric values.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodePosterActivity;
import com.obsavel.qrscanner.mvvm.ui.view.PosterDealView;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.viewbinding.ScannerBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class PosterPermissionCallback implements RequestCallback, Observer {
    private final BeautifyCodePosterActivity activity;

    public PosterPermissionCallback(BeautifyCodePosterActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        BeautifyCodePosterActivity host = activity;
        int i = BeautifyCodePosterActivity.defaultMode;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Denied permissions leave the screen as it is.
        if (allGranted) {
            ARouter.getInstance().build("/app/ChooseImageActivity").navigation(host, 0);
        }
    }

    @Override
    public void onChanged(Object obj) {
        BeautifyCodePosterActivity host = activity;
        Bitmap it = (Bitmap) obj;
        int i = BeautifyCodePosterActivity.defaultMode;
        Intrinsics.checkNotNullParameter(host, "this$0");
        ScannerBinding scannerBinding = host.binding;
        if (scannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PosterDealView posterDealView = (PosterDealView) scannerBinding.contentView;
        Intrinsics.checkNotNullExpressionValue(posterDealView, "binding.pVBeautifyCodePost");
        // The bitmap goes in the second argument here, while PosterImageTarget fills the third.
        // The numeric values are all 0, and the last argument is 126 rather than 65.
        PosterDealView.updateLayout(posterDealView, it, null, 0, 0, 0, 0, false, 126);
    }
}
