/*
 * Picture callback that ignores the image data. One shared INSTANCE serves as CaptureActivity's
 * default.
 */
package app.qrcode;

import android.hardware.Camera;

public final class NoOpPictureCallback implements Camera.PictureCallback {
    public static final NoOpPictureCallback INSTANCE = new NoOpPictureCallback();

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        int requestCode = CaptureActivity.REQUEST_NONE;
    }
}
