/*
 * Exports recognised OCR text once a permission request completes, acting only when every
 * permission was granted. formatIndex 0 writes a .txt through MediaSaver.saveTextToMediaStore, and
 * any other value writes a .docx through saveWordToMediaStore. With a non-null Uri it opens
 * /app/TextExportActivity through ARouter, passing the file name, a Downloads/QrScanner path, the
 * Uri and a type tag. A denied request or a null Uri ends the call with nothing shown.
 */
package app.ui.listener;

import android.net.Uri;
import android.os.Environment;

import com.permissionx.guolindev.callback.RequestCallback;
import app.code.TextOcr;
import app.scanner.tools.MediaSaver;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrResultActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.List;

public final class OcrExportCallback implements RequestCallback {
    public final int formatIndex;
    public final TextOcr textOcr;
    public final TextOcrResultActivity activity;

    public OcrExportCallback(TextOcr textOcr, TextOcrResultActivity activity, int formatIndex) {
        this.formatIndex = formatIndex;
        this.textOcr = textOcr;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List granted, List denied) {
        // Only 0 gets its own case; 1 or any other value, negatives included, takes the Word
        // branch.
        switch (formatIndex) {
            case 0: {
                // Export as plain text
                if (allGranted) {
                    // A newline is appended so the saved content ends with a line break.
                    String content = textOcr.content + "\n";
                    // The millisecond timestamp keeps successive exports apart, giving names like
                    // CScan_<millis>_OCR.txt.
                    String fileName = "CScan_" + System.currentTimeMillis() + "_OCR.txt";
                    Uri uri = MediaSaver.saveTextToMediaStore(activity, content, fileName, "QrScanner");
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String separator = File.separator;
                    // Built from the external storage root plus Downloads/QrScanner, e.g.
                    // /storage/emulated/0/Download/QrScanner on a typical device. It is only
                    // passed along as an extra; the write itself goes through MediaSaver and the
                    // returned Uri.
                    String filePath = absolutePath + separator + Environment.DIRECTORY_DOWNLOADS + separator + "QrScanner";
                    // When MediaSaver returns null there is no navigation and no message; the
                    // method simply returns.
                    if (uri != null) {
                        ARouter.getInstance().build("/app/TextExportActivity").withString("fileName", fileName)
                                .withString("filePath", filePath).withParcelable("fileUri", uri)
                                .withString("fileType", "txt").navigation();
                    }
                }
                return;
            }

            default: {
                // Export as Word document
                if (allGranted) {
                    String content = textOcr.content + "\n";
                    // Same steps as the text branch, but the name ends in .docx.
                    String fileName = "CScan_" + System.currentTimeMillis() + "_OCR.docx";
                    Uri uri = MediaSaver.saveWordToMediaStore(activity, content, fileName, "QrScanner");
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String separator = File.separator;
                    String filePath = absolutePath + separator + Environment.DIRECTORY_DOWNLOADS + separator + "QrScanner";
                    if (uri != null) {
                        ARouter.getInstance().build("/app/TextExportActivity").withString("fileName", fileName)
                                .withString("filePath", filePath).withParcelable("fileUri", uri)
                                .withString("fileType", "doc").navigation();
                    }
                }
                return;
            }
        }
    }
}
