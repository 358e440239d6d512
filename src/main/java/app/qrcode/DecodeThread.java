/*
 * Hosts the looper that DecodeHandler runs on and builds the zxing hint map passed to it. The
 * constructor copies the base hints, sets POSSIBLE_FORMATS and, when given, CHARACTER_SET. run
 * prepares a looper, creates the handler, counts down handlerLatch and then loops. Other threads
 * should wait on the latch before reading handler; CaptureActivity.onPause later posts quit to
 * that handler.
 */
package app.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread runs the looper on which the images are decoded.
 */
public final class DecodeThread extends Thread {

    public final CaptureActivity activity;
    public final Map<com.google.zxing.DecodeHintType, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerLatch;

    public DecodeThread(CaptureActivity activity,
                        Collection<com.google.zxing.BarcodeFormat> decodeFormats,
                        Map<com.google.zxing.DecodeHintType, ?> baseHints,
                        String characterSet) {

        this.activity = activity;
        handlerLatch = new CountDownLatch(1);

        // The base hints are copied into a new EnumMap, so the puts below never touch the caller's
        // map.
        hints = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }

        // Without given formats, fall back to an empty format set.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(activity);
            decodeFormats = EnumSet.noneOf(com.google.zxing.BarcodeFormat.class);
        }
        hints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(com.google.zxing.DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is created after Looper.prepare so it binds to this thread's looper.
        // countDown follows the assignment, so a thread released from the latch sees a non-null
        // handler.
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        // Blocks until DecodeHandler quits the looper.
        Looper.loop();
    }

}
