/*
 * Loads the home screen native ad and, when a load fails, rotates through the placement IDs held
 * by HomeAdRotation. load() chooses the ad unit ID and sends one request. HomeNativeAdListener
 * handles success and the inline listener handles failure. On failure the code reads the
 * rotation's index and retry count and stops after two full passes; otherwise it posts an AdTask
 * with the next placement ID to the main thread.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.config.HomeAdRotation;
import ads.dispatch.AdTask;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页原生广告加载器 (Home Screen Native Ad)
 */
public class HomeNativeAd {
    public static HomeNativeAd instance;
    public String adUnitId = "";
    public NativeAd nativeAd;
    /**
     * Cleared on failure; load() never checks it, so each call sends a new request.
     */
    public boolean  loaded = false;
    
    /** 广告类型标识 */
    public String adType;
    
    /**
     * 获取单例实例
     * @return HomeNativeAd实例
     */
    public static HomeNativeAd getInstance() {
        if (instance == null) {
            instance = new HomeNativeAd();
        }
        return instance;
    }
    
    /** 上下文弱引用 */
    public WeakReference<Context> contextRef;

    /**
     * 加载首页原生广告
     * @param context 上下文对象
     * @param type 广告类型
     * @param adUnitId 广告单元ID
     */
    public void load(Context context, String type, String adUnitId) {
        contextRef = new WeakReference<>(context);
        this.adType = type;
        
        // 非空检查
        if (TextUtils.isEmpty(type) || contextRef.get() == null) {
            return;
        }
        
        // 广告单元ID映射逻辑
        switch (type){
            case "ADMOB_NATIVE_HIGH":
                // A null or empty ID falls back to the built-in home default; any other type value
                // leaves the previous ID unchanged.
                this.adUnitId = TextUtils.isEmpty(adUnitId) ? 
                    "YOUR_HOME_NATIVE_AD_UNIT_ID" : adUnitId;
                break;
            default:
                break;
        }
        
        // 构建广告请求
        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), this.adUnitId);
        builder.forNativeAd(new HomeNativeAdListener(this, 0));
        
        // 设置广告监听器
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                loaded = false;
                if (HomeAdRotation.instance == null) {
                    HomeAdRotation.instance = new HomeAdRotation();
                }
                HomeAdRotation rotation = HomeAdRotation.instance;
                List<AdPlacement> items = rotation.slots;
                if (items != null) {
                    // 一轮用完后从头开始，并累计轮数
                    if (rotation.index >= items.size()) {
                        rotation.retryCount++;
                        rotation.index = 0;
                    }
                    // 已轮换两轮则不再重试
                    if (rotation.retryCount >= 2) {
                        android.util.Log.d("AdmobNativeAdForHome","首页原生加载失败" + HomeNativeAd.this.adUnitId+" " + error.getMessage());
                        return;
                    }
                }
                // If the rotation has no live context, no retry is posted; only the failure is
                // logged.
                if (rotation.contextRef.get() != null) {
                    String nextId;
                    // Without a slot list, the index selects from the fixed nativeOnly array, and
                    // an index past its end stops the chain; the retry-count limit does not apply
                    // on this path.
                    if (rotation.slots == null) {
                        int index = rotation.index;
                        String[] defaultIds = AdPlacementIds.nativeOnly;
                        if (index >= defaultIds.length) {
                            android.util.Log.d("AdmobNativeAdForHome","首页原生加载失败" + HomeNativeAd.this.adUnitId+" " + error.getMessage());
                            return;
                        }
                        nextId = defaultIds[index];
                    } else {
                        nextId = rotation.getSlots().get(rotation.index).placementId;
                    }
                    // 在主线程上执行下一次加载
                    new Handler(rotation.contextRef.get().getMainLooper()).post(new AdTask(rotation, nextId));
                }
                // 记录错误日志
                android.util.Log.d("AdmobNativeAdForHome","首页原生加载失败" + HomeNativeAd.this.adUnitId+" " + error.getMessage());
            }
        });
        
        // 执行广告加载
        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }
}
