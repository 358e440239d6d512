package ui;

import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrActivity;

import app.scanner.tools.PermissionUtils;
import app.ui.listener.TextOcrCallback;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Rows of the text export dialog on the recognition screen: TXT or Word, each after the storage
 * permission request.
 */
public final class ExportClickListener implements View.OnClickListener {
    private final TextOcrActivity activity;

    public ExportClickListener(TextOcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lLDialogTextExportText) {
            PermissionUtils.requestStoragePermission(activity, new TextOcrCallback(activity, 2));
        } else if (v.getId() == R.id.lLDialogTextExportDoc) {
            PermissionUtils.requestStoragePermission(activity, new TextOcrCallback(activity, 3));
        }
    }
}
