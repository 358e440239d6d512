/*
 * Glide target for the poster screen. The loaded bitmap goes to the PosterDealView together with
 * four values from the activity's shared beautifyCodeBean settings, and the view lays the poster
 * out again. Clearing a load does nothing.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodePosterActivity;
import com.obsavel.qrscanner.mvvm.ui.view.PosterDealView;

import org.jetbrains.annotations.Nullable;

import app.viewbinding.ScannerBinding;
import app.qrcode.CaptureSettings;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *  海报页的图片加载器
 */
public final class PosterImageTarget extends CustomTarget {

    private final BeautifyCodePosterActivity activity;

    public PosterImageTarget(BeautifyCodePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        ScannerBinding scannerBinding = activity.binding;
        if (scannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // contentView is cast to PosterDealView, so the layout must put that view there. The null
        // check that follows names it binding.pVBeautifyCodePost in its message.
        PosterDealView posterDealView = (PosterDealView) scannerBinding.contentView;
        Intrinsics.checkNotNullExpressionValue(posterDealView, "binding.pVBeautifyCodePost");
        CaptureSettings captureSettings = activity.beautifyCodeBean;
        // PosterPermissionCallback fills the second argument and passes 126. This call instead
        // puts the bitmap and settings values from the third argument on and passes 65.
        PosterDealView.updateLayout(posterDealView,
                null,
                bitmap,
                captureSettings.focusAreaSize,
                captureSettings.gridColor,
                captureSettings.focusAreaStep,
                captureSettings.gridAlpha,
                false,
                65);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }
}
