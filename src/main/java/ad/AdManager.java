package ad;

import android.content.Context;
import android.view.ViewGroup;

import ads.AdSlotView;
import ads.HistoryNativeAdLoader;
import ads.HistoryBannerAd;

/**
 * 历史列表广告：非会员时把已加载的原生广告（优先）或横幅广告放进页面的广告容器。
 */
public class AdManager {

    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 返回 false 表示没有放入广告（会员，或广告还没加载好），页面可稍后再试。
     */
    public boolean showAd(Context context, ViewGroup container) {
        HistoryNativeAdLoader nativeAd = HistoryNativeAdLoader.getInstance();
        HistoryBannerAd banner = HistoryBannerAd.getInstance();
        return AdSlotView.show(context, container, nativeAd.loaded, nativeAd.nativeAd, nativeAd.adUnitId, banner.loaded, banner.adView);
    }
}
