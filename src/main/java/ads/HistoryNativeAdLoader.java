/*
 * Loads the native ad for the history page through AdLoader and logs analytics events at load
 * start and on click. HistoryNativeAdListener receives the ad, stores it and sets loaded. A failed
 * load clears loaded and calls onLoadFailed on the shared AppOpenLoadRequest. getInstance is lazy
 * and takes no lock.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

import ads.config.AppOpenLoadRequest;
import app.analytics.AnalyticsLogger;

public class HistoryNativeAdLoader {

    /**
     * Not volatile, and getInstance creates it without synchronization.
     */
    public static HistoryNativeAdLoader instance;

    public WeakReference<Context> contextRef;

    public boolean loaded = false;
    public String adType;
    /**
     * Read by the listener for its log messages and set only in the switch below.
     */
    public String adUnitId = "";

    public NativeAd nativeAd;

    public static HistoryNativeAdLoader getInstance() {
        if (instance == null) {
            instance = new HistoryNativeAdLoader();
        }
        return instance;
    }

    public void loadNativeAd(Context context, String adTypeString, String adUnitIdString) {
        // The context and type are recorded before the guard, even when the method then returns.
        contextRef = new WeakReference<>(context);
        this.adType = adTypeString;
        // contextRef was just built, so get() is null only for a null context.
        if (TextUtils.isEmpty(adTypeString) || contextRef.get() == null) {
            return;
        }

        // Only "ADMOB_NATIVE_HIGH" sets adUnitId: a non-empty adUnitIdString is used, otherwise
        // the fixed fallback id. Any other non-empty type keeps the earlier value.
        switch (adTypeString) {
            case "ADMOB_NATIVE_HIGH":
                adUnitId = TextUtils.isEmpty(adUnitIdString)
                        ? "YOUR_HISTORY_NATIVE_AD_UNIT_ID" : adUnitIdString;
                break;

        }

        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), adUnitId);
        builder.forNativeAd(new HistoryNativeAdListener(this, 0));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // The context is read at click time from the weak reference and may be null by
                // then.
                AnalyticsLogger analytics = AnalyticsLogger.getInstance(contextRef.get());
                analytics.logEvent("历史页点击广告", "历史页点击广告");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Only the flag is cleared; any earlier nativeAd stays in place.
                loaded = false;
                AppOpenLoadRequest.getInstance().onLoadFailed();
                Log.d("sb.j0", "历史页原生加载失败" + adUnitId + " " + loadAdError.getMessage());
            }
        }).build();
        AnalyticsLogger analytics = AnalyticsLogger.getInstance(contextRef.get());
        analytics.logEvent("历史页广告开始加载", "历史页广告开始加载");
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
