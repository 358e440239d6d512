// Stand-in helper for Google Mobile Ads (AdMob): what the stand-in full-screen ads (app open, interstitial, rewarded, rewarded interstitial) share.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class FullScreenAd {
    private final String adUnitId;
    private boolean shown;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(getClass().getName());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Shown, then the reward (if any), then dismissed; a second show fails as the SDK's does. */
    protected void showWith(final Runnable reward) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        final boolean again = shown;
        shown = true;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    if (!again && reward != null) reward.run();
                    return;
                }
                if (again) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                if (reward != null) reward.run();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
