/*
 * Load callback for AppOpenAdLoader. A loaded ad is logged, stored on the manager with a
 * paid-event listener and marked loaded. A failure is logged and handed to AppOpenRequest to load
 * again.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.config.AppOpenRequest;
import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;

 public class AppOpenLoadCallback extends
         AppOpenAd.AppOpenAdLoadCallback {
     public final AppOpenAdLoader manager;
     public AppOpenLoadCallback(AppOpenAdLoader manager){
         this.manager=manager;
     }

     @Override
     public void onAdFailedToLoad(LoadAdError loadAdError) {
         super.onAdFailedToLoad(loadAdError);
         Log.e("开屏广告加载失败", "==开屏广告加载失败===" + loadAdError);
         AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("开屏广告加载失败", "开屏广告广告加载失败");
         // The retry goes through AppOpenRequest, not manager.loadAd, and the manager's loaded
         // flag is left unchanged on failure.
         AppOpenRequest.getInstance().load();

     }

     @Override
     public void onAdLoaded(AppOpenAd appOpenAd) {
         super.onAdLoaded(appOpenAd);
         Log.e("开屏广告", "==开屏广告" + appOpenAd.getResponseInfo());
         AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("开屏广告加载成功", "开屏广告加载成功");
         manager.appOpenAd=appOpenAd;
         manager.appOpenAd.setOnPaidEventListener(new Dispatcher(this));
         // loaded turns true only after appOpenAd and its paid listener are in place.
         manager.setLoaded(true);

     }


 }
