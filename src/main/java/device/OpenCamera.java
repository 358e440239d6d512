package device;

import android.hardware.Camera;

/**
 * An opened camera with its id and facing, as the scanning screens hold it.
 */
public final class OpenCamera {
    public final int index;
    public final Camera camera;
    public final int facing;
    public final int orientation;

    public OpenCamera(int index, Camera camera, int facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    /** Opens the first back-facing camera, or camera 0 when none faces back; null without a camera. */
    public static OpenCamera open() {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                index = i;
                break;
            }
        }
        Camera.getCameraInfo(index, info);
        Camera camera = Camera.open(index);
        return camera == null ? null : new OpenCamera(index, camera, info.facing, info.orientation);
    }
}
