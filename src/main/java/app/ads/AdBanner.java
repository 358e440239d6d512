/*
 * Fills the code display page's ad container. It reads the loaded flag and ad object of the encode
 * native ad and the code page banner singletons at call time, passes them to AdSlotView.show and
 * returns its answer. One AdBanner is created on first use.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import ads.AdSlotView;
import ads.EncodeNativeAd;
import ads.CodePageBannerManager;

/**
 * 二维码展示页广告：非会员时把已加载的原生广告（优先）或横幅广告放进页面的广告容器。
 */
public class AdBanner {

    public static AdBanner instance;

    public static AdBanner getInstance() {
        if (instance == null) {
            instance = new AdBanner();
        }
        return instance;
    }

    /**
     * 返回 false 表示没有放入广告（会员，或广告还没加载好），页面可稍后再试。
     */
    public boolean showBanner(Context context, ViewGroup container) {
        EncodeNativeAd nativeAd = EncodeNativeAd.getInstance();
        CodePageBannerManager banner = CodePageBannerManager.getInstance();
        return AdSlotView.show(context, container, nativeAd.loaded, nativeAd.nativeAd, nativeAd.adUnitId, banner.loaded, banner.adView);
    }
}
