/*
 * Listens to HomeBannerAd's exit banner. On load it marks the holder loaded and attaches a
 * paid-event Dispatcher to the holder's AdView. The click, close, open and impression overrides
 * only call the superclass.
 */
package ads;

import android.util.Log;

import app.compat.Dispatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.config.ExitAdLoadRequest;

public class ExitBannerAdListener extends AdListener {
    public final HomeBannerAd holder;

    public ExitBannerAdListener(HomeBannerAd adUtils) {
        super();
        this.holder = adUtils;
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
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The flag is set before the listener is attached, and holder.adView must already be
        // non-null because setOnPaidEventListener is called on it.
        holder.loaded = true;
        Log.d("AdmobBannerAdForExit", "退出横幅加载成功" + holder.adUnitId);
        holder.adView.setOnPaidEventListener(new Dispatcher(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Failure clears loaded and notifies ExitAdLoadRequest.
        holder.loaded = false;
        // ExitAdLoadRequest is told of the failure before logging; the holder's adView is not
        // touched here.
        ExitAdLoadRequest.getInstance().onLoadFailed();
        Log.d("AdmobBannerAdForExit", "退出横幅加载失败" + holder.adUnitId + " " + loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
