/*
 * Applies a preset gradient to the CaptureSettings object held by BeautifyCodeColourActivity, then
 * redraws the preview. Each click logs two analytics events and then checks the current settings.
 * If padding is 9 and cornerRadius is 6, it shows a toast and stops. Otherwise it overwrites the
 * foreground fields, which refreshPreview then reads.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.qrcode.CaptureSettings;

import com.obsavel.qrscanner.mvvm.model.bean.GradientData;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class GradientPickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeColourActivity activity;

    public GradientPickListener(BeautifyCodeColourActivity beautifyCodeColourActivity) {
        this.activity = beautifyCodeColourActivity;
    }

    @Override // app.adapter.BeautifyOptionAdapter.ItemClickListener
    public void onItemClick(int i, @NotNull View view) {
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景选择任一渐变", "美化前景选择任一渐变");
        // The logged index is one-based, so clicking position 0 records the event name with 1
        // appended.
        AnalyticsLogger.getInstance(this.activity).logEvent("美化前景渐变选择" + (i + 1), "美化前景渐变选择" + (i + 1));
        BeautifyCodeColourActivity beautifyCodeColourActivity = this.activity;
        CaptureSettings captureSettings = beautifyCodeColourActivity.beautifyCodeBean;
        // Returns before any field is written, so the settings and preview stay exactly as they
        // were.
        if (captureSettings.padding == 9 && captureSettings.cornerRadius == 6) {
            Toast.makeText(beautifyCodeColourActivity, R.string.str_warning_not_support, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every accepted foreground pick forces textSize to 22.
        if (captureSettings.textSize != 22) {
            captureSettings.textSize = 22;
        }
        GradientData gradientData = beautifyCodeColourActivity.gradients.get(i);
        CaptureSettings captureSettings2 = this.activity.beautifyCodeBean;
        // -16777216 is 0xFF000000, opaque black. The solid-colour field is reset and frameHeight,
        // which the image picker fills, is cleared. antibanding is set to 1, while the solid and
        // image pickers set 0 and 2, so it records which kind of foreground was chosen last.
        captureSettings2.borderColor = -16777216;
        captureSettings2.frameHeight = 0;
        captureSettings2.rotationDegrees = 0;
        captureSettings2.antibanding = 1;
        // Color.parseColor throws IllegalArgumentException on a malformed string such as one
        // without '#'. The start colour goes to maskColor, the end colour to laserColor and the
        // angle to frameWidth.
        captureSettings2.maskColor = Color.parseColor(gradientData.getStartColourStr());
        this.activity.beautifyCodeBean.laserColor = Color.parseColor(gradientData.getEndColourStr());
        this.activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
        // Runs only after every field is written, so the preview sees the whole gradient change at
        // once.
        this.activity.refreshPreview();
    }
}
