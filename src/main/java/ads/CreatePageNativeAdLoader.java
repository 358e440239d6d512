/*
 * Requests one native ad for the create page through the Mobile Ads AdLoader and logs analytics
 * events when the load starts and when the ad is clicked. The loaded ad goes to a
 * NativeAdLoadListener built with this loader. A failed load clears loaded and reports the failure
 * to AdStatsHub.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import ads.config.AdStatsHub;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

public class CreatePageNativeAdLoader {

    /**
     * Not volatile, and getInstance takes no lock.
     */
    public static CreatePageNativeAdLoader instance;

    public WeakReference<Context> contextRef;

    public boolean loaded = false;
    public String adType;
    public String adUnitId = "";

    public NativeAd nativeAd;

    public static CreatePageNativeAdLoader getInstance() {
        if (instance == null) {
            instance = new CreatePageNativeAdLoader();
        }
        return instance;
    }

    public void loadNativeAd(Context context, String adTypeString, String adUnitIdString) {
        // The context and type are recorded before the guard, even when the call then returns.
        contextRef = new WeakReference<>(context);
        this.adType = adTypeString;
        // contextRef was just created, so get() is null only when context was passed as null.
        if (TextUtils.isEmpty(adTypeString) || contextRef.get() == null) {
            return;
        }

        // Only "ADMOB_NATIVE_HIGH" sets the unit id: a non-empty adUnitIdString wins, otherwise
        // the fixed fallback id is used. Any other non-empty type keeps whatever adUnitId already
        // held.
        switch (adTypeString) {
            case "ADMOB_NATIVE_HIGH":
                adUnitId = TextUtils.isEmpty(adUnitIdString)
                        ? "YOUR_CREATE_PAGE_NATIVE_AD_UNIT_ID" : adUnitIdString;
                break;
        }

        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), adUnitId);
        builder.forNativeAd(new NativeAdLoadListener(this, 0));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // The context is read from the weak reference at click time and may by then be
                // null; it is passed to AnalyticsLogger as it is.
                AnalyticsLogger analytics = AnalyticsLogger.getInstance(contextRef.get());
                analytics.logEvent("创建页点击广告", "创建页点击广告");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Only the flag is cleared; nativeAd keeps any earlier ad.
                loaded = false;
                AdStatsHub.getInstance().onLoadFailed();
                Log.d("sb.f0", "创建页原生加载失败" + adUnitId + " " + loadAdError.getMessage());
            }
        }).build();
        // The start event is logged after the loader is built and just before the request goes
        // out.
        AnalyticsLogger analytics = AnalyticsLogger.getInstance(contextRef.get());
        analytics.logEvent("创建页广告开始加载", "创建页广告开始加载");
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
