/*
 * Singleton, built lazily with double-checked locking, that holds the state of one app-open ad: a
 * weak context, unit id, load callback, loaded flag and the ad itself. loadAd logs a load-start
 * event and requests a portrait ad for unitId. When AppOpenLoadCallback is the assigned
 * loadCallback, it stores the result and sets loaded. AppOpenFailCallback clears both after
 * dismissal and calls loadAd again.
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

public class AppOpenAdLoader {
    // --- 单例：双重校验锁 ---
    public static volatile AppOpenAdLoader instance;
    public static AppOpenAdLoader getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdLoader.class) {
                if (instance == null) {
                    instance = new AppOpenAdLoader();
                }
            }
        }
        return instance;
    }


     public WeakReference<Context> contextRef;
     public AppOpenAdLoader(){

     }

     public boolean loaded = false;

     public String unitId = "";


     public ProgressDialog progressDialog;
     public AppOpenAd.AppOpenAdLoadCallback loadCallback;
     public FullScreenContentCallback fullScreenCallback;


     public AppOpenAd appOpenAd;
// --- 工具 ---
         public final String firstNonEmpty(String value, String fallback) {
         return TextUtils.isEmpty(value) ? fallback : value;
     }

    public final void loadAd() {
         // contextRef must be assigned before the first call, because it is dereferenced here
         // without a null check.
         AnalyticsLogger.getInstance(contextRef.get()).logEvent("开屏广告开始加载", "开屏广告加载");
         AdRequest request = new AdRequest.Builder().build();
         AppOpenAd.load(contextRef.get(), unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
     }


    public void setLoaded(boolean loaded) {
         this.loaded = loaded;
        Log.e("sb.u0", "isLoaded-----" + loaded);

    }
 }
