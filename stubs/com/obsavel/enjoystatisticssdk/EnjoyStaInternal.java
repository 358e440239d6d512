// Stand-in for the maker's statistics SDK: no statistics server here; keeps a stable per-install uuid.
package com.obsavel.enjoystatisticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class EnjoyStaInternal {
    private static final String FILE = "enjoy_statistics";
    private static EnjoyStaInternal instance;

    public boolean debug;
    public String requestChannel;
    private Context context;

    public interface RegisterCallback {
        void onRegistered(String uuid);
    }

    private EnjoyStaInternal() {
    }

    public static synchronized EnjoyStaInternal getInstance() {
        if (instance == null) instance = new EnjoyStaInternal();
        return instance;
    }

    /** appType: the number the app gives (2); its meaning is not in the tree, and the stand-in needs none. */
    public EnjoyStaInternal init(Context context, int appType) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        return this;
    }

    /** Registers this install: makes its uuid and hands it to the callback on the main looper. */
    public void eventRegisterDevice(final RegisterCallback callback) {
        final String uuid = getUuid(true);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onRegistered(uuid));
    }

    /** Nothing to report to: the statistics server is not reachable from here. */
    public void eventReportActiveDevice() {
    }

    /** This install's uuid; with create, one is made and kept on first call. "" before init or when none is kept. */
    public synchronized String getUuid(boolean create) {
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", "");
        if (uuid.isEmpty() && create) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
