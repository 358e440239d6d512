package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 激励广告加载器（美化/识字），按广告位列表轮询加载。
 */
public class InterstitialLoadRequest extends SlotRotation {

    public static InterstitialLoadRequest instance;

    /**
     * 获取单例实例。
     */
    public static InterstitialLoadRequest getInstance() {
        if (instance == null)
            instance = new InterstitialLoadRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.admobHighSlot1;
    }

    @Override
    protected AdTask task(String placementId) {
        return new AdTask(this, placementId);
    }
}
