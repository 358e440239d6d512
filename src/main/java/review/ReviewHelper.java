package review;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Places the result page's ad into its container. No ad network is served in this build, so
 * nothing is ever loaded to place.
 */
public final class ReviewHelper {
    private static final ReviewHelper INSTANCE = new ReviewHelper();

    public static ReviewHelper getInstance() {
        return INSTANCE;
    }

    /** Returns whether an ad was placed. */
    public boolean show(Activity activity, ViewGroup container) {
        return false;
    }
}
