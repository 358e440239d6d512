/*
 * Loads the scan-result native ad through a shared instance. load() stores the context and type,
 * chooses the ad unit ID and builds an AdLoader. ResultNativeAdListener handles success, while an
 * inline listener handles clicks and failure. A start event is logged before the request is sent,
 * and a failure clears loaded and passes control to SplashAdLoader.loadNext().
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AnalyticsLogger;
import ads.config.SplashAdLoader;

import java.lang.ref.WeakReference;

/**
 * 扫描结果页原生广告加载器 (Scan Result Native Ad)
 */
public class ResultNativeAd {
    public static ResultNativeAd instance;
    /**
     * Set only for type ADMOB_NATIVE_HIGH; other types keep the ID from the previous call, which
     * starts out empty.
     */
    public String adUnitId = "";
    public NativeAd nativeAd;
    public boolean  loaded = false;
    
    /** 广告类型标识 */
    public String adType;
    
    /**
     * 获取单例实例
     * @return ResultNativeAd实例
     */
    public static ResultNativeAd getInstance() {
        if (instance == null) {
            instance = new ResultNativeAd();
        }
        return instance;
    }
    
    /** 上下文弱引用 */
    public WeakReference<Context> contextRef;
    
    /**
     * 加载扫描结果页原生广告
     * @param context 上下文对象
     * @param type 广告类型
     * @param adUnitId 广告单元ID
     */
    public void load(Context context, String type, String adUnitId) {
        // Stored before validation, so even a rejected call replaces the context and type.
        contextRef = new WeakReference<>(context);
        this.adType = type;
        
        // 非空检查
        if (TextUtils.isEmpty(type) || contextRef.get() == null) {
            return;
        }
        
        // 广告单元ID映射逻辑
        switch (type){
            case "ADMOB_NATIVE_HIGH":
                // Example: an empty adUnitId argument selects the built-in result-page default.
                this.adUnitId = TextUtils.isEmpty(adUnitId) ? 
                    "YOUR_RESULT_NATIVE_AD_UNIT_ID" : adUnitId;
                break;
            default:
                break;
        }
        
        // 构建广告请求
        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), this.adUnitId);
        builder.forNativeAd(new ResultNativeAdListener(this, 0));
        
        // 设置广告监听器
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
               // Reads contextRef from the enclosing instance at click time, so it uses whatever
               // context the latest load() call stored.
               AnalyticsLogger.getInstance(contextRef.get()).logEvent("结果页点击广告","结果页点击广告");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                loaded = false;
                SplashAdLoader.getInstance().loadNext();
                android.util.Log.d("sb.p0","扫描结果原生加载失败" + ResultNativeAd.this.adUnitId+" " + error.getMessage());
            }
        });
        AdLoader adLoader = builder.build();
        
        // 记录开始加载事件
        AnalyticsLogger.getInstance(contextRef.get()).logEvent("扫描结果页广告开始加载","扫描结果页广告开始加载");
        
        // 执行广告加载
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
