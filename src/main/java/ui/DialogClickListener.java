package ui;

import android.app.Dialog;
import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;

import app.scanner.tools.PermissionUtils;
import app.ui.listener.TranslateExportObserver;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * The translate screen's dialog clicks: with the activity, the export dialog's rows (TXT or Word
 * after the storage permission request); with a dialog, a click that dismisses it.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final TextTranslateActivity activity;
    private final Dialog dialog;

    public DialogClickListener(TextTranslateActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public DialogClickListener(Dialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.lLDialogTextExportText) {
            PermissionUtils.requestStoragePermission(activity, new TranslateExportObserver(activity, 1));
        } else if (v.getId() == R.id.lLDialogTextExportDoc) {
            PermissionUtils.requestStoragePermission(activity, new TranslateExportObserver(activity, 0));
        }
    }
}
