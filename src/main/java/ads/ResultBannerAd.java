/*
 * Singleton, built lazily with double-checked locking, that loads one adaptive banner for the
 * scan-result page. load first stores the activity and width. If a listener is set and nothing is
 * loaded yet, it replaces any old AdView with one from AdViewFactory, given a load-start event
 * label. It then sizes the view for the current orientation and width and loads a request built by
 * AdRequestFactory with adListener.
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

public class ResultBannerAd {
    public WeakReference<Context> contextRef;
    public boolean loaded = false;

    public String adUnitId = "";

    public AdListener adListener;
    public AdView adView;

    public WeakReference<Activity> activityRef;

    public static volatile ResultBannerAd instance;

    public static ResultBannerAd getInstance() {
        if (instance == null) {
            synchronized (ResultBannerAd.class) {
                if (instance == null) {
                    instance = new ResultBannerAd();
                }

            }
        }
        return instance;
    }

    public int adWidth = 0;

    public void load(Activity context, int width) {

        activityRef = new WeakReference<>(context);
        adWidth = width;

        if (context != null) {


            if (adListener == null) {
                return;
            }
            // Nothing in this class sets loaded. While it is true every call returns here, so it
            // must be cleared elsewhere before another banner can load.
            if (loaded) {
                return;
            }
            if (adView != null) {
                adView.destroy();
            }
            adView = AdViewFactory.create(context, "扫描结果页广告开始加载", "扫描结果页广告开始加载", context);
            AdSize adaptiveAdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), width);
            adView.setAdSize(adaptiveAdSize);
            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = AdRequestFactory.create(adView, adListener);
            adView.loadAd(adRequest);
        }

    }


}
