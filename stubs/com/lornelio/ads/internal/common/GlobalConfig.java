// Stand-in for the house-ad SDK's GlobalConfig: what EnjoyAds.init was given, and the SDK's shared caches.
package com.lornelio.ads.internal.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.lornelio.ads.NativeAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GlobalConfig {
    public static Context context;
    public static String appId;
    public static String lang;
    public static String manufacturer;
    public static boolean enjoyTest;
    public static final Map<String, Bitmap> imageCache = Collections.synchronizedMap(new HashMap<>());
    public static final Map<String, NativeAd> clickedAds = Collections.synchronizedMap(new HashMap<>());

    private GlobalConfig() {
    }
}
