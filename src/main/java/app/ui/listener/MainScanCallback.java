package app.ui.listener;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import ads.AdLoadingManager;
import app.analytics.AnalyticsLogger;
import com.permissionx.guolindev.callback.RequestCallback;
import ads.dispatch.AdTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import app.scanner.tools.ScannerPrefs;

import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import java.util.List;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * 首页-扫码结果
 *
 */
public final class MainScanCallback implements Observer, RequestCallback {
    public final MainActivity activity;

    public MainScanCallback(MainActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object bean) {
        Result result = (Result) bean;
        boolean delayed = false;
        if (result != null) {
            AnalyticsLogger.getInstance(activity).logEvent("图片扫描成功", "图片扫描成功");
            activity.beepManager.playBeepOrVibrate();
            activity.scanResult = result;
            // 非会员时先显示加载框，延迟执行
            if (!activity.isFinishing() && !ScannerPrefs.getBooleanOrDefault(activity, "is_vip", false, 4)
                    && AdLoadingManager.getInstance().adReady) {
                AdLoadingManager manager = AdLoadingManager.getInstance();
                manager.loadingDialog = ProgressDialog.show(activity, "", activity.getString(R.string.str_loading));
                new Handler().postDelayed(new AdTask(manager, activity), 1000L);
                delayed = true;
            }
            // 跳转 扫描结果显示
            if (!delayed) {
                ARouter.getInstance().build("/app/ScannerResultActivity").withObject("rawResult", result)
                        .withInt("resultCodeType", 1).navigation();
            }
        } else {
            AnalyticsLogger.getInstance(activity).logEvent("图片扫描失败", "图片扫描失败");
            Toast.makeText(activity, R.string.str_warning_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            if (activity.timeout == 20000) {
                AnalyticsLogger.getInstance(activity).logEvent("打开相册", "打开相册");
            } else {
                AnalyticsLogger.getInstance(activity).logEvent("扫描页识字点击相册", "扫描页识字点击相册");
            }
            ARouter.getInstance().build("/app/ChooseImageActivity").withInt("enterType", activity.timeout).navigation(activity, 0);
        }

    }
}
