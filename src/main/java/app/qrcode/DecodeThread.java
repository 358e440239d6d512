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
    public final Map<t8.e_2, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerLatch;

    public DecodeThread(CaptureActivity activity,
                        Collection<t8.a_2> decodeFormats,
                        Map<t8.e_2, ?> baseHints,
                        String characterSet) {

        this.activity = activity;
        handlerLatch = new CountDownLatch(1);

        hints = new EnumMap<>(t8.e_2.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }

        // Without given formats, fall back to an empty format set.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(activity);
            decodeFormats = EnumSet.noneOf(t8.a_2.class);
        }
        hints.put(t8.e_2.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(t8.e_2.CHARACTER_SET, characterSet);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        Looper.loop();
    }

}
