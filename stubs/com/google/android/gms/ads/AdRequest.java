// Stand-in for Google Mobile Ads (AdMob) AdRequest: the request the stand-in ads are loaded with.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
