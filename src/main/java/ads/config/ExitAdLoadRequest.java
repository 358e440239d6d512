package ads.config;

import ads.AdPlacementIds;
import ads.dispatch.AdTask;

/**
 * 退出弹窗广告加载器，按广告位列表轮询加载。
 */
public class ExitAdLoadRequest extends SlotRotation {

    public static ExitAdLoadRequest instance;

    /**
     * 获取单例实例。
     */
    public static ExitAdLoadRequest getInstance() {
        if (instance == null)
            instance = new ExitAdLoadRequest();
        return instance;
    }

    @Override
    protected String[] slotIds() {
        return AdPlacementIds.bannerThenNativeSlot1;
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
