/*
 * Writes an error-level Android log entry under the given tag, but only while
 * BillingHelper.debugEnabled is true; the message must be non-null.
 */
package billing;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BillingLog {
    public static final void logError(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (BillingHelper.debugEnabled) {
            Log.e(tag, message);
        }
    }
}
