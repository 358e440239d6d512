/*
 * Handles two jobs for the main screen: decoding a barcode from a still bitmap into analyzeResult,
 * and a one-time, delayed warm-up of the ad managers and activity holders. analyzeBitmap runs the
 * decoder on the IO dispatcher and posts the result back on the main thread. initLoadAd waits 1.5
 * seconds and starts the interstitial, banner and rewarded loads with the given activity. It also
 * stores that activity weakly in four holder singletons. The companion flag adsInitialized is
 * shared by all instances and is set only after the whole sequence finishes, so calls made after a
 * completed run do nothing.
 */
package app.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.BarcodeBitmapAnalyzer
import com.google.zxing.Result as ScanResult
import app.scanner.tools.DensityUtils
import ads.AdLoadingManager
import ads.BannerAdManager
import ads.BeautifyRewardManager
import ads.ExitActivityHolder
import ads.ExitInterstitialActivityHolder
import ads.HistoryActivityHolder
import ads.HistoryBannerAd
import ads.HomeActivityHolder
import ads.HomeBannerAd
import ads.InterstitialAdManager
import ads.ScanTabInterstitialAdManager
import ads.ResultBannerAd
import ads.BeautifyRewardedAdManager
import ads.TranslateRewardedAdManager
import ads.ScanBannerAd
import ads.CodePageBannerManager
import ads.TranslateRewardManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.bar.code.scanner.scan.reader.qrcodescanner.R
import java.lang.ref.WeakReference

class MainViewModel : BaseViewModel() {

    @JvmField
    val analyzeResult = MutableLiveData<ScanResult?>()

    /**
     * Handle of the pending ad warm-up, kept so that a repeated initLoadAd call can cancel it
     * before it finishes.
     */
    private var loadAdJob: Job? = null

    fun analyzeBitmap(bitmap: Bitmap) {
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this@MainViewModel)) {
            analyzeResult.value = withContext(Dispatchers.IO) {
                // The return is cast to a nullable ScanResult, so a null return is posted as null
                // and replaces any earlier result.
                BarcodeBitmapAnalyzer(bitmap, null).invokeSuspend(Unit) as ScanResult?
            }
        }
    }

    fun initLoadAd(activity: Activity) {
        // The flag is read before launching, not inside the coroutine, so it only stops calls made
        // after a run has fully completed.
        if (!adsInitialized) {
            // A pending load from an earlier call is replaced, so only the latest activity is used.
            loadAdJob?.cancel()
            loadAdJob = viewModelScope.launch(
                ExceptionHandler(
                    CoroutineExceptionHandler,
                    this@MainViewModel
                )
            ) {
                // Cancelling loadAdJob during this wait stops the run before any ad load begins.
                delay(1500)
                ScanTabInterstitialAdManager.getInstance().load(activity)
                AdLoadingManager.getInstance().load(activity)
                InterstitialAdManager.getInstance().load(activity)
                HomeBannerAd.getInstance().load(activity)
                // Full screen width in dp, reused by the scan, history and generic banner loads.
                val screenWidthDp = DensityUtils.pxToDp(
                    activity,
                    activity.resources.displayMetrics.widthPixels.toFloat()
                )
                ScanBannerAd.getInstance().load(activity, screenWidthDp)
                HistoryBannerAd.getInstance().load(activity, screenWidthDp)
                // This banner and the code page banner get the screen width minus the dp_36
                // dimension, both in pixels, before conversion; for example, 1080 px less a 108 px
                // dimension passes 972 px to pxToDp.
                ResultBannerAd.getInstance().load(
                    activity,
                    DensityUtils.pxToDp(
                        activity,
                        (activity.resources.displayMetrics.widthPixels - activity.resources
                            .getDimensionPixelSize(
                                R.dimen.dp_36
                            )).toFloat()
                    )
                )
                CodePageBannerManager.getInstance().loadBanner(
                    activity,
                    DensityUtils.pxToDp(
                        activity,
                        (activity.resources.displayMetrics.widthPixels - activity.resources
                            .getDimensionPixelSize(
                                R.dimen.dp_36
                            )).toFloat()
                    )
                )
                BannerAdManager.getInstance().loadBanner(activity, screenWidthDp)
                // Lazily create each activity holder singleton before storing the activity in it
                if (ExitActivityHolder.instance == null) {
                    synchronized(ExitActivityHolder::class.java) {
                        if (ExitActivityHolder.instance == null) {
                            ExitActivityHolder.instance = ExitActivityHolder()
                        }
                    }
                }
                DensityUtils.pxToDp(
                    activity,
                    activity.resources.displayMetrics.widthPixels.toFloat()
                )
                // A WeakReference lets the holder reach the activity without keeping it alive
                // after it is destroyed.
                ExitActivityHolder.instance.activityRef = WeakReference(activity)
                if (ExitInterstitialActivityHolder.instance == null) {
                    synchronized(ExitInterstitialActivityHolder::class.java) {
                        if (ExitInterstitialActivityHolder.instance == null) {
                            ExitInterstitialActivityHolder.instance = ExitInterstitialActivityHolder()
                        }
                    }
                }
                DensityUtils.pxToDp(activity, activity.resources.displayMetrics.widthPixels.toFloat())
                ExitInterstitialActivityHolder.instance.activityRef = WeakReference(activity)
                if (HistoryActivityHolder.instance == null) {
                    synchronized(HistoryActivityHolder::class.java) {
                        if (HistoryActivityHolder.instance == null) {
                            HistoryActivityHolder.instance = HistoryActivityHolder()
                        }
                    }
                }
                DensityUtils.pxToDp(
                    activity,
                    activity.resources.displayMetrics.widthPixels.toFloat()
                )
                HistoryActivityHolder.instance.activityRef = WeakReference(activity)
                if (HomeActivityHolder.instance == null) {
                    synchronized(HomeActivityHolder::class.java) {
                        if (HomeActivityHolder.instance == null) {
                            HomeActivityHolder.instance = HomeActivityHolder()
                        }
                    }
                }
                DensityUtils.pxToDp(
                    activity,
                    activity.resources.displayMetrics.widthPixels.toFloat()
                )

                HomeActivityHolder.instance.activityRef = WeakReference(activity)
                BeautifyRewardManager.getInstance().loadAd(activity)
                BeautifyRewardedAdManager.getInstance().load(activity)
                TranslateRewardManager.getInstance().loadAd(activity)
                TranslateRewardedAdManager.getInstance().load(activity)
                // Reached only if every step above returns without throwing or being cancelled;
                // otherwise the flag stays false and a later initLoadAd call runs the whole
                // sequence again.
                adsInitialized = true
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, not in each ViewModel, so a recreated MainViewModel skips the
         * warm-up once it has run.
         */
        var adsInitialized = false
    }

}
