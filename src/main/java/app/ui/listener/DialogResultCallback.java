/*
 * Serves the camera screen both as a permission callback and as a LiveData observer of UiState. A
 * granted request opens the image chooser with the activity's enterType. A loading state shows the
 * loading dialog, and any other state dismisses it.
 */
package app.ui.listener;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.dialog.DialogHelper;
import app.viewmodel.UiState;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class DialogResultCallback implements RequestCallback, Observer {

    private final CameraActivity activity;

    public DialogResultCallback(CameraActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean z, List list, List list2) {
        CameraActivity host = activity;
        int i = CameraActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // z is true only when every requested permission was granted; otherwise nothing happens.
        if (z) {
            ARouter.getInstance().build("/app/ChooseImageActivity")
                    .withInt("enterType", host.enterType)
                    .navigation(host, 0);
        }
    }

    @Override
    public void onChanged(Object obj) {
        CameraActivity host = activity;
        UiState uiState = (UiState) obj;
        int i = CameraActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (uiState instanceof UiState.LoadingState) {
            // The returned dialog is stored back on the activity, so the next non-loading state
            // can dismiss it.
            host.dialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, host, host.dialog, null, false, false, 28);
            return;
        }
        Dialog dialog = host.dialog;
        // Dismissing is skipped while the activity is finishing or when no dialog is showing.
        // Errors from dismiss are printed and swallowed.
        if (!host.isFinishing() && dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
