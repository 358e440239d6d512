/*
 * Hands one preview frame to the handler that asked for it. The message carries the NV21 bytes as
 * obj and the width and height as arg1 and arg2. The handler is cleared after each delivery, so
 * every frame needs its own request.
 */
package camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame (NV21 bytes, width, height) to the handler that asked for it.
 */
public final class PreviewCallback implements Camera.PreviewCallback {
    public final CameraConfigurationManager configManager;
    public Handler handler;
    public int message;

    public PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.cameraResolution;
        Handler thePreviewHandler = handler;
        // A frame is dropped when no handler is waiting or the preview size is not yet known.
        if (cameraResolution != null && thePreviewHandler != null) {
            Message msg = thePreviewHandler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data);
            msg.sendToTarget();
            // Clearing the handler makes each request deliver at most one frame.
            handler = null;
        }
    }
}
