/*
 * Exports the translated text of the translate screen and tracks its loading dialog. As a
 * PermissionX callback, once permission is granted it takes the trimmed target text plus a
 * newline. It saves that text through MediaSaver as a timestamped .docx (any mode but 1) or .txt
 * (mode 1) into a QrScanner folder. On success it opens TextExportActivity with the name, a
 * Downloads-based path, the content Uri and the file type. As a LiveData Observer of UiState, it
 * shows the activity's loading dialog for LoadingState and dismisses it for any other state.
 */
package app.ui.listener;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsLogger;
import com.permissionx.guolindev.callback.RequestCallback;
import app.callbacks.TimestampNameBuilder;
import app.dialog.DialogHelper;
import app.scanner.tools.MediaSaver;
import app.viewbinding.ResultBinding;
import app.viewmodel.UiState;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;


import java.io.File;
import java.util.List;

public final class TranslateExportObserver implements Observer, RequestCallback {
    /**
     * Selects the export format in onResult: 1 writes plain text and any other value writes a Word
     * document. onChanged ignores it.
     */
    public final int mode;
    public final TextTranslateActivity activity;

    public TranslateExportObserver(TextTranslateActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
@Override
public void onResult(boolean z, List list, List list2) {
    // The default branch appears first but still covers every mode other than 1. Each branch
    // returns at its end, so nothing falls through.
    switch (this.mode) {
        default:
        TextTranslateActivity translateActivity = this.activity;
        int i = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity, "this$0");
        if (z) {
            ResultBinding binding = translateActivity.binding;
            // binding is assigned by the activity; reading it before that throws
            // UninitializedPropertyAccessException, in the same way as a Kotlin lateinit property.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Trimming removes leading and trailing whitespace and one newline is then appended;
            // for example, "  hola \n" becomes "hola\n".
            String join = kotlin.text.StringsKt.trim((CharSequence) binding.tvTextTranTarget.getText().toString()).toString() + '\n';
            // The name starts with "CScan_" and TimestampNameBuilder completes it ending in
            // "_TR.docx". The same string is later passed on as fileName.
            String appendTimestamp = TimestampNameBuilder.appendTimestamp(new StringBuilder("CScan_"), "_TR.docx");
            Uri saveWordToMediaStore = MediaSaver.saveWordToMediaStore(translateActivity, join, appendTimestamp, "QrScanner");

            // This path string is only handed to the export screen as filePath. The save itself
            // goes through MediaSaver, whose returned Uri is passed separately.
            StringBuilder saveDirectory = new StringBuilder();
            StoragePathHelper.appendStoragePath(saveDirectory);
            saveDirectory.append(File.separator);
            saveDirectory.append(Environment.DIRECTORY_DOWNLOADS);
            saveDirectory.append(File.separator);
            saveDirectory.append("QrScanner");

            // A null Uri from MediaSaver counts as a failed save: a failure event is logged and no
            // screen is opened.
            if (saveWordToMediaStore != null) {
                AnalyticsLogger.getInstance(translateActivity).logEvent("翻译页翻译结果DOC导出成功", "翻译页翻译结果DOC导出成功");
                // RouteHelper.navigate receives the built postcard plus key and value pairs for
                // the file Uri and the type, here "doc".
                RouteHelper.navigate(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TextExportActivity")
                    .withString("fileName", appendTimestamp)
                    .withString("filePath", saveDirectory.toString()), "fileUri", saveWordToMediaStore, "fileType", "doc");
            } else {
                AnalyticsLogger.getInstance(translateActivity).logEvent("翻译页翻译记过DOC导出失败", "翻译页翻译记过DOC导出失败");
            }
        }
        return;
        // Mode 1 repeats the steps above with saveTextToMediaStore, the "_TR.txt" ending and the
        // file type "txt".
        case 1:
        TextTranslateActivity translateActivity2 = this.activity;
        int i2 = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity2, "this$0");
        if (z) {
            ResultBinding binding2 = translateActivity2.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String join2 = kotlin.text.StringsKt.trim((CharSequence) binding2.tvTextTranTarget.getText().toString()).toString() + '\n';
            String appendTimestamp2 = TimestampNameBuilder.appendTimestamp(new StringBuilder("CScan_"), "_TR.txt");
            Uri saveTextToMediaStore = MediaSaver.saveTextToMediaStore(translateActivity2, join2, appendTimestamp2, "QrScanner");

            StringBuilder saveDirectory2 = new StringBuilder();
            StoragePathHelper.appendStoragePath(saveDirectory2);
            saveDirectory2.append(File.separator);
            saveDirectory2.append(Environment.DIRECTORY_DOWNLOADS);
            saveDirectory2.append(File.separator);
            saveDirectory2.append("QrScanner");
            if (saveTextToMediaStore != null) {
                AnalyticsLogger.getInstance(translateActivity2).logEvent("翻译页翻译结果TXT导出成功", "翻译页翻译结果TXT导出成功");
                RouteHelper.navigate(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/TextExportActivity")
                    .withString("fileName", appendTimestamp2)
                    .withString("filePath", saveDirectory2.toString()), "fileUri", saveTextToMediaStore, "fileType", "txt");
            } else {
                AnalyticsLogger.getInstance(translateActivity2).logEvent("翻译页翻译结果TXT导出失败", "翻译页翻译结果TXT导出失败");
            }
        }
        return;
    }
}

@Override
public void onChanged(Object obj) {
    TextTranslateActivity translateActivity = this.activity;
    UiState uiState = (UiState) obj;
    int i = TextTranslateActivity.REQUEST_CODE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity, "this$0");
    // For LoadingState, the current dialog is passed in and whatever DialogHelper returns is
    // stored back into loadingDialog.
    if (uiState instanceof UiState.LoadingState) {
        // mask 20: the third and fifth arguments take their default values
        translateActivity.loadingDialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, translateActivity, translateActivity.loadingDialog, null, false, false, 20);
        return;
    }
    // Any other state dismisses the dialog, but only while the activity is not finishing and the
    // dialog exists and is showing. An exception from dismiss is printed rather than rethrown.
    Dialog dialog = translateActivity.loadingDialog;
    if (!translateActivity.isFinishing() && dialog != null && dialog.isShowing()) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
}
