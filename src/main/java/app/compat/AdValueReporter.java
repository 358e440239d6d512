/*
 * Sends the revenue in a paid-ad event to the analytics logger, tagged with the mediation adapter
 * class name from the banner's response.
 */
package app.compat;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;

public final class AdValueReporter {

    public static void reportAdValue(AdView adView, AnalyticsLogger analyticsLogger, AdValue adValue) {
        // The caller must check that getResponseInfo() is non-null first, because it is
        // dereferenced here without a check.
        analyticsLogger.trackAdRevenue(adValue, adView.getResponseInfo().getMediationAdapterClassName());
    }
}
