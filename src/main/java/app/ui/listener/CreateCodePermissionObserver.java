/*
 * Serves two callbacks of the create-code screen. As a PermissionX RequestCallback, it opens the
 * image chooser through ARouter with enterType 20000 once all requested permissions are granted.
 * As a LiveData Observer, it receives a ZXing Result or null. With a result, it opens the beautify
 * screen with the decoded text and closes this activity. With null, it logs a failure event and
 * shows a toast.
 */
package app.ui.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsLogger;
import com.permissionx.guolindev.callback.RequestCallback;
import com.obsavel.qrscanner.mvvm.ui.activity.CreateCodeActivity;

import java.util.List;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class CreateCodePermissionObserver implements RequestCallback, Observer {
    public final CreateCodeActivity activity;

    /**
     * The int argument is not stored, so every instance behaves the same.
     */
    public CreateCodePermissionObserver(CreateCodeActivity createCodeActivity, int i) {
        this.activity = createCodeActivity;
    }
    @Override
    public void onResult(boolean z, List list, List list2) {
        CreateCodeActivity codeActivity = this.activity;
        int i = CreateCodeActivity.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeActivity, "this$0");
        // When z is false nothing happens, so a denied request leaves the screen unchanged.
        if (z) {
            AnalyticsLogger.getInstance(codeActivity)
                .logEvent("快速美化_选择图片", "快速美化_选择图片");
            // navigation with the activity and request code 0 starts the chooser for a result, so
            // its outcome returns to this activity.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChooseImageActivity")
                    .withInt("enterType", 20000).navigation(codeActivity, 0);
        }
    }
    @Override
    public void onChanged(Object obj) {
        CreateCodeActivity codeActivity = this.activity;
        com.google.zxing.Result scanResult = (com.google.zxing.Result) obj;
        int i = CreateCodeActivity.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeActivity, "this$0");
        if (scanResult != null) {
            AnalyticsLogger.getInstance(codeActivity).logEvent("图片_美化", "图片_美化");
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/app/BeautifyCodeActivity")
                    .withString("contentStr", scanResult.getText())
                    .navigation();
            // finish runs after navigation, so the beautify screen replaces this one rather than
            // sitting above it.
            codeActivity.finish();
            return;
        }
        // A null Result means no code was read, and the user only sees the toast.
        AnalyticsLogger.getInstance(codeActivity).logEvent("快速美化_图片扫描失败", "快速美化_图片扫描失败");
        Toast.makeText(codeActivity, R.string.str_warning_tarhet_qr, Toast.LENGTH_SHORT).show();

    }
}
