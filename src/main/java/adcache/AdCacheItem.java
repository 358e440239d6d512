package adcache;

import android.content.Context;
import android.view.ViewGroup;

import ads.AdSlotView;
import ads.HomeNativeAd;

/**
 * 首页广告：非会员时把已加载的首页原生广告放进页面顶部的广告栏（首页广告位只有原生广告）。
 */
public class AdCacheItem {

    public static AdCacheItem instance;

    public static AdCacheItem getInstance() {
        if (instance == null) {
            instance = new AdCacheItem();
        }
        return instance;
    }

    /**
     * 返回 false 表示没有放入广告（会员，或广告还没加载好），页面可稍后再试。
     */
    public boolean loadBanner(Context context, ViewGroup container) {
        HomeNativeAd nativeAd = HomeNativeAd.getInstance();
        return AdSlotView.show(context, container, nativeAd.loaded, nativeAd.nativeAd, nativeAd.adUnitId, false, null);
    }
}
