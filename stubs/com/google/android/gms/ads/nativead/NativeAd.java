// Stand-in for Google Mobile Ads (AdMob) NativeAd: a loaded native ad that carries no creative (empty headline, no other assets).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private OnPaidEventListener onPaidEventListener;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The headline is an asset every native ad has; with no creative it is empty. */
    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(NativeAd.class.getName());
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Releases the ad: it reports no more paid events. */
    public void destroy() {
        onPaidEventListener = null;
    }
}
