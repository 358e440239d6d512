/*
 * Handles a tap in the beautify screen's border list. It logs analytics events, writes border
 * geometry into the activity's shared beautifyCodeBean settings, then calls loadPreview so the
 * preview redraws from those settings. Position 0 clears the border. Any other position selects
 * the frame resource at that index of bigFrameResIds.
 */
package app.ui.listener;

import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.qrcode.CaptureSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * 边框选择控制器
 */
public final class BorderSelectListener implements BeautifyOptionAdapter.ItemClickListener {

    private final BeautifyCodeBorderActivity activity;

    public BorderSelectListener(BeautifyCodeBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The resource id is read before the branch, so position must be a valid index of
        // bigFrameResIds even when it is 0.
        int frameResId = ((Number) activity.bigFrameResIds.get(position)).intValue();
        if (position == 0) {
            AnalyticsLogger.getInstance(activity)
                    .logEvent("美化说明禁用边框", "美化说明禁用边框");
            // Zero timeoutSeconds marks the no-border state, and the other branch tests for it.
            activity.beautifyCodeBean.timeoutSeconds = 0;
            activity.beautifyCodeBean.maxPictureSize = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
            activity.beautifyCodeBean.cornerLength = 0;
            BeautifyCodeBorderActivity.loadPreview(activity);
        } else {
            AnalyticsLogger.getInstance(activity)
                    .logEvent("美化说明选择任一边框", "美化说明选择任一边框");
            AnalyticsLogger.getInstance(activity)
                    .logEvent("美化说明边框选择" + position,
                            "美化说明边框选择" + position);
            CaptureSettings captureSettings = activity.beautifyCodeBean;
            switch (position) {
                // Only positions 5 and 1 get a corner length. A dp value becomes pixels by
                // multiplying by density and adding 0.5 before the int cast, which rounds to the
                // nearest pixel. At density 2.0, 4 gives 8.5, so 8 px, and 176 gives 352.5, so 352
                // px.
                case 5:
                    captureSettings.cornerLength = (int) (4 * activity.getResources()
                            .getDisplayMetrics().density + 0.5f);
                    break;
                case 1:
                    captureSettings.cornerLength = (int) (176 * activity.getResources()
                            .getDisplayMetrics().density + 0.5f);
                    break;
                default:
                    captureSettings.cornerLength = 0;
                    break;
            }
            // maxPictureSize is reset to dp_7_5 only when coming from the zero state, so switching
            // between two borders keeps the current size. This test must run before timeoutSeconds
            // is overwritten below.
            if (captureSettings.timeoutSeconds == 0) {
                captureSettings.maxPictureSize = activity.
                        getResources().getDimensionPixelSize(R.dimen.dp_7_5);
            }
            // The same 33-unit rounding feeds all four fields; at density 2.0 each becomes 66 px,
            // from 66.5.
            captureSettings.cornerWidth = (int) (33 * activity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            captureSettings.previewHeight = (int) (33 * activity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            captureSettings.zoomLevel = (int) (33 * activity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            captureSettings.previewWidth = (int) (33 * activity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            // Stores the frame resource id here, which also makes timeoutSeconds nonzero when the
            // next tap checks it.
            captureSettings.timeoutSeconds = frameResId;
            BeautifyCodeBorderActivity.loadPreview(activity);
        }
    }
}
