/*
 * Full-screen callback for the AppOpenAdLoader ad: showing it logs an analytics event, and
 * dismissing it starts loading the next ad.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AnalyticsLogger;

 public class AppOpenFailCallback extends FullScreenContentCallback {
     public final  AppOpenAdLoader manager;
     public AppOpenFailCallback(AppOpenAdLoader manager){
         this.manager=manager;
     }
     @Override
    public void onAdDismissedFullScreenContent() {
         // The flag and reference are cleared before reloading, so the used ad is not offered
         // again while the next one loads.
         manager.setLoaded(false);
         manager.appOpenAd = null;
         manager.loadAd();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
     }
    @Override
    public void onAdShowedFullScreenContent() {
        AnalyticsLogger.getInstance(manager.contextRef.get ()).logEvent("开屏广告展示成功", "开屏广告广告展示");

    }


 }
