package app.ui.listener;

import android.util.DisplayMetrics;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;

/**
 * 美化条码 - 模块页使用的屏幕尺寸工具方法。
 */
public final class DisplayMetricsUtil {

    /**
     * 获取 Activity 的屏幕显示指标。
     *
     * @param activity 当前 Activity 实例
     * @return DisplayMetrics 屏幕大小、密度等信息
     */
    public static DisplayMetrics getDisplayMetrics(BeautifyCodeModuleActivity activity, String activityName) {
        // Metrics come from the activity's own resources and follow its current configuration.
        return activity.getResources().getDisplayMetrics();
    }
}
