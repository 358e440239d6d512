package wb;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Places the create page's banner into its container. No ad network is served in this build, so
 * nothing is ever loaded to place.
 */
public final class AdCacheItem {
    private static final AdCacheItem INSTANCE = new AdCacheItem();

    public static AdCacheItem getInstance() {
        return INSTANCE;
    }

    /** Returns whether an ad was placed. */
    public boolean loadBanner(Activity activity, ViewGroup container) {
        return false;
    }
}
