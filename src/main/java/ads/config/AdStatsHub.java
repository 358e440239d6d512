package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 创建页广告加载器，按广告位列表轮询加载。
 */
public class AdStatsHub extends SlotRotation {

    public static AdStatsHub instance;

    /**
     * 获取单例实例。
     */
    public static AdStatsHub getInstance() {
        if (instance == null)
            instance = new AdStatsHub();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.nativeThenBannerSlot1;
    }

    @Override
    protected AdTask task(String placementId) {
        return new AdTask(this, placementId);
    }

    /**
     * 加载失败或请求下一条时由回调调用，等同 loadNext。
     */
    public void onLoadFailed() {
        loadNext();
    }

    /**
     * 加载失败或请求下一条时由回调调用，等同 loadNext。
     */
    public void reportFailure() {
        loadNext();
    }
}
