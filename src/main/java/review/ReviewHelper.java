/*
 * A lazily created singleton whose show passes the current state of the result-screen native and
 * banner loaders to AdSlotView.show, which places the ad and gives the answer.
 */
package review;

import android.content.Context;
import android.view.ViewGroup;

import ads.AdSlotView;
import ads.ResultNativeAd;
import ads.ResultBannerAd;

/**
 * 扫描结果页广告：非会员时把已加载的原生广告（优先）或横幅广告放进页面的广告容器。
 */
public class ReviewHelper {

    public static ReviewHelper instance;

    public static ReviewHelper getInstance() {
        if (instance == null) {
            instance = new ReviewHelper();
        }
        return instance;
    }

    /**
     * 返回 false 表示没有放入广告（会员，或广告还没加载好），页面可稍后再试。
     */
    public boolean show(Context context, ViewGroup container) {
        ResultNativeAd nativeAd = ResultNativeAd.getInstance();
        ResultBannerAd banner = ResultBannerAd.getInstance();
        // The loaders are read on each call, so an ad that finishes loading afterwards shows only
        // on a later call.
        return AdSlotView.show(context, container, nativeAd.loaded, nativeAd.nativeAd, nativeAd.adUnitId, banner.loaded, banner.adView);
    }
}
