/*
 * Runs on the decode thread's looper and turns camera preview frames into ML Kit barcode scans. A
 * decode message carries NV21 bytes in obj, with width and height in arg1 and arg2. The frame is
 * cropped to the camera manager's framing rectangle, compressed to JPEG, decoded into a Bitmap and
 * given to the scanner. The scanner's completion goes through DispatchingCallback to the
 * activity's result handler. A quit message stops further work, closes the scanner and quits the
 * looper, which lets DecodeThread.run return.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import app.ui.listener.DispatchingCallback;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class DecodeHandler extends Handler {
    /**
     * Once quit has been handled this is false, and handleMessage ignores every later message.
     */
    public boolean running = true;
    public final CaptureActivity activity;
    public final com.google.mlkit.vision.barcode.BarcodeScanner decoder;

    public DecodeHandler(CaptureActivity activity, Map<com.google.zxing.DecodeHintType, Object> hints) {
        // The ML Kit scanner is built with default options.
        com.google.mlkit.vision.barcode.BarcodeScannerOptions options = new com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder().build();
        this.decoder = BarcodeScanning.getClient(options);
        com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    public static final int MSG_NONE = 0;

    @Override
    public final void handleMessage(Message msg) {
        if (msg != null && running) {
            int what = msg.what;
            if (what == R.id.decode) {
                CaptureActivity host = activity;
                byte[] src = (byte[]) msg.obj;
                int width = msg.arg1;
                int height = msg.arg2;
                // The camera's clockwise rotation is passed to ML Kit so the frame is read
                // upright.
                int rotation = host.cameraManager.configManager.cwNeededRotation;
                long timestamp = SystemClock.elapsedRealtime();
                // checkNotNull throws when obj holds no bytes, before any image is built.
                ByteBuffer buffer = ByteBuffer.wrap(Preconditions.checkNotNull(src));
                // This full-frame NV21 image is kept only if building the cropped bitmap below
                // throws.
                com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromByteBuffer(buffer, width, height, rotation, com.google.mlkit.vision.common.InputImage.IMAGE_FORMAT_NV21);
                CaptureActivity current = activity;
                // When timeout is 20001 the frame is not scanned. decode_failed is posted to the
                // result handler if one exists, whichever branch flashOn selects.
                if ((current.timeout == 20001)) {
                    CaptureHandler handler = current.resultHandler;
                    if (current.flashOn) {
                        if ((handler != null)) {
                            Message detectFailed = Message.obtain(handler, R.id.decode_failed);
                            detectFailed.sendToTarget();
                            return;
                        }
                    } else if ((handler != null)) {
                        Message detectFailed = Message.obtain(handler, R.id.decode_failed);
                        detectFailed.sendToTarget();
                    }
                } else {
                    try {
                        YuvImage yuvImage = new YuvImage(src, ImageFormat.NV21, width, height, null);
                        ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                        // Only the framing rectangle is compressed, at quality 100. For example, a
                        // 1920x1080 frame with a 600x600 rectangle yields a 600x600 bitmap for the
                        // scanner.
                        yuvImage.compressToJpeg(current.cameraManager.getFramingRectInPreview(), 100, jpegStream);
                        byte[] jpeg = jpegStream.toByteArray();
                        Bitmap frameBitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                        image = com.google.mlkit.vision.common.InputImage.fromBitmap(frameBitmap, rotation);
                    } catch (Exception e) {
                        // Any exception leaves image as the uncropped NV21 frame, so scanning
                        // still proceeds.
                        e.printStackTrace();
                    }

                    CaptureHandler resultHandler = activity.resultHandler;
                    // Completion arrives asynchronously and goes to whichever result handler the
                    // activity held when this frame was handled.
                    this.decoder.process(image).addOnCompleteListener(new DispatchingCallback(resultHandler));
                }

            } else if (what == R.id.quit) {
                this.running = false;
                this.decoder.close();
                // handleMessage runs on this handler's thread, so myLooper is the decode thread's
                // own looper.
                Looper looper = Looper.myLooper();
                looper.quit();

            }
        }
    }
}
