/*
 * Singleton, built lazily with double-checked locking, that loads one adaptive banner for the code
 * page. loadBanner creates a new AdView sized for the current orientation and width. It loads the
 * view with a request from AdRequestFactory carrying adListener, which reports back through the
 * public loaded flag.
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

public class CodePageBannerManager {
    public WeakReference<Context> contextRef;
    public boolean loaded = false;
    public AdView adView;
    public String adUnitId = "";
    public AdListener adListener;

    public static volatile CodePageBannerManager instance;

    public static CodePageBannerManager getInstance() {
        if (instance == null) {
            synchronized (CodePageBannerManager.class) {
                if (instance == null) {
                    instance = new CodePageBannerManager();
                }

            }
        }
        return instance;
    }

    public int adWidth = 0;
    public WeakReference<Activity> activityRef;
    /**
     * The activity and width are stored first, even when the call then returns early. It returns
     * early on a null context, on a missing adListener, or when a banner is already loaded.
     */
    public void loadBanner(Activity context, int width) {



        this.activityRef=new WeakReference<>(context);
        this.adWidth=width;

        if (context!= null) {


            if (adListener == null) {
                return;
            }
            if (loaded) {
                return;
            }
            // The old view is destroyed before it is replaced, so only one AdView stays alive.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(context);
            AdSize adaptiveAdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), width);
            adView.setAdSize(adaptiveAdSize);
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = AdRequestFactory.create(adView, adListener);
            adView.loadAd(adRequest);
        }

    }
}
