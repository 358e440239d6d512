package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;

public final class SubscribeTextHelper {
    /**
     * Looks up string resource i and returns what od.m_2.m gives for charSequence, that string, z
     * and i2.
     */
    public static boolean containsResourceText(java.lang.CharSequence invoke, String str, SubscribeActivity subscribeActivity, int i, String str2, java.lang.CharSequence charSequence, boolean z, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(invoke, str);
        String string = subscribeActivity.getResources().getString(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, str2);
        return od.m_2.m(charSequence, string, z, i2);
    }
}
