/*
 * Forwards a native ad's paid value to analytics, tagged with its mediation adapter class name.
 * The ad's response info must be non-null.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AnalyticsLogger;

/**
 * 上报原生广告付费事件
 */
public final class NativePaidEventReporter {

    public static void reportPaidEvent(NativeAd ad, AnalyticsLogger analytics, AdValue value) {
        analytics.trackAdRevenue(value, ad.getResponseInfo().getMediationAdapterClassName());
    }
}
