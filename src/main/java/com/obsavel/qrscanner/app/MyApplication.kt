/*
 * Runs one-time process setup for routing, billing, ad loaders, statistics, analytics and ad SDKs,
 * then watches activity lifecycles so an app-open ad can show when the app returns from the
 * background. onCreate first clears is_first_sub on a version bump or a new day, then starts the
 * services in order. onActivityStopped records in inForeground whether the process left the
 * foreground. The next onActivityStarted reads that flag and, for non-VIP users within the daily
 * cap, shows a loading dialog and posts AdTask. Daily counters live in ScannerPrefs.
 */
package com.obsavel.qrscanner.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.lornelio.ads.EnjoyAds
import com.obsavel.enjoystatisticssdk.EnjoyStaInternal
import com.alibaba.android.arouter.launcher.ARouter
import base.BaseApplication
import registry.RouteRegistry
import ads.dispatch.AdTask
import ads.AppOpenAdLoader
import app.analytics.AnalyticsLogger
import app.billing.BillingManager
import app.scanner.tools.ScannerPrefs
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import qr.bar.code.scanner.scan.reader.qrcodescanner.R

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    companion object {
        @Volatile
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var instance: MyApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        instance = this
        // Router initialization, followed by lookup of the interceptor service
        RouteRegistry.load()
        ARouter.init(this)
        // When the stored ver_code is below 27, it is raised to 27 and is_first_sub is cleared, so
        // on later launches this check fails.
        if (27 > ScannerPrefs.getInt2(this, "ver_code")) {
            ScannerPrefs.putInt2(this, "ver_code", 27)
            ScannerPrefs.putBoolean2(this, "is_first_sub", false)
        }
        val nowDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date());
        val orgDate = ScannerPrefs.getString2(this, "first_open_date")
        // The first launch on each new yyyyMMdd day string stores today and clears is_first_sub
        // again.
        if (nowDate != orgDate) {
            ScannerPrefs.putString2(this, "first_open_date", nowDate)
            ScannerPrefs.putBoolean2(this, "is_first_sub", false)
        }
        if (null == BillingManager.instance) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.enabled = true
        BillingManager.getInstance().init(this)
        ads.config.AdLoaders.startAll()

        EnjoyStaInternal.getInstance().debug = false
        EnjoyStaInternal.getInstance().init(this, 2).apply {
            EnjoyStaInternal.getInstance().requestChannel = "GOOGLEPLAY"
            //注册设备
            EnjoyStaInternal.getInstance().eventRegisterDevice(null)
            //上报激活事件
            EnjoyStaInternal.getInstance().eventReportActiveDevice()

        }
        AnalyticsLogger.getInstance(this)
        val userId = if (BillingManager.enabled) EnjoyStaInternal.getInstance().getUuid(true) else ""
        AnalyticsLogger.getInstance(this).analytics.setUserId(userId)
        EnjoyAds.init(this, "1128")
        EnjoyAds.setEnjoyTest(false)

        // MobileAds.initialize runs on its own thread so it does not hold up onCreate on the main
        // thread.
        Thread { MobileAds.initialize(this) }.start()
    }

    /**
     * Starts true, so the launch activity's first onActivityStarted returns early with no app-open
     * ad; only onActivityStopped sets it false.
     */
    var inForeground = true
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (inForeground) {
            return
        }
        // 应用处于前台
        inForeground = true
        if (activity.isFinishing) return
        if (ScannerPrefs.getBooleanOrDefault(activity, "is_vip")) return
        val openAdTimes = ScannerPrefs.getInt2(activity, "open_ad_times")
        val nowDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val orgDate = ScannerPrefs.getString2(activity, "open_date")
        // Moves open_date to today on a new day, so isSameDay is false only on the first
        // qualifying start of each day.
        val isSameDay = if (nowDate != orgDate) {
            ScannerPrefs.putString2(activity, "open_date", nowDate)
            false
        } else true
        // At most 3 app-open ads are shown per day. For example, a count of 3 on the same day
        // blocks the ad. On a new day the count is reset to 0 and the ad may show.
        val canShowAd = if (openAdTimes < 3 || !isSameDay) {
            if (!isSameDay) {
                ScannerPrefs.putInt2(activity, "open_ad_times", 0)
            }
            true
        } else {
            false
        }
        if (!canShowAd) return
        AnalyticsLogger.getInstance(activity).logEvent("开屏广告触发", "开屏广告触发")
        // When no ad has loaded, nothing shows and the daily count stays unchanged.
        if (AppOpenAdLoader.getInstance().loaded) {
            AnalyticsLogger.getInstance(activity).logEvent("开屏广告展示成功", "开屏广告展示成功")
            val adLoader = AppOpenAdLoader.getInstance()
            adLoader.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.str_loading))
            // The dialog stays up while AdTask runs one second later on this thread's looper.
            Handler().postDelayed(AdTask(adLoader, activity), 1000L)
            // The count is read again instead of using openAdTimes because it may have just been
            // reset: on a new day with a stored 3, it goes to 0 and then to 1.
            ScannerPrefs.putInt2(activity, "open_ad_times", ScannerPrefs.getInt2(activity, "open_ad_times") + 1)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop while moving between the app's own activities still finds this process at
        // foreground importance, so inForeground stays true; a null list or no match clears it,
        // and the next start counts as a return.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        if (appProcesses != null) {
            val packageName = applicationInfo.processName
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    inForeground = true
                    return
                }
            }
            inForeground = false
        } else {
            inForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
