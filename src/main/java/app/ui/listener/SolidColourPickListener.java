/*
 * Applies a preset solid colour to the shared CaptureSettings of BeautifyCodeColourActivity and
 * redraws the preview. Analytics logging, the padding/cornerRadius refusal and the textSize reset
 * follow the same steps as the other foreground pickers. The fields that drive gradients and
 * images are then cleared.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.qrcode.CaptureSettings;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class SolidColourPickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeColourActivity activity;

    public SolidColourPickListener(BeautifyCodeColourActivity beautifyCodeColourActivity) {
        this.activity = beautifyCodeColourActivity;
    }

    @Override // app.adapter.BeautifyOptionAdapter.ItemClickListener
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景选择任一纯色", "美化前景选择任一纯色");
        // The event names carry the one-based position, so index 0 logs a suffix of 1.
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景纯色选择" + (i + 1), "美化前景纯色选择" + (i + 1));
        BeautifyCodeColourActivity beautifyCodeColourActivity = this.activity;
        CaptureSettings captureSettings = beautifyCodeColourActivity.beautifyCodeBean;
        // With padding 9 and cornerRadius 6 the pick is refused with a toast, and nothing below
        // runs.
        if (captureSettings.padding == 9 && captureSettings.cornerRadius == 6) {
            Toast.makeText(beautifyCodeColourActivity, R.string.str_warning_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        if (captureSettings.textSize != 22) {
            captureSettings.textSize = 22;
        }
        // The colour strings are parallel to the adapter items, so i must be a valid index into
        // solidColorValues.
        String str = beautifyCodeColourActivity.solidColorValues.get(i);
        CaptureSettings captureSettings2 = this.activity.beautifyCodeBean;
        // The gradient colours fall back to opaque black, and frameWidth, frameHeight and rotation
        // are zeroed so no earlier gradient angle or image id remains; antibanding 0 marks the
        // solid choice.
        captureSettings2.maskColor = -16777216;
        captureSettings2.laserColor = -16777216;
        captureSettings2.frameWidth = 0;
        captureSettings2.frameHeight = 0;
        captureSettings2.rotationDegrees = 0;
        captureSettings2.antibanding = 0;
        // parseColor throws on a malformed string. That would happen after the reset above,
        // leaving the settings cleared with no preview refresh.
        captureSettings2.borderColor = Color.parseColor(str);
        this.activity.refreshPreview();
    }
}
