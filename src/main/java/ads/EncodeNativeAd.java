/*
 * Loads one native ad for the encode screen through a shared instance. load() stores the context
 * and type, chooses the ad unit ID and starts an AdLoader request. On success,
 * EncodeNativeAdListener sets loaded and stores nativeAd on this object. On failure, loaded is
 * cleared and RewardAdLoader is asked for its next load.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.config.RewardAdLoader;

import java.lang.ref.WeakReference;

/**
 * 编码页原生广告加载器 (Encode Tool Native Ad)
 */
public class EncodeNativeAd {
    /**
     * Shared instance, created on the first getInstance() call; the check and the assignment are
     * not locked.
     */
    public static EncodeNativeAd instance;
    /**
     * Set only when load() gets type ADMOB_NATIVE_HIGH; any other type reuses the ID left by the
     * previous call, which starts out empty.
     */
    public String adUnitId = "";
    public NativeAd nativeAd;
    /**
     * Set true by the listener on success and false on failure; load() never reads it, so every
     * call sends a new request.
     */
    public boolean  loaded = false;
    
    /** 广告类型标识 */
    public String adType;
    
    /**
     * 获取单例实例
     * @return EncodeNativeAd实例
     */
    public static EncodeNativeAd getInstance() {
        if (instance == null) {
            instance = new EncodeNativeAd();
        }
        return instance;
    }
    
    /** 上下文弱引用 */
    public WeakReference<Context> contextRef;
    
    /**
     * 加载编码工具原生广告
     * @param context 上下文对象
     * @param type 广告类型
     * @param adUnitId 广告单元ID
     */
    public void load(Context context, String type, String adUnitId) {
        // The context and type are stored before validation, so even a rejected call replaces the
        // earlier ones.
        contextRef = new WeakReference<>(context);
        this.adType = type;
        
        // 非空检查
        if (TextUtils.isEmpty(type) || contextRef.get() == null) {
            return;
        }
        
        // 广告单元ID映射逻辑
        switch (type){
            case "ADMOB_NATIVE_HIGH":
                // A null or empty argument falls back to the built-in default ID; for example,
                // load(ctx, "ADMOB_NATIVE_HIGH", "") requests the default.
                this.adUnitId = TextUtils.isEmpty(adUnitId) ? 
                    "YOUR_ENCODE_NATIVE_AD_UNIT_ID" : adUnitId;
                break;
            default:
                break;
        }
        
        // 构建广告请求
        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), this.adUnitId);
        // On success, this listener keeps the ad and attaches a separate paid-event listener bound
        // to it.
        builder.forNativeAd(new EncodeNativeAdListener(this, 0));
        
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
                // The encode ad is not retried here; control passes to RewardAdLoader's next load.
                RewardAdLoader.getInstance().loadNext();
                android.util.Log.d("sb.r0","编码也原生加载失败" + EncodeNativeAd.this.adUnitId+" " + error.getMessage());
            }
        });
        
        // 执行广告加载
        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }
}
