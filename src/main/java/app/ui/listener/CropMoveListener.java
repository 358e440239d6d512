/*
 * Logs an analytics event each time the user releases a crop handle on the text crop screen. The
 * crop itself is not changed here.
 */
package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrCropActivity;
import com.obsavel.qrscanner.mvvm.ui.view.CropImageView;

import app.analytics.AnalyticsLogger;

/**
 * 文字提取页面的裁剪区域移动监听器
 */
public final class CropMoveListener implements CropImageView.PointMoveListener {

    private final TextOcrCropActivity activity;

    public CropMoveListener(TextOcrCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointReleased() {
        AnalyticsLogger.getInstance(activity)
                .logEvent("裁剪页移动裁剪操作点", "裁剪页移动裁剪操作点");
    }
}
