/*
 * Loads an adaptive anchored banner for the scan screen through a shared instance created with
 * double-checked locking. The caller sets adUnitId and adListener, then calls load() with an
 * activity and a width. ScanBannerAdListener sets loaded on success, which makes later calls do
 * nothing until a failure clears it.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.dispatch.AdRequestFactory;
import ads.dispatch.AdViewFactory;

import java.lang.ref.WeakReference;

/**
 * 扫描页横幅广告加载器 (Scan Ad Banner)
 */
public class ScanBannerAd{

    public static volatile ScanBannerAd instance;
    public AdView adView;
    public String adUnitId = "";
    public AdListener adListener;
    public boolean loaded = false;
    public WeakReference<Activity> activityRef;
    public WeakReference<Context> contextRef;
    /**
     * The width used for the adaptive size; it keeps the value from the latest load() call, even
     * one that returned early.
     */
    public int adWidth = 0;

    /**
     * 获取单例实例 (双重检查锁定)
     * @return ScanBannerAd实例
     */
    public static ScanBannerAd getInstance() {
        if (instance == null) {
            synchronized (ScanBannerAd.class) {
                if (instance == null) {
                    instance = new ScanBannerAd();
                }
            }
        }
        return instance;
    }

    /**
     * 加载扫描页横幅广告
     * @param context Activity上下文
     * @param width 广告宽度
     */
    public void load(Activity context,int width) {
        activityRef = new WeakReference<>(context);
        adWidth = width;
        
        // 非空检查
        if (context == null) {
            return;
        }
        // 检查广告监听器状态
        if (adListener == null) {
            // A missing listener means no request is sent, so adListener must be assigned before
            // load().
            return;
        }
        // 避免重复加载
        if (loaded) {
            return;
        }
        
        // 创建广告视图组件
        if (adView != null) {
            // The previous view is destroyed before the field is replaced.
            adView.destroy();
        }
        adView = AdViewFactory.createAdView(context,"扫描页广告开始加载","扫描页广告开始加载",context);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), this.adWidth));
        adView.setAdUnitId(this.adUnitId);
        
        // 构建广告请求
        AdRequest adRequest = AdRequestFactory.createRequest(this.adView, this.adListener);
        adView.loadAd(adRequest);
    }
}
