/*
 * Writes debug messages to the Android log under one tag, with the current thread's name appended,
 * only after setEnjoyTest(true); null messages are dropped.
 */
package com.lornelio.ads.util;

import android.util.Log;


/**
 * 日志打印工具类
 */
public class Logger {
    private static boolean enabled = false;
    private static String TAG = "EnjoyAds";

    public static void log(String s) {
        if (enabled) {
            if (s == null) return;
            s = new StringBuilder().append(s).append(" | ").append(Thread.currentThread().getName()).toString();
            Log.d(TAG, s);
        }
    }

    public static void setEnjoyTest(boolean enjoyTest) {
        Logger.enabled = enjoyTest;
    }
}
