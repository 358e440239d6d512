package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AnalyticsLogger;

 /**
  * Full-screen callback for AppOpenAdHolder; dismissal clears the used ad and starts another load,
  * and show failures are ignored.
  */
 public class ColdStartAppOpenFullScreenCallback extends FullScreenContentCallback {
     public final  AppOpenAdHolder manager;
     public ColdStartAppOpenFullScreenCallback(AppOpenAdHolder manager){
         this.manager=manager;
     }
     @Override
    public void onAdDismissedFullScreenContent() {
         manager.setLoaded(false);
         manager.appOpenAd = null;
         manager.loadAd();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
     }
    @Override
    public void onAdShowedFullScreenContent() {
        AnalyticsLogger.getInstance(manager.contextRef.get ()).logEvent("冷启动开屏广告展示成功", "冷启动开屏广告展示成功");

    }


 }
