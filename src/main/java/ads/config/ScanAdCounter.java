/*
 * Plugs the nativeThenBannerSlot5 placement array and an AdTask bound to this loader into the
 * shared slot rotation, with one instance created on the first getInstance call.
 */
package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 扫描页广告加载器，按广告位列表轮询加载。
 */
public class ScanAdCounter extends SlotRotation {

    public static ScanAdCounter instance;

    /**
     * 获取单例实例。
     */
    public static ScanAdCounter getInstance() {
        if (instance == null)
            instance = new ScanAdCounter();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.nativeThenBannerSlot5;
    }

    @Override
    protected AdTask task(String placementId) {
        return new AdTask(this, placementId);
    }
}
