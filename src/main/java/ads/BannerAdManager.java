/*
 * Loads an adaptive anchored banner into one shared AdView and remembers the activity and size
 * from the latest call. Callers set adListener and adUnitId before calling loadBanner, because
 * loadBanner reads both as they are and passes the listener to AdRequestFactory along with the new
 * view.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import ads.dispatch.AdRequestFactory;
import ads.dispatch.AdViewFactory;

public class BannerAdManager {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    public static volatile BannerAdManager instance;

    public AdView adView;
    public AdListener adListener;

    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;

    public boolean loaded = false;
    public int adSize = 0;

    public String adUnitId = "";

    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    public void loadBanner(Activity activity, int adSizeInt) {
        // The activity and size are recorded even when the guard below returns early.
        activityRef = new WeakReference<>(activity);
        adSize = adSizeInt;
        if (activity == null || adListener == null || loaded) {
            return;
        }
        // The previous view is destroyed before it is replaced, so this manager holds at most one
        // live AdView.
        if (adView != null) {
            adView.destroy();
        }
        adView = AdViewFactory.create(activity, "创建页广告开始加载", "创建页广告开始加载", activity);
        // activityRef was just set from a non-null activity, so get() is non-null here; adSizeInt
        // is the banner width in dp that the SDK uses to pick the adaptive height.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), adSizeInt));
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = AdRequestFactory.create(adView, adListener);
        adView.loadAd(adRequest);
    }
}
