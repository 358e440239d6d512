/*
 * Works out how camera frames meet the screen. initFromCameraParameters reads the display rotation
 * and size and the camera's facing and orientation, then chooses the rotation and a preview size.
 * setDesiredCameraParameters applies both to the camera, so it needs the init call to have run
 * first. The torch helpers read and set the flash mode.
 */
package camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

import device.OpenCamera;

/**
 * Reads the screen and camera sizes, picks the preview size and the display rotation.
 */
public final class CameraConfigurationManager {
    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;
    /** Clockwise rotation, in degrees, that turns a camera frame upright on the display. */
    public int cwNeededRotation;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(OpenCamera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation;
        switch (manager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: displayRotation = 90; break;
            case Surface.ROTATION_180: displayRotation = 180; break;
            case Surface.ROTATION_270: displayRotation = 270; break;
            default: displayRotation = 0;
        }
        if (camera.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum of the two angles is taken away from 360. For
            // example, orientation 270 with display rotation 0 gives (360 - 270) % 360 = 90.
            cwNeededRotation = (360 - (camera.orientation + displayRotation) % 360) % 360;
        } else {
            // Back camera: for example, orientation 90 gives 90 on a portrait display and (90 - 90
            // + 360) % 360 = 0 at display rotation 90.
            cwNeededRotation = (camera.orientation - displayRotation + 360) % 360;
        }
        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        screenResolution = size;
        // The camera reports landscape sizes: a portrait screen is matched turned on its side.
        boolean portrait = size.x < size.y;
        // For example, a 1080x2340 portrait screen is matched as 2340x1080.
        Point forCamera = portrait ? new Point(size.y, size.x) : new Point(size.x, size.y);
        cameraResolution = findBestPreviewSize(camera.camera.getParameters(), forCamera);
    }

    public void setDesiredCameraParameters(OpenCamera camera) {
        Camera.Parameters parameters = camera.camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.camera.setParameters(parameters);
        // Uses the rotation computed in initFromCameraParameters, so the preview appears upright.
        camera.camera.setDisplayOrientation(cwNeededRotation);
    }

    /** The supported preview size whose aspect is nearest the screen's, the larger on a tie. */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        // When the camera lists no sizes, the size it already uses is kept.
        if (sizes == null || sizes.isEmpty()) {
            return new Point(current.width, current.height);
        }
        double screenAspect = (double) screen.x / screen.y;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size s : sizes) {
            double diff = Math.abs((double) s.width / s.height - screenAspect);
            // Differences within 1e-6 count as a tie, and the larger area wins it. For a 2340x1080
            // target (aspect about 2.17), 1920x1080 and 1280x720 both have aspect 1.78 and tie, so
            // 1920x1080 is picked.
            if (best == null || diff < bestDiff - 1e-6 || (Math.abs(diff - bestDiff) <= 1e-6 && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }

    public void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode leaves the camera unchanged, so asking for the torch on a camera
        // without one does nothing.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public boolean getTorchState(Camera camera) {
        String mode = camera.getParameters().getFlashMode();
        // Counts both ON and TORCH as lit.
        return Camera.Parameters.FLASH_MODE_ON.equals(mode) || Camera.Parameters.FLASH_MODE_TORCH.equals(mode);
    }
}
