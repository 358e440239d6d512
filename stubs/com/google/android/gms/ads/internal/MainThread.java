// Stand-in helper for Google Mobile Ads (AdMob): runs the stand-in ads' callbacks later on the main looper.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    public static synchronized void post(Runnable runnable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }
}
