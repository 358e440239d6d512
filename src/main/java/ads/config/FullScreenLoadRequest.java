package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 美化激励插屏广告加载器，按广告位列表轮询加载。
 */
public class FullScreenLoadRequest extends SlotRotation {

    public static FullScreenLoadRequest instance;

    /**
     * 获取单例实例。
     */
    public static FullScreenLoadRequest getInstance() {
        if (instance == null)
            instance = new FullScreenLoadRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.admobHighSlot2;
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
