package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;

public final class SubscribeTextHelper {
    /**
     * Looks up string resource i and tells whether charSequence contains that string (z ignores
     * case; i2 is unused).
     */
    public static boolean containsResourceText(java.lang.CharSequence invoke, String str, SubscribeActivity subscribeActivity, int i, String str2, java.lang.CharSequence charSequence, boolean z, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(invoke, str);
        String string = subscribeActivity.getResources().getString(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, str2);
        return kotlin.text.StringsKt.contains(charSequence, string, z);
    }
}
