package app.dialog;

import android.content.Context;

import checks.NullChecks;

public final class StringResources {
    /**
     * Returns the string after NullChecks checks it. The expression labels that check.
     */
    public static String getResourceString(Context context, int resId, String expression) {
        String string = context.getResources().getString(resId);
        NullChecks.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
