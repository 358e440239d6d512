package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 历史页广告加载器，按广告位列表轮询加载。
 */
public class AppOpenLoadRequest extends SlotRotation {

    public static AppOpenLoadRequest instance;

    /**
     * 获取单例实例。
     */
    public static AppOpenLoadRequest getInstance() {
        if (instance == null)
            instance = new AppOpenLoadRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.nativeThenBannerSlot4;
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
}
