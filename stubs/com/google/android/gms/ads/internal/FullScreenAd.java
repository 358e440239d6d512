// Stand-in helper for Google Mobile Ads (AdMob): what the stand-in full-screen ads (app open, interstitial, rewarded, rewarded interstitial) share.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(getClass().getName());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Shown, then the reward (if any), then dismissed. */
    protected void showWith(final Runnable reward) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (reward != null) reward.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
