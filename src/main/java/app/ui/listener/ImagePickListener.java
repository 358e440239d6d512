/*
 * Applies a preset foreground image to the activity's shared CaptureSettings and redraws the
 * preview. Analytics logging, the padding/cornerRadius refusal and the textSize reset follow the
 * same steps as the gradient and solid-colour pickers. Only the final field writes differ.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.qrcode.CaptureSettings;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class ImagePickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeColourActivity activity;

    public ImagePickListener(BeautifyCodeColourActivity beautifyCodeColourActivity) {
        this.activity = beautifyCodeColourActivity;
    }

    @Override // app.adapter.BeautifyOptionAdapter.ItemClickListener
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景选择任一图片", "美化前景选择任一图片");
        // The event suffix is the one-based position, e.g. index 2 logs the name ending in 3.
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景图片选择" + (i + 1), "美化前景图片选择" + (i + 1));
        BeautifyCodeColourActivity beautifyCodeColourActivity = this.activity;
        CaptureSettings captureSettings = beautifyCodeColourActivity.beautifyCodeBean;
        // This combination is refused with a toast, and none of the fields below change.
        if (captureSettings.padding == 9 && captureSettings.cornerRadius == 6) {
            Toast.makeText(beautifyCodeColourActivity, R.string.str_warning_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        if (captureSettings.textSize != 22) {
            captureSettings.textSize = 22;
        }
        // The list holds resource ids parallel to the adapter items; an index beyond it throws
        // IndexOutOfBoundsException.
        int intValue = beautifyCodeColourActivity.bigForegroundColorRes.get(i).intValue();
        CaptureSettings captureSettings2 = this.activity.beautifyCodeBean;
        // All three colour fields become opaque black (0xFF000000), and frameWidth, the gradient
        // angle slot, is zeroed. This keeps no gradient or solid colour left over from an earlier
        // pick.
        captureSettings2.borderColor = -16777216;
        captureSettings2.maskColor = -16777216;
        captureSettings2.laserColor = -16777216;
        captureSettings2.frameWidth = 0;
        captureSettings2.rotationDegrees = 0;
        captureSettings2.antibanding = 2;
        // The chosen image resource id is stored in frameHeight, and antibanding 2 marks this
        // picker's choice.
        captureSettings2.frameHeight = intValue;
        this.activity.refreshPreview();
    }
}
