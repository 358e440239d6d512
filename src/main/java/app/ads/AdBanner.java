package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Places the code page's banner into its container. No ad network is served in this build, so
 * nothing is ever loaded to place.
 */
public final class AdBanner {
    private static final AdBanner INSTANCE = new AdBanner();

    public static AdBanner getInstance() {
        return INSTANCE;
    }

    /** Returns whether an ad was placed. */
    public boolean showBanner(Activity activity, ViewGroup container) {
        return false;
    }
}
