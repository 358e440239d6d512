/*
 * Serves the text recognition screen both as a LiveData observer and as a PermissionX result
 * callback. As an observer, it shows the loading dialog while the UI state is loading and
 * dismisses it on any other state, or it puts recognised text into the content box. As a
 * permission callback, once access is granted, it saves the trimmed text as a TXT or DOCX file and
 * may record it in history. It then opens the export screen.
 */
package app.ui.listener;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsLogger;
import com.permissionx.guolindev.callback.RequestCallback;
import app.callbacks.TimestampNameBuilder;
import app.code.TextOcr;
import app.compat.EventPoster;
import app.dialog.DialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import app.scanner.tools.MediaSaver;
import app.scanner.tools.ScannerPrefs;
import kotlin.text.StringsKt;
import app.viewbinding.ActivityTextOcrBinding;
import app.viewmodel.UiState;

/**
 * 文字识别页面回调接口实现。
 *
 * 模式:
 * - Observer: 0 为加载状态回调（显示/关闭加载框），其余为识别文本回调（填入输入框）
 * - RequestCallback: 2 为导出TXT回调，其余为导出DOC回调
 */
public final class TextOcrCallback implements Observer, RequestCallback {
    /**
     * One field drives both interfaces. As an Observer, 0 handles loading state and any other
     * value shows recognised text. As a RequestCallback, 2 exports TXT and any other value exports
     * DOC.
     */
    public final int mode;
    public final TextOcrActivity activity;

    public TextOcrCallback(TextOcrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0: // 加载状态回调
                TextOcrActivity ocrActivity = activity;
                UiState uiState = (UiState) obj;
                if (uiState instanceof UiState.LoadingState) {
                    // The current dialog is passed in and the result is stored back, so the field
                    // holds whatever showLoadingDialog returns, ready for the later dismissal.
                    ocrActivity.loadingDialog = DialogHelper.showLoadingDialog(
                            DialogHelper.INSTANCE, ocrActivity, ocrActivity.loadingDialog, null, false, true, 4);
                } else {
                    Dialog dialog = ocrActivity.loadingDialog;
                    // Dismissal happens only while the activity is alive and the dialog is
                    // showing. Any exception from dismiss is printed and swallowed, so the
                    // observer returns normally.
                    if (!ocrActivity.isFinishing() && dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default: // 识别文本回调
                // In these modes the observed value must be a String; anything else fails the
                // cast.
                activity.binding.etTextOcrContent.setText((String) obj);
                break;
        }
    }

    @Override
    public void onResult(boolean success, List firstList, List secondList) {
        switch (mode) {
            case 2: // 导出TXT回调
                TextOcrActivity txtActivity = activity;
                // PermissionX passes true only when every requested permission was granted.
                // Otherwise nothing is saved or logged.
                if (success) {
                    ActivityTextOcrBinding binding2 = txtActivity.binding;
                    // Surrounding whitespace is trimmed and exactly one newline is added, so "  hi
                    // " is saved as hi followed by a newline.
                    String content2 = StringsKt.trim(binding2.etTextOcrContent.getText().toString()).toString() + '\n';
                    String fileName2 = TimestampNameBuilder.appendTimestamp(new StringBuilder("CScan_"), "_OCR.txt");
                    Uri fileUri2 = MediaSaver.saveTextToMediaStore(txtActivity, content2, fileName2, "QrScanner");
                    StringBuilder sb2 = new StringBuilder();
                    StoragePathHelper.appendStoragePath(sb2);
                    String separator2 = File.separator;
                    // The path is built separately from the returned Uri: the storage prefix, then
                    // Download and QrScanner, joined by the platform separator. It is handed to
                    // the export screen.
                    String filePath2 = sb2.append(separator2).append(Environment.DIRECTORY_DOWNLOADS).append(separator2).append("QrScanner").toString();
                    // A null Uri means the save failed. In that case only the failure event is
                    // logged and nothing is written to history.
                    if (fileUri2 != null) {
                        // History is written only when is_save_history is on, with true passed as
                        // the fallback. Event 10003 is posted after the insert.
                        if (ScannerPrefs.getBoolean2(txtActivity, "is_save_history", true)) {
                            AppDatabase.Companion.getInstance(txtActivity).textOcrDao().insert(new TextOcr(content2, System.currentTimeMillis()));
                            EventPoster.postEvent(10003, null, 2, EventBus.getDefault());
                        }
                        AnalyticsLogger.getInstance(txtActivity).logEvent("文字识别页TXT导出成功", "文字识别页TXT导出成功");
                        // The export screen receives the file name, the folder path, the Uri and a
                        // type tag of txt.
                        RouteHelper.navigate(
                                ARouter.getInstance().build("/app/TextExportActivity")
                                        .withString("fileName", fileName2).withString("filePath", filePath2),
                                "fileUri", fileUri2, "fileType", "txt");
                    } else {
                        AnalyticsLogger.getInstance(txtActivity).logEvent("文字识别页TXT导出失败", "文字识别页TXT导出失败");
                    }
                }
                break;
            default: // 导出DOC回调
                TextOcrActivity docActivity = activity;
                // Same steps as the TXT branch, except that the text goes through
                // saveWordToMediaStore and the file name ends in _OCR.docx.
                if (success) {
                    ActivityTextOcrBinding binding3 = docActivity.binding;
                    String content3 = StringsKt.trim(binding3.etTextOcrContent.getText().toString()).toString() + '\n';
                    String fileName3 = TimestampNameBuilder.appendTimestamp(new StringBuilder("CScan_"), "_OCR.docx");
                    Uri fileUri3 = MediaSaver.saveWordToMediaStore(docActivity, content3, fileName3, "QrScanner");
                    StringBuilder sb3 = new StringBuilder();
                    StoragePathHelper.appendStoragePath(sb3);
                    String separator3 = File.separator;
                    String filePath3 = sb3.append(separator3).append(Environment.DIRECTORY_DOWNLOADS).append(separator3).append("QrScanner").toString();
                    if (fileUri3 != null) {
                        if (ScannerPrefs.getBoolean2(docActivity, "is_save_history", true)) {
                            AppDatabase.Companion.getInstance(docActivity).textOcrDao().insert(new TextOcr(content3, System.currentTimeMillis()));
                            EventPoster.postEvent(10003, null, 2, EventBus.getDefault());
                        }
                        AnalyticsLogger.getInstance(docActivity).logEvent("文字识别页DOC导出成功", "文字识别页DOC导出成功");
                        RouteHelper.navigate(
                                ARouter.getInstance().build("/app/TextExportActivity")
                                        .withString("fileName", fileName3).withString("filePath", filePath3),
                                "fileUri", fileUri3, "fileType", "doc");
                    } else {
                        AnalyticsLogger.getInstance(docActivity).logEvent("文字识别页DOC导出失败", "文字识别页DOC导出失败");
                    }
                }
                break;
        }
    }
}
