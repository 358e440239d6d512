package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 首页原生广告加载器，按广告位列表轮询加载。
 */
public class HomeAdRotation extends SlotRotation {

    public static HomeAdRotation instance;

    /**
     * 获取单例实例。
     */
    public static HomeAdRotation getInstance() {
        if (instance == null)
            instance = new HomeAdRotation();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.nativeOnly;
    }

    @Override
    protected AdTask task(String placementId) {
        return new AdTask(this, placementId);
    }
}
