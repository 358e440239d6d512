package ads;

import android.content.Context;
import android.view.ViewGroup;


/**
 * 创建页/识字结果页广告：非会员时把已加载的原生广告（优先）或横幅广告放进页面的广告容器。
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
    public boolean showAd(Context context, ViewGroup container) {
        CreatePageNativeAdLoader nativeAd = CreatePageNativeAdLoader.getInstance();
        BannerAdManager banner = BannerAdManager.getInstance();
        return AdSlotView.show(context, container, nativeAd.loaded, nativeAd.nativeAd, nativeAd.adUnitId, banner.loaded, banner.adView);
    }
}
