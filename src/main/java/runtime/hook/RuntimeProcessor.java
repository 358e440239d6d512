package runtime.hook;

import android.app.Activity;

/**
 * Called by the scanning screen on each resume. Its body is not in the tree and no caller reads
 * anything back, so it does nothing here.
 */
public final class RuntimeProcessor {
    private RuntimeProcessor() {
    }

    public static void process(Activity activity) {
    }
}
