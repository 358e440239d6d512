package app.dialog;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    /**
     * Returns the string after Intrinsics checks it. The expression labels that check.
     */
    public static String getResourceString(Context context, int resId, String expression) {
        String string = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
