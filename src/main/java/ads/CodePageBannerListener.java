/*
 * Ad listener for the banner held by CodePageBannerManager. On success it sets the manager's
 * loaded flag and attaches a paid-event listener to its AdView. On failure it clears the flag and
 * calls RewardAdLoader.loadNext. The other callbacks only pass through to AdListener.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.config.RewardAdLoader;
import app.compat.Dispatcher;

 public class  CodePageBannerListener extends AdListener {

    public final CodePageBannerManager manager;

    public CodePageBannerListener(CodePageBannerManager manager){
        this.manager=manager;
    }

     @Override
     public void onAdClicked() {
         super.onAdClicked();
     }

     @Override
     public void onAdClosed() {
         super.onAdClosed();
     }

     @Override
     public void onAdFailedToLoad(LoadAdError adError) {
         super.onAdFailedToLoad(adError);
         // Clearing loaded lets the next loadBanner call build a fresh AdView, because loadBanner
         // returns early while the flag is true.
         manager.loaded = false;
         RewardAdLoader.getInstance().loadNext();
         Log.d("sb.t", "编码页横幅加载失败" + manager.adUnitId + " " + adError.getMessage());

     }

     @Override
     public void onAdImpression() {
         super.onAdImpression();
     }

     @Override
     public void onAdLoaded() {
         super.onAdLoaded();
         manager.loaded = true;
         Log.d("sb.t", "编码页横幅加载成功" + manager.adUnitId);
         manager.adView.setOnPaidEventListener(new Dispatcher(this));

     }

     @Override
     public void onAdOpened() {
         super.onAdOpened();
     }
 }
