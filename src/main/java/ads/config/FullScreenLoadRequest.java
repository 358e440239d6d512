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
 * 美化激励插屏广告加载器，按广告位列表轮询加载。
 */
public class FullScreenLoadRequest {

    public static FullScreenLoadRequest instance;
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
    public static FullScreenLoadRequest getInstance() {
        if (instance == null)
            instance = new FullScreenLoadRequest();
        return instance;
    }

    /**
     * 构造方法：从 MyApplication 获取上下文。
     */
    public FullScreenLoadRequest() {
        contextRef = new WeakReference<>(MyApplication.instance);
    }

    /**
     * 获取广告槽位列表（为空或仅有一项时补充构建）。
     */
    public List<AdPlacement> getSlots() {
        if (slots == null || slots.size() == 0 || slots.size() == 1) {
            if (slots == null)
                slots = new ArrayList<>();
            for (int i = 0; i < AdPlacementIds.admobHighSlot2.length; i++) {
                AdPlacement placement = new AdPlacement();
                placement.placementId = AdPlacementIds.admobHighSlot2[i];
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
            if (slots == null) {
                if (index >= AdPlacementIds.admobHighSlot2.length) {
                    return;
                }
                placementId = AdPlacementIds.admobHighSlot2[index];
            } else {
                placementId = getSlots().get(index).placementId;
            }
            Handler handler = new Handler(contextRef.get().getMainLooper());
            handler.post(new AdTask(this, placementId));
        }
    }

    /**
     * 加载失败或请求下一条时由回调调用，等同 loadNext。
     */
    public void load() {
        loadNext();
    }
}
