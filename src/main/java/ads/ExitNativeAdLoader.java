/*
 * Loads the native ad for the exit screen through AdLoader. ExitNativeAdListener receives the
 * loaded ad, stores it in nativeAd and sets loaded. A failed load clears the flag and notifies
 * ExitAdLoadRequest. getInstance is a lazy singleton without locking.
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

import ads.config.ExitAdLoadRequest;

public class ExitNativeAdLoader {

    /**
     * Not volatile, and getInstance creates it without a lock.
     */
    public static ExitNativeAdLoader instance;

    /**
     * Also read by ExitNativeAdListener when revenue arrives, to obtain the analytics logger.
     */
    public WeakReference<Context> contextRef;

    public boolean loaded = false;
    public String adType;
    public String adUnitId = "";

    /**
     * The current ad; when a newer one arrives, the listener destroys the older one.
     */
    public NativeAd nativeAd;

    public static ExitNativeAdLoader getInstance() {
        if (instance == null) {
            instance = new ExitNativeAdLoader();
        }
        return instance;
    }

    public void loadNativeAd(Context context, String adTypeString, String adUnitIdString) {
        // The context and type are recorded before the guard.
        contextRef = new WeakReference<>(context);
        this.adType = adTypeString;
        if (TextUtils.isEmpty(adTypeString) || contextRef.get() == null) {
            return;
        }

        // Only "ADMOB_NATIVE_HIGH" sets the unit id, from adUnitIdString when it is non-empty and
        // otherwise from the fixed fallback; other non-empty types keep the previous adUnitId.
        switch (adTypeString) {
            case "ADMOB_NATIVE_HIGH":
                adUnitId = TextUtils.isEmpty(adUnitIdString)
                        ? "YOUR_EXIT_NATIVE_AD_UNIT_ID" : adUnitIdString;
                break;
        }

        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), adUnitId);
        // The loading listener is built with type 0, and its paid-event counterpart is built with
        // type 1.
        builder.forNativeAd(new ExitNativeAdListener(this, 0));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Failure clears loaded, keeps any earlier nativeAd and notifies
                // ExitAdLoadRequest.
                loaded = false;
                ExitAdLoadRequest.getInstance().onLoadFailed();
                Log.d("AdmobNativeAdForExit", "退出原生加载失败" + adUnitId + " " + loadAdError.getMessage());
            }
        }).build();
        // Unlike the create and history loaders, no analytics event is logged when the load
        // starts.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
