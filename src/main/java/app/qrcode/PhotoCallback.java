/*
 * Decodes captured picture bytes into a Bitmap, rotates it by the camera rotation plus the
 * activity's current orientation, and hands it to onPhotoCaptured. Null data passes null to the
 * activity.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

public final class PhotoCallback implements Camera.PictureCallback {
    public final CaptureActivity activity;

    public PhotoCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Bitmap image = null;
        CaptureActivity host = this.activity;

        int imageRotation = host.cameraManager.configManager.cwNeededRotation;
        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
            Matrix matrix = new Matrix();
            // For example, a camera rotation of 90 with the device at 180 rotates the bitmap by
            // 270 degrees; the true filter flag smooths the result.
            matrix.preRotate(imageRotation + host.orientation);
            image = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        host.onPhotoCaptured(image);
    }
}
