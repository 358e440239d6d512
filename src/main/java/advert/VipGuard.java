/*
 * Decides whether a scan-page action waits for an interstitial. It returns false straight away for
 * a finishing activity, a VIP user or an unloaded ad. Otherwise it shows a loading dialog, stores
 * it on the manager and schedules the ad task.
 */
package advert;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import ads.ScanTabInterstitialAdManager;
import ads.dispatch.AdTask;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * 扫描页切换功能时的插屏广告：非会员且插屏已加载时先展示广告，关闭后 AdEvent 1005 让页面继续原来的操作。
 */
public final class VipGuard {

    private VipGuard() {
    }

    /**
     * 返回 true 表示插屏即将展示，调用方这次先不继续；返回 false 时直接继续。
     */
    public static boolean checkAccess(Activity activity) {
        if (activity.isFinishing() || ScannerPrefs.getBooleanOrDefault(activity, "is_vip")) {
            return false;
        }
        ScanTabInterstitialAdManager manager = ScanTabInterstitialAdManager.getInstance();
        if (!manager.loaded) {
            return false;
        }
        manager.loadingDialog = ProgressDialog.show(activity, "", activity.getString(R.string.str_loading));
        // The one-second delay lets the loading dialog appear before the AdTask for this manager
        // and activity runs. Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new AdTask(manager, activity), 1000L);
        return true;
    }
}
