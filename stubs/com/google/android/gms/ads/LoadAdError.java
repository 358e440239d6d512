// Stand-in for Google Mobile Ads (AdMob) LoadAdError: a failed load (the stand-in's loads succeed).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
