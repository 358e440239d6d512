/*
 * Shares ScanTabInterstitialAdManager's public loaded flag and its activity and context
 * references. The flag is reset before AdEvent 1005 is posted, so subscribers handling that event
 * see no ready ad. The reload uses the activity kept in activityRef.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.greenrobot.eventbus.EventBus;

import events.AdEvent;
import app.analytics.AnalyticsLogger;

 /**
  * Full-screen callback for ScanTabInterstitialAdManager; dismissal posts AdEvent 1005 and preloads the
  * next ad.
  */
 public class InterstitialListener extends FullScreenContentCallback {
     public final ScanTabInterstitialAdManager manager;
     public InterstitialListener(ScanTabInterstitialAdManager manager){
         this.manager=manager;

     }
     @Override
     public void onAdDismissedFullScreenContent() {
         super.onAdDismissedFullScreenContent();
         manager.loaded = false;
         EventBus.getDefault().post(new AdEvent(1005));
         // The reference or its target can be null, for example after the activity was collected.
         // In that case nothing reloads here, and loaded stays false until something else calls
         // load.
         if (manager.activityRef != null){
             Activity activity = manager.activityRef.get();           // 取真实 Activity
             if (activity != null) {
                 manager.load(activity);
             }
         }
     }

     @Override
     public void onAdFailedToShowFullScreenContent(AdError adError) {
         super.onAdFailedToShowFullScreenContent(adError);
     }

     @Override
     public void onAdImpression() {
         super.onAdImpression();
     }

     @Override
     public void onAdShowedFullScreenContent() {
         super.onAdShowedFullScreenContent();
         AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描页tab切换插屏广告展示成功", "扫描页tab切换插屏广告展示成功");
     }
 }
