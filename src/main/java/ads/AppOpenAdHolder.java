/*
 * Singleton holder for one app-open ad, built lazily with double-checked locking. Its public
 * fields are the weak context, unit id, load callback, loaded flag and ad, and callers fill them
 * in before loadAd runs. loadAd logs a cold-start load event and requests a portrait app-open ad
 * for unitId. The result goes to whatever loadCallback was assigned.
 */
package ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

import app.analytics.AnalyticsLogger;

public class AppOpenAdHolder {
    // --- 单例：双重校验锁 ---
    public static volatile AppOpenAdHolder instance;
    /**
     * The volatile field plus a second null check inside the lock means concurrent first calls
     * build only one holder.
     */
    public static AppOpenAdHolder getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdHolder.class) {
                if (instance == null) {
                    instance = new AppOpenAdHolder();
                }
            }
        }
        return instance;
    }


    public WeakReference<Context> contextRef;
    public AppOpenAdHolder(){

    }

     public boolean loaded = false;

     public String unitId = "";


     public AppOpenAd.AppOpenAdLoadCallback loadCallback;
     public FullScreenContentCallback fullScreenCallback;
     public ProgressDialog progressDialog;


     public AppOpenAd appOpenAd;
// --- 工具 ---
     public final String firstNonEmpty(String value, String fallback) {
         return TextUtils.isEmpty(value) ? fallback : value;
     }



     public void setLoaded(boolean loaded) {
         this.loaded = loaded;
         Log.e("sb.x0", "isLoaded-----" + loaded);
     }

     public final void loadAd() {
         // contextRef must be assigned before the first call, because it is dereferenced here
         // without a null check.
         AnalyticsLogger.getInstance( contextRef.get()).logEvent("冷启动开屏广告开始加载", "冷启动开屏广告开始加载");

        AdRequest request = new AdRequest.Builder().build();
         AppOpenAd.load(contextRef.get(), unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);  }


 }
