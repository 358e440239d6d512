package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 热启动开屏广告加载器，按广告位列表轮询加载。
 */
public class AppOpenRequest extends SlotRotation {

    public static AppOpenRequest instance;

    /**
     * 获取单例实例。
     */
    public static AppOpenRequest getInstance() {
        if (instance == null)
            instance = new AppOpenRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.admobHighSlot5;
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
