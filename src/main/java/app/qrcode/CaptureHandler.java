package app.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.Map;

import camera.CameraManager;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Runs the scan on the main thread: starts the decode thread and the preview, asks for a frame,
 * hands a decoded result to the screen and asks for the next frame after a miss.
 */
public final class CaptureHandler extends Handler {
    public static final int STATE_PREVIEW = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_DONE = 3;

    public final CaptureActivity activity;
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public int state;

    public CaptureHandler(CaptureActivity activity, Collection<com.google.zxing.BarcodeFormat> decodeFormats,
                          Map<com.google.zxing.DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            state = STATE_SUCCESS;
            activity.onPictureDecoded(message.obj, null, 1f);
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in this frame: ask for the next one.
            if (state == STATE_PREVIEW) {
                cameraManager.requestPreviewFrame(getDecodeHandler(), R.id.decode);
            }
        }
    }

    /** Stops the preview and the decode thread, waiting up to half a second for it to end. */
    public void quitSynchronously() {
        state = STATE_DONE;
        cameraManager.stopPreview();
        Message.obtain(getDecodeHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    public void restartPreviewAndDecode() {
        if (state != STATE_PREVIEW) {
            state = STATE_PREVIEW;
            cameraManager.requestPreviewFrame(getDecodeHandler(), R.id.decode);
        }
    }

    private Handler getDecodeHandler() {
        try {
            decodeThread.handlerLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return decodeThread.handler;
    }
}
