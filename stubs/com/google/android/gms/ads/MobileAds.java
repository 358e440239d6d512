// Stand-in for Google Mobile Ads (AdMob) MobileAds: nothing to initialise (the stand-in ads need no set-up).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
