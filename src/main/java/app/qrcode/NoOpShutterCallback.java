/*
 * Shutter callback that does nothing. One shared INSTANCE serves as CaptureActivity's default.
 */
package app.qrcode;

import android.hardware.Camera;

public final class NoOpShutterCallback implements Camera.ShutterCallback {
    public static final NoOpShutterCallback INSTANCE = new NoOpShutterCallback();

    @Override
    public final void onShutter() {
        int requestCode = CaptureActivity.REQUEST_NONE;
    }
}
