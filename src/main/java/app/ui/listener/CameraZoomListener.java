package app.ui.listener;

import android.hardware.Camera;

import app.analytics.AnalyticsLogger;

import app.qrcode.CaptureActivity;

import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;

/**
 * 扫码--缩放镜头
 *
 */
public final class CameraZoomListener implements CameraMaskView.ZoomListener {
    // 扫码界面 (MainActivity or CameraActivity)
    public final CaptureActivity activity;

    public CameraZoomListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZoom(boolean z) {
        Camera camera = (Camera) activity.cameraManager.cameraHolder.camera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int zoom = parameters.getZoom();
                if (z) {
                    if (zoom < maxZoom) {
                        zoom++;
                    }
                } else if (zoom > 0) {
                    zoom--;
                }
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
                AnalyticsLogger.getInstance(activity).logEvent("扫描页缩放镜头", "扫描页缩放镜头");
            }
        }
    }
}
