// Stand-in helper for Google Mobile Ads (AdMob): one show of a full-screen stand-in ad.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenShow {
    private boolean shown;

    /** Shown, then the reward (if any), then dismissed; a second show fails as the SDK's does. */
    public void show(final FullScreenContentCallback callback, final Runnable reward) {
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
