package runtime.hook;

import android.app.Activity;

/**
 * Called by the scanning screen on each resume. Its body is not in the tree and no caller reads
 * anything back, so it does nothing here.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void bind(Activity activity) {
    }
}
