/*
 * Walks a list of ad placements seeded from AdPlacementIds.admobHighSlot9, posting an AdTask for
 * the current slot's placementId to the main thread on each loadNext call. loadNext never advances
 * index itself, so progress through the slots depends on index being changed between calls.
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
import ads.dispatch.AdTask;

/**
 * 横幅广告加载器，按广告位列表轮询加载。
 */
public class BannerAdLoader {

    public static BannerAdLoader instance;

    // 广告槽位列表
    public List<AdPlacement> slots;

    // 当前加载索引
    public int index = 0;
    // 重试计数
    public int retryCount = 0;
    // 上下文弱引用
    public final WeakReference<Context> contextRef;

    /**
     * 构造方法：从 MyApplication 获取上下文。
     */
    public BannerAdLoader() {
        contextRef = new WeakReference<>(MyApplication.instance);
    }

    /**
     * 获取广告槽位列表（为空或仅有一项时补充构建）。
     */
    public List<AdPlacement> getSlots() {
        // A one-item list is appended to, not replaced, so it ends up with one plus the array
        // length entries.
        if (slots == null || slots.size() == 0 || slots.size() == 1) {
            if (slots == null)
                slots = new ArrayList<>();
            for (int i = 0; i < AdPlacementIds.admobHighSlot9.length; i++) {
                AdPlacement placement = new AdPlacement();
                placement.placementId = AdPlacementIds.admobHighSlot9[i];
                placement.currentId = "";
                slots.add(placement);
            }
        }
        return slots;
    }

    /**
     * 触发下一次加载：按槽位序列轮询，最多轮询两轮。
     */
    public void loadNext() {
        // While slots is still null, the wrap and round limit are skipped and the array is read
        // directly, so retryCount stays 0 and an index past the array just returns.
        if (slots != null) {
            // 轮询到末尾后从头开始
            if (index >= slots.size()) {
                // For example, with three slots, index 3 wraps to 0 with retryCount 1; the next
                // wrap makes it 2, and every later call returns here.
                retryCount++;
                index = 0;
            }
            // 最多轮询 2 轮
            if (retryCount >= 2) {
                return;
            }
        }
        if (contextRef.get() != null) {
            String placementId;
            if (slots == null) {
                if (index >= AdPlacementIds.admobHighSlot9.length) {
                    return;
                }
                placementId = AdPlacementIds.admobHighSlot9[index];
            } else {
                placementId = getSlots().get(index).placementId;
            }
            // A new Handler is made on each call, and the posted task runs later on the main
            // looper, after loadNext has returned.
            Handler handler = new Handler(contextRef.get().getMainLooper());
            handler.post(new AdTask(this, placementId));
        }
    }


}
