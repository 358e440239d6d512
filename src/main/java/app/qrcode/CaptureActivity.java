/*
 * Abstract base for scanning screens that owns the camera manager, result handler, battery
 * receiver and beep helper across the activity lifecycle. It also keeps the device orientation
 * rounded to 0, 90, 180 or 270. onCreate builds the receiver, the beep helper and an orientation
 * listener. onResume creates a fresh camera manager and registers the battery receiver unless
 * isPaused is set. onPause tears down in order: the decode thread, then autofocus and preview,
 * then the receiver, and last the camera itself. Subclasses supply onPictureDecoded and
 * onPhotoCaptured, and PhotoCallback calls the latter with the rotated photo.
 */
package app.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.OrientationEventListener;

import base.BaseActivity;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Base scanning activity that holds the camera manager, the result handler, the power receiver and the beep manager,
 * and tracks the device orientation.
 */
public abstract class CaptureActivity extends BaseActivity {

    public camera.CameraManager cameraManager;
    public CaptureHandler resultHandler;
    public PowerStatusReceiver powerReceiver;
    public BeepVibrator beepManager;

    /**
     * When true, onResume skips creating the camera manager and registering the receiver.
     */
    public boolean isPaused = false;
    /**
     * DecodeHandler compares this with 20001. That value makes frames be reported as failed
     * instead of scanned, while the default 20000 lets scanning run.
     */
    public int timeout = 20000;
    public boolean flashOn = false;
    /**
     * Last rounded device orientation in degrees, added to the camera rotation by PhotoCallback.
     */
    public int orientation = 0;
    public OrientationEventListener orientationListener;
    public static final int REQUEST_NONE;
    /**
     * Of the three picture callbacks only rawPictureCallback, a PhotoCallback, passes image data
     * on; the other two do nothing.
     */
    public Camera.ShutterCallback shutterCallback = NoOpShutterCallback.INSTANCE;
    public Camera.PictureCallback pictureCallback = NoOpPictureCallback.INSTANCE;
    public Camera.PictureCallback rawPictureCallback = new PhotoCallback(this);


    public abstract void onPictureDecoded(Object vision, Bitmap qr, float lift);

    public abstract void onPhotoCaptured(Bitmap photob);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerReceiver = new PowerStatusReceiver(this);
        beepManager = new BeepVibrator(this);

        orientationListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(final int degrees) {
                // An angle of -1, OrientationEventListener's unknown orientation, leaves the
                // previous value in place.
                if (degrees != -1) {
                    // Rounds to the nearest quadrant: 315–359 and 0–44 give 0, 45–134 give 90,
                    // 135–224 give 180, and 225–314 give 270. For example, 200 fails 135 > 200 but
                    // passes 225 > 200, so it becomes 180.
                    if ((315 > degrees) && (45 <= degrees)) {
                        if ((135 > degrees)) {
                            orientation = 90;
                        } else if ((225 > degrees)) {
                            orientation = 180;
                        } else {
                            orientation = 270;
                        }
                    } else {
                        orientation = 0;
                    }
                }
            }
        };
        orientationListener.enable();
    }

    @Override
    public void onDestroy() {
        // Stops orientation updates and releases the beep player before the base class tears down.
        orientationListener.disable();
        powerReceiver.cancel();
        beepManager.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (resultHandler != null) {
            resultHandler.state = 3;
            // the decode thread ends with its looper
            Message.obtain(resultHandler.decodeThread.handler, R.id.quit).sendToTarget();
            camera.CameraManager handlerCamera = resultHandler.cameraManager;

            // The handler's camera manager is locked while autofocus and preview are stopped, so
            // code synchronizing on it sees both changes together.
            synchronized (handlerCamera) {
                if (handlerCamera.autoFocusManager != null) {
                    handlerCamera.autoFocusManager.stop();
                    handlerCamera.autoFocusManager = null;
                }

                if (handlerCamera.cameraHolder != null && handlerCamera.previewing) {
                    ((Camera) handlerCamera.cameraHolder.camera).stopPreview();
                    camera.PreviewCallback previewCallback = handlerCamera.previewCallback;
                    // Clears the preview callback's target so it no longer refers to the handler
                    // being dropped.
                    previewCallback.handler = null;
                    previewCallback.message = 0;
                    handlerCamera.previewing = false;
                }
            }

            resultHandler = null;
        }

        // The receiver is unregistered only when its flag says it is registered, since
        // unregisterReceiver throws IllegalArgumentException for an unknown receiver. The flag is
        // reset under the same lock.
        PowerStatusReceiver receiver = this.powerReceiver;
        synchronized (receiver) {
            receiver.cancel();
            if (receiver.registered) {
                Context ctx = receiver.context;
                BroadcastReceiver broadcastReceiver = receiver.receiver;
                ctx.unregisterReceiver(broadcastReceiver);
                receiver.registered = false;
            } else {
                Log.w("k", "PowerStatusReceiver was never registered?");
            }
        }

        // The camera is released only after preview and autofocus were stopped above. Nulling the
        // holder and both framing rectangles leaves the manager with no open camera.
        camera.CameraManager manager = this.cameraManager;
        synchronized (manager) {
            if (manager.cameraHolder != null) {
                Camera camera = (Camera) manager.cameraHolder.camera;
                camera.release();
                manager.cameraHolder = null;
                manager.framingRect = null;
                manager.framingRectInPreview = null;
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            // Each resume builds a new camera manager on the application context, so nothing from
            // the previous one carries over.
            cameraManager = new camera.CameraManager(this.getApplication());
            resultHandler = null;
            PowerStatusReceiver receiver = this.powerReceiver;
            synchronized (receiver) {
                // This mirrors onPause: the flag prevents a double registration, and
                // receiver.start is called in both cases.
                if (receiver.registered) {
                    Log.w("k", "PowerStatusReceiver was already registered?");
                } else {
                    Context ctx = receiver.context;
                    BroadcastReceiver broadcastReceiver = receiver.receiver;
                    ctx.registerReceiver(broadcastReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    receiver.registered = true;
                }

                receiver.start();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    static {
        // Zero value read by the no-op camera callbacks.
        REQUEST_NONE = 0;
    }
}
