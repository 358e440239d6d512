/*
 * Shared rotation state for ad loaders: a lazily built placement list, the current index and the
 * count of finished passes. loadNext chooses the placement at index and posts the subclass's task
 * for it on the application context's main looper. getCurrentId reads the currentId of that
 * placement.
 */
package ads.config;

import android.content.Context;
import android.os.Handler;

import com.obsavel.qrscanner.app.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.AdPlacement;
import ads.dispatch.AdTask;

/**
 * 广告位轮询加载器的公共部分：按子类给出的广告位列表轮询，把当前广告位交给子类对应的 AdTask 分支。
 */
public abstract class SlotRotation {
    // 广告槽位列表
    public List<AdPlacement> slots;
    // 当前加载索引
    public int index = 0;
    // 重试计数
    public int retryCount = 0;
    // 上下文弱引用（从 MyApplication 获取）
    public final WeakReference<Context> contextRef = new WeakReference<>(MyApplication.instance);

    /** 本加载器的广告位 ID 列表。 */
    protected abstract String[] slotIds();

    /** 本加载器在 AdTask 中的分支。 */
    protected abstract AdTask task(String placementId);

    /**
     * 获取广告槽位列表（为空或仅有一项时补充构建）。
     */
    public List<AdPlacement> getSlots() {
        // Builds the list on demand, with one placement per id from slotIds, each starting with an
        // empty currentId.
        if (slots == null || slots.size() == 0 || slots.size() == 1) {
            if (slots == null)
                slots = new ArrayList<>();
            for (String id : slotIds()) {
                AdPlacement placement = new AdPlacement();
                placement.placementId = id;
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
        // Only an existing list is checked. Running past its end starts a new pass: with three
        // slots, index 3 becomes 0 and retryCount becomes 1, and the next overrun makes it 2,
        // which stops loading. loadNext itself never advances index.
        if (slots != null) {
            // 轮询到末尾后从头开始
            if (index >= slots.size()) {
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
            // Before the list is built, the id array is read directly, and an index past its end
            // ends the call.
            if (slots == null) {
                if (index >= slotIds().length) {
                    return;
                }
                placementId = slotIds()[index];
            } else {
                placementId = getSlots().get(index).placementId;
            }
            // Nothing is scheduled once the weakly held application context is gone.
            Handler handler = new Handler(contextRef.get().getMainLooper());
            handler.post(task(placementId));
        }
    }
}
