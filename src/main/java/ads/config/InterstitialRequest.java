package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 扫描页切换插屏广告加载器，按广告位列表轮询加载。
 */
public class InterstitialRequest extends SlotRotation {

    public static InterstitialRequest instance;

    /**
     * 获取单例实例。
     */
    public static InterstitialRequest getInstance() {
        if (instance == null)
            instance = new InterstitialRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.admobHighSlot7;
    }

    @Override
    protected AdTask task(String placementId) {
        return new AdTask(this, placementId);
    }

    /**
     * 加载失败或请求下一条时由回调调用，等同 loadNext。
     */
    public void load() {
        loadNext();
    }
}
