/*
 * Loads a fixed medium-rectangle banner for the home screen through a shared instance created with
 * double-checked locking. The caller assigns adUnitId and adListener before calling load(). The
 * loaded flag is set outside this class; while it is true, repeat calls do nothing.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.dispatch.AdRequestFactory;

import java.lang.ref.WeakReference;

/**
 * 首页横幅广告加载器类
 */

public class HomeBannerAd{

    /**
     * Marked volatile to pair with the synchronized block in getInstance(), so other threads see a
     * fully built instance.
     */
    public static volatile HomeBannerAd instance;
    public AdView adView;
    public String adUnitId = "";
    public AdListener adListener;
    public boolean loaded = false;
    public WeakReference<Activity> activityRef;
    public WeakReference<Context> contextRef;

    public static HomeBannerAd getInstance() {
        if (instance == null) {
            synchronized (HomeBannerAd.class) {
                if (instance == null) {
                    instance = new HomeBannerAd();
                }
            }
        }
        return instance;
    }

    /**
     * 加载首页横幅广告
     * @param context Activity上下文
     */
    public void load(Activity context) {
        activityRef = new WeakReference<>(context);
        
        // 非空检查
        if (context == null) {
            return;
        }
        // 检查广告监听器状态
        if (adListener == null) {
            return;
        }
        // 避免重复加载
        if (loaded) {
            // Once a banner has loaded, further calls keep the existing view instead of requesting
            // another.
            return;
        }
        
        // 创建广告视图组件
        if (adView != null) {
            adView.destroy();
        }
        // Unlike the adaptive banners, this view is created directly with a fixed size that does
        // not depend on screen width.
        adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(this.adUnitId);
        
        // 构建广告请求
        AdRequest adRequest = AdRequestFactory.createRequest(this.adView, this.adListener);
        adView.loadAd(adRequest);
    }
}
