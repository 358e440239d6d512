package app.qrcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;

import base.BaseActivity;

/**
 * Base scanning activity that holds the camera manager, the result handler, the power receiver and the beep manager,
 * and tracks the device orientation.
 */
public abstract class CaptureActivity extends BaseActivity {

    public rc.d_2 cameraManager;
    public CaptureHandler resultHandler;
    public PowerStatusReceiver powerReceiver;
    public BeepVibrator beepManager;

    public boolean isPaused = false;
    public int timeout = 20000;
    public boolean flashOn = false;
    public int orientation = 0;
    public static final int REQUEST_NONE;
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

        OrientationEventListener orientationListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(final int degrees) {
                if (degrees != -1) {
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
        powerReceiver.cancel();
        beepManager.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (resultHandler != null) {
            resultHandler.state = 3;
            rc.d_2 handlerCamera = resultHandler.cameraManager;

            synchronized (handlerCamera) {
                if (handlerCamera.d != null) {
                    handlerCamera.d.c();
                    handlerCamera.d = null;
                }

                if (handlerCamera.c != null && handlerCamera.h) {
                    ((Camera) handlerCamera.c.b).stopPreview();
                    rc.e_2 previewCallback = handlerCamera.i;
                    previewCallback.b = null;
                    previewCallback.c = 0;
                    handlerCamera.h = false;
                }
            }

            resultHandler = null;
        }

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

        rc.d_2 manager = this.cameraManager;
        synchronized (manager) {
            if (manager.c != null) {
                Camera camera = (Camera) manager.c.b;
                camera.release();
                manager.c = null;
                manager.e = null;
                manager.f = null;
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            cameraManager = new rc.d_2(this.getApplication());
            resultHandler = null;
            PowerStatusReceiver receiver = this.powerReceiver;
            synchronized (receiver) {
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
        REQUEST_NONE = 0;
    }
}
