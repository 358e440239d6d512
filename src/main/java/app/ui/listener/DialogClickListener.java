/*
 * One click listener with two behaviours chosen by the constructor: kind 0 handles the export
 * options of the OCR result dialog, and kind 1 dismisses a dialog. host and extra hold the objects
 * for that kind and are cast back in onClick. Each constructor therefore must match the branch
 * that casts its types.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrResultActivity;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.code.TextOcr;
import app.scanner.tools.PermissionUtils;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 对话框的点击监听器
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * 0 means OCR export and 1 means dialog dismissal. Only the constructors set it.
     */
    private final int kind;
    private final Object host;
    private final Object extra;

    public DialogClickListener(TextOcrResultActivity activity, TextOcr textOcr) {
        kind = 0;
        host = activity;
        extra = textOcr;
    }

    public DialogClickListener(BaseActivity activity, Dialog dialog) {
        kind = 1;
        host = activity;
        extra = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TextOcrResultActivity activity = (TextOcrResultActivity) host;
                TextOcr textOcr = (TextOcr) extra;
                int i = TextOcrResultActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(textOcr, "$textOcr");
                // Text and doc export both wait for storage permission, and the last
                // OcrExportCallback argument picks the format: 0 for text, 1 for doc. Clicks on
                // any other view id do nothing.
                switch (v.getId()) {
                    case R.id.lLDialogTextExportText:
                        // 文本文件
                        PermissionUtils.requestStoragePermission(activity,
                                new OcrExportCallback(textOcr, activity, 0));
                        break;
                    case R.id.lLDialogTextExportDoc:
                        // doc 文件
                        PermissionUtils.requestStoragePermission(activity,
                                new OcrExportCallback(textOcr, activity, 1));
                        break;
                }
                return;
            }
            default: {
                BaseActivity baseActivity = (BaseActivity) host;
                Dialog dialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Dismisses only while the activity is alive and the dialog is showing. Any
                // exception from dismiss is printed and then ignored.
                if (baseActivity != null
                        && !baseActivity.isFinishing()
                        && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }
}
