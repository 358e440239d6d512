package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.config.NativeRequest;
import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;

 /**
  * App-open load callback for AppOpenAdHolder; on success it stores the ad and marks it loaded.
  */
 public class ColdStartAppOpenLoadCallback extends
         AppOpenAd.AppOpenAdLoadCallback {
     public final  AppOpenAdHolder manager;
     public ColdStartAppOpenLoadCallback(AppOpenAdHolder manager){
         this.manager=manager;
     }
     @Override
     public void onAdFailedToLoad(LoadAdError loadAdError) {
         super.onAdFailedToLoad(loadAdError);
         Log.e("冷启动开屏广告加载失败", "==冷启动开屏广告加载失败===" + loadAdError);
         // On failure it hands off to NativeRequest's load; the holder's flag is left unchanged.
         NativeRequest.getInstance().load();
     }

     @Override
     public void onAdLoaded(AppOpenAd appOpenAd) {
         super.onAdLoaded(appOpenAd);
         Log.e("冷启动开屏广告", "==冷启动开屏广告" + appOpenAd.getResponseInfo());
         AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("冷启动开屏广告加载完成", "冷启动开屏广告加载完成");
         // Store the ad before setLoaded(true), so anything reacting to the flag finds it.
         manager.appOpenAd=appOpenAd;
         manager.appOpenAd.setOnPaidEventListener(new Dispatcher(this));
         manager.setLoaded(true);

     }
 }
