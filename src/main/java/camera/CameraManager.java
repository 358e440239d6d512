/*
 * Owns the camera for one scan screen. The calls go in order: openDriver opens and configures the
 * camera and attaches the surface, startPreview starts frames and the focus loop,
 * requestPreviewFrame asks for one frame at a time, stopPreview halts both, and closeDriver
 * releases the camera. Frames travel through the shared PreviewCallback to the handler given with
 * each request. getFramingRectInPreview turns the on-screen scan box into frame coordinates, using
 * the sizes and rotation held by CameraConfigurationManager.
 */
package camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

import device.OpenCamera;

/**
 * Opens the camera, runs its preview, and hands single preview frames to a handler.
 */
public final class CameraManager {
    public final Context context;
    public final CameraConfigurationManager configManager;
    public OpenCamera cameraHolder;
    public AutoFocusManager autoFocusManager;
    /** The scan box in screen pixels; the screen sets it. */
    public Rect framingRect;
    public Rect framingRectInPreview;
    public boolean initialized;
    public boolean previewing;
    public final PreviewCallback previewCallback;

    public CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfigurationManager(context);
        this.previewCallback = new PreviewCallback(configManager);
    }

    /**
     * Reuses a camera that is already open. The screen and preview sizes are measured only once
     * per manager, because initialized is never reset. The parameters are applied again on every
     * call.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        OpenCamera theCamera = cameraHolder;
        if (theCamera == null) {
            theCamera = OpenCamera.open();
            if (theCamera == null) {
                // OpenCamera.open returning null, for example when no camera can be opened, is
                // reported as an IOException to the caller.
                throw new IOException("Camera.open() failed to return object from driver");
            }
            cameraHolder = theCamera;
        }
        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
        }
        configManager.setDesiredCameraParameters(theCamera);
        theCamera.camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return cameraHolder != null;
    }

    /**
     * Dropping both boxes makes a later screen set framingRect again, before any cached frame box
     * is used.
     */
    public synchronized void closeDriver() {
        if (cameraHolder != null) {
            cameraHolder.camera.release();
            cameraHolder = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        OpenCamera theCamera = cameraHolder;
        if (theCamera != null && !previewing) {
            theCamera.camera.startPreview();
            previewing = true;
            // A new focus manager is made on each start, because a stopped one stays stopped.
            autoFocusManager = new AutoFocusManager(theCamera.camera);
        }
    }

    public synchronized void stopPreview() {
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (cameraHolder != null && previewing) {
            cameraHolder.camera.stopPreview();
            // Clearing the handler stops a frame that is already pending from being delivered
            // after the preview has stopped.
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        OpenCamera theCamera = cameraHolder;
        // The flash is changed only when the requested state differs from the current one.
        if (theCamera != null && newSetting != configManager.getTorchState(theCamera.camera)) {
            configManager.setTorch(theCamera.camera, newSetting);
        }
    }

    /** Asks for one preview frame, delivered to the handler as message.obj (NV21), arg1 width, arg2 height. */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        OpenCamera theCamera = cameraHolder;
        if (theCamera != null && previewing) {
            // The handler is set before the one-shot callback is registered, so the frame finds
            // its target.
            previewCallback.setHandler(handler, message);
            theCamera.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The scan box in the coordinates of a preview frame; the whole frame while no box is set. A
     * frame turned by 90 or 270 degrees on the display is matched with the box turned back.
     */
    public synchronized Rect getFramingRectInPreview() {
        Point cameraResolution = configManager.cameraResolution;
        Point screenResolution = configManager.screenResolution;
        if (framingRect == null || cameraResolution == null || screenResolution == null) {
            // When camera resolution is unknown the result is an empty 0x0 box.
            return new Rect(0, 0, cameraResolution == null ? 0 : cameraResolution.x, cameraResolution == null ? 0 : cameraResolution.y);
        }
        Rect rect = new Rect(framingRect);
        Rect preview;
        // For a rotated frame, the screen's vertical axis runs along the frame's width, and right
        // and left are mirrored. For example, on a 1080x2340 screen with a 1920x1080 frame, the
        // box (240,870,840,1470) maps to (870*1920/2340, (1080-840)*1080/1080, 1470*1920/2340,
        // (1080-240)*1080/1080) = (713,240,1206,840), using integer division.
        if (configManager.cwNeededRotation % 180 != 0) {
            preview = new Rect(rect.top * cameraResolution.x / screenResolution.y,
                    (screenResolution.x - rect.right) * cameraResolution.y / screenResolution.x,
                    rect.bottom * cameraResolution.x / screenResolution.y,
                    (screenResolution.x - rect.left) * cameraResolution.y / screenResolution.x);
        } else {
            preview = new Rect(rect.left * cameraResolution.x / screenResolution.x,
                    rect.top * cameraResolution.y / screenResolution.y,
                    rect.right * cameraResolution.x / screenResolution.x,
                    rect.bottom * cameraResolution.y / screenResolution.y);
        }
        // Clips the box to the frame so that a box reaching past the preview's edge stays inside
        // it.
        preview.intersect(0, 0, cameraResolution.x, cameraResolution.y);
        framingRectInPreview = preview;
        return preview;
    }
}
