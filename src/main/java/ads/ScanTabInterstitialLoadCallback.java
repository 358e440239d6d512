package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.config.InterstitialRequest;
import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;

 /**
  * Load callback for ScanTabInterstitialAdManager; adTag appears only in the failure log.
  */
 public class ScanTabInterstitialLoadCallback extends InterstitialAdLoadCallback {


     public final ScanTabInterstitialAdManager manager;
     public final String adTag;
     public ScanTabInterstitialLoadCallback(ScanTabInterstitialAdManager manager, String adTag){
         this.manager=manager;
         this.adTag = adTag;
     }
     @Override
     public void onAdFailedToLoad(LoadAdError loadAdError) {
         super.onAdFailedToLoad(loadAdError);
         // Clearing loaded lets a later loadAd retry. The failure also triggers
         // InterstitialRequest.load, creating that instance first when it is null.
         manager.loaded = false;
         if (InterstitialRequest.instance == null) InterstitialRequest.instance = new InterstitialRequest();
         InterstitialRequest.instance.load();

         Log.e("sb.w", "=======" + "onAdFailedToLoad" + "=====" + "扫描插屏广告加载失败"+"==error:"+ adTag +" ===" + loadAdError);
     }

     @Override
     public void onAdLoaded(InterstitialAd interstitialAd) {
         super.onAdLoaded(interstitialAd);
         Log.e("sb.w", "=======" + "onAdLoaded" + "=="+"扫描插屏广告加载成功"+"====="
                 + interstitialAd.getResponseInfo());
         AnalyticsLogger.getInstance(manager.contextRef.get()).logEvent("扫描页tab切换插屏广告加载完成", "扫描页tab切换插屏广告加载完成");
         // Ad stored and paid listener attached before loaded = true, so the flag is not true
         // while interstitialAd is still null.
         manager.interstitialAd=interstitialAd;
         manager.interstitialAd.setOnPaidEventListener(new Dispatcher(this));
         manager.loaded = true;
     }
 }
