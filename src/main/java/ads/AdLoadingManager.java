package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import app.analytics.AnalyticsLogger;

/**
 * 扫描结果插屏广告：InterstitialAdLoader 设置广告单元和回调，扫描成功后由 AdTask 展示，
 * 关闭时 ScanResultInterstitialCallback 发出 AdEvent 1006 打开结果页。
 */
public class AdLoadingManager {
    public static AdLoadingManager instance;
    public FullScreenContentCallback fullScreenCallback;
    public InterstitialAd interstitialAd;
    public InterstitialAdLoadCallback loadCallback;
    public String adUnitId = "";
    public boolean loaded = false;
    public ProgressDialog loadingDialog;
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;

    public static AdLoadingManager getInstance() {
        if (instance == null) {
            instance = new AdLoadingManager();
        }
        return instance;
    }

    public final String resolveAdUnitId(String primary, String fallback) {
        return TextUtils.isEmpty(primary) ? fallback : primary;
    }

    public void load(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (activity == null || loaded || loadCallback == null) return;
        interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, loadCallback);
        AnalyticsLogger.getInstance(activity).logEvent("扫描结果插屏广告开始加载", "扫描结果插屏广告开始加载");
    }
}
