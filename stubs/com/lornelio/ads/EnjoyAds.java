// Stand-in for the house-ad SDK's EnjoyAds: there is no house-ad server here, so every load answers "no offers".
package com.lornelio.ads;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lornelio.ads.internal.common.GlobalConfig;

import java.util.Locale;

public class EnjoyAds {
    private EnjoyAds() {
    }

    public static void init(Context context, String appId) {
        Context appContext = context.getApplicationContext();
        GlobalConfig.context = appContext != null ? appContext : context;
        GlobalConfig.appId = appId;
        GlobalConfig.lang = Locale.getDefault().getLanguage();
        GlobalConfig.manufacturer = Build.MANUFACTURER;
    }

    public static void setEnjoyTest(boolean enjoyTest) {
        GlobalConfig.enjoyTest = enjoyTest;
    }

    /** Answers on the main looper through onAdError: APPID error before init, else no offers. */
    public static void loadAds(EAdBuilder builder) {
        final IAdListener listener = builder.getmAdListener();
        final AdError error = GlobalConfig.appId == null ? AdError.ERROR_APPID_ERROR : AdError.ERROR_NO_OFFERS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdError(error);
        });
    }
}
