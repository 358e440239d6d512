/*
 * Keeps the camera refocusing while the preview runs, in a loop. start asks for an autofocus,
 * onAutoFocus posts this runnable two seconds later on the main looper, and run calls start again.
 * stop ends the loop for good. Only the auto and macro focus modes take part; in any other mode no
 * focus is ever requested. All of the methods synchronize on the manager because they share the
 * two flags.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the camera to focus again every two seconds while the preview runs, where it can.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback, Runnable {
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public final boolean useAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once set by stop it is never cleared, so a stopped manager cannot be restarted and a new one
     * is needed.
     */
    private boolean stopped;
    /**
     * Prevents a second autoFocus call while one is still running; onAutoFocus clears it.
     */
    private boolean focusing;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String mode = camera.getParameters().getFocusMode();
        this.useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode);
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        if (!stopped) {
            handler.postDelayed(this, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    @Override
    public synchronized void run() {
        start();
    }

    public synchronized void start() {
        if (useAutoFocus && !stopped && !focusing) {
            try {
                camera.autoFocus(this);
                focusing = true;
            } catch (RuntimeException re) {
                // autoFocus can throw while the camera is busy, so the attempt is retried after
                // the interval and focusing stays false.
                handler.postDelayed(this, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(this);
        if (useAutoFocus) {
            // Cancelling only applies in the modes where autoFocus was ever called.
            camera.cancelAutoFocus();
        }
    }
}
