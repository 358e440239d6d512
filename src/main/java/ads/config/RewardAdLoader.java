/*
 * Walks placements seeded from AdPlacementIds.nativeThenBannerSlot3 and posts an AdLoadTask of
 * kind 1 for the current slot to the main thread. That task loads a native ad or a banner,
 * depending on the placement, and then increments index. getCurrentId gives the task the current
 * slot's ad unit ID, and getInstance creates the shared instance on first use.
 */
package ads.config;

import android.content.Context;
import android.os.Handler;

import com.obsavel.qrscanner.app.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.AdPlacement;
import ads.AdPlacementIds;

/**
 * 激励广告加载器，支持原生与横幅两类广告位轮询。
 */
public class RewardAdLoader {

    public static RewardAdLoader instance;

    // 广告槽位列表
    public List<AdPlacement> slots;

    // 当前加载索引
    public int index = 0;
    // 重试计数
    public int retryCount = 0;
    // 上下文弱引用
    public final WeakReference<Context> contextRef;

    /**
     * 获取单例实例。
     */
    public static RewardAdLoader getInstance() {
        if (instance == null)
            instance = new RewardAdLoader();
        return instance;
    }

    /**
     * 构造方法：从 MyApplication 获取上下文。
     */
    public RewardAdLoader() {
        contextRef = new WeakReference<>(MyApplication.instance);
    }

    /**
     * 获取广告槽位列表（为空或仅有一项时补充构建）。
     */
    public List<AdPlacement> getSlots() {
        // A one-item list is appended to rather than replaced, growing to one plus the array
        // length entries.
        if (slots == null || slots.size() == 0 || slots.size() == 1) {
            if (slots == null)
                slots = new ArrayList<>();
            for (int i = 0; i < AdPlacementIds.nativeThenBannerSlot3.length; i++) {
                AdPlacement placement = new AdPlacement();
                placement.placementId = AdPlacementIds.nativeThenBannerSlot3[i];
                placement.currentId = "";
                slots.add(placement);
            }
        }
        return slots;
    }

    /**
     * 获取当前槽位的广告单元 ID（索引越界时取第一个槽位）。
     */
    public final String getCurrentId() {
        // getSlots runs first, so this call can build the slot list, and slots built that way
        // carry an empty currentId. For example, with two slots and index 2, slot 0 is read.
        int idx = index;
        if (idx >= getSlots().size()) {
            idx = 0;
        }
        return getSlots().get(idx).currentId;
    }

    /**
     * 触发下一次加载：按槽位序列轮询，最多轮询两轮。
     */
    public void loadNext() {
        // While slots is null, the round limit is skipped and the array is indexed directly, so
        // retryCount stays 0.
        if (slots != null) {
            // 轮询到末尾后从头开始
            if (index >= slots.size()) {
                // For example, with two slots, index 2 wraps to 0 with retryCount 1; a second wrap
                // reaches 2 and stops every later call.
                retryCount++;
                index = 0;
            }
            // 最多轮询 2 轮
            if (retryCount >= 2) {
                return;
            }
        }
        // With the context collected nothing is posted, and index and retryCount keep any wrap
        // made above.
        if (contextRef.get() != null) {
            String placementId;
            if (slots == null) {
                if (index >= AdPlacementIds.nativeThenBannerSlot3.length) {
                    return;
                }
                placementId = AdPlacementIds.nativeThenBannerSlot3[index];
            } else {
                placementId = getSlots().get(index).placementId;
            }
            Handler handler = new Handler(contextRef.get().getMainLooper());
            handler.post(new AdLoadTask(this, placementId));
        }
    }

}
