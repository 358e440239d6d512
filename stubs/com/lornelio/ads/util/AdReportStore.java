// Stand-in for the house-ad SDK's AdReportStore: start ids and pending ad reports kept in SharedPreferences.
package com.lornelio.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdReportStore {
    private static final String FILE = "enjoy_ads_report";

    private AdReportStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveStartId(Context context, String placementId, int startId) {
        prefs(context).edit().putInt("startId_" + placementId, startId).apply();
    }

    public static int getStartId(Context context, String placementId) {
        return prefs(context).getInt("startId_" + placementId, 0);
    }

    /** Stores the pending reports; storing none ("", the batch went to the server) stamps the last report time. */
    public static void saveReportData(Context context, String reportData) {
        SharedPreferences.Editor editor = prefs(context).edit().putString("reportData", reportData);
        if (reportData == null || reportData.isEmpty()) editor.putLong("lastReportTime", System.currentTimeMillis());
        editor.apply();
    }

    public static String loadReportData(Context context) {
        return prefs(context).getString("reportData", "");
    }

    public static long getLastReportTime(Context context) {
        return prefs(context).getLong("lastReportTime", 0L);
    }
}
