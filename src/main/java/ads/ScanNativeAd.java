/*
 * Loads the scan-screen native ad through a shared instance. load() stores the context and type,
 * chooses the ad unit ID, builds an AdLoader, logs a start event and sends the request.
 * ScanNativeAdListener handles success by storing the ad and setting loaded. The inline listener
 * logs clicks and, on failure, clears loaded and calls ScanAdCounter.loadNext().
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AnalyticsLogger;
import ads.config.ScanAdCounter;

import java.lang.ref.WeakReference;

/**
 * 扫描页原生广告加载器 (Scan Native Ad)
 */
public class ScanNativeAd {
    public static ScanNativeAd instance;
    /**
     * Set only for type ADMOB_NATIVE_HIGH; any other type keeps the ID from the previous call,
     * which starts out empty.
     */
    public String adUnitId = "";
    public NativeAd nativeAd;
    public boolean  loaded = false;
    
    /** 广告类型标识 */
    public String adType;
    
    /**
     * 获取单例实例
     * @return ScanNativeAd实例
     */
    public static ScanNativeAd getInstance() {
        if (instance == null) {
            instance = new ScanNativeAd();
        }
        return instance;
    }
    
    /** 上下文弱引用 */
    public WeakReference<Context> contextRef;
    
    /**
     * 加载扫描页原生广告
     * @param context 上下文对象
     * @param type 广告类型
     * @param adUnitId 广告单元ID
     */
    public void load(Context context, String type, String adUnitId) {
        // Stored before validation, so even a call rejected for an empty type replaces the context
        // and type.
        contextRef = new WeakReference<>(context);
        this.adType = type;
        
        // 非空检查
        if (TextUtils.isEmpty(type) || contextRef.get() == null) {
            return;
        }
        
        // 广告单元ID映射逻辑
        switch (type){
            case "ADMOB_NATIVE_HIGH":
                // Example: a null adUnitId argument selects the built-in scan-page default.
                this.adUnitId = TextUtils.isEmpty(adUnitId) ? 
                    "YOUR_SCAN_NATIVE_AD_UNIT_ID" : adUnitId;
                break;
            default:
                break;
        }
        
        // 构建广告请求
        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), this.adUnitId);
        builder.forNativeAd(new ScanNativeAdListener(this, 0));
        
        // 设置广告监听器
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
               // Reads contextRef from the enclosing instance at click time, so it uses the
               // context stored by the latest load() call.
               AnalyticsLogger.getInstance(contextRef.get()).logEvent("扫描页点击广告","扫描页点击广告");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                loaded = false;
                // The native ad is not retried here; control passes to ScanAdCounter.
                ScanAdCounter.getInstance().loadNext();
                android.util.Log.d("sb.n0","扫描原生加载失败" + ScanNativeAd.this.adUnitId+" " + error.getMessage());
            }
        });
        AdLoader adLoader = builder.build();
        
        // 记录开始加载事件
        AnalyticsLogger.getInstance(contextRef.get()).logEvent("扫描页广告开始加载","扫描页广告开始加载");
        
        // 执行广告加载
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
