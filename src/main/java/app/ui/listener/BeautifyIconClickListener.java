package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import com.permissionx.guolindev.PermissionMediator;
import app.scanner.tools.PermissionUtils;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 图标-计算并更改状态
 */
public final class BeautifyIconClickListener implements BeautifyOptionAdapter.ItemClickListener {

    // 美化码图标
    public final BeautifyCodeIconActivity activity;

    public BeautifyIconClickListener(BeautifyCodeIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, @NotNull View view) {
        switch (i) {
            case 0:
                AnalyticsLogger.getInstance(activity).logEvent("美化图片禁用图片", "美化图片禁用图片");
                activity.beautifyCodeBean.lineSpacing = 12;
                activity.beautifyCodeBean.statusTop = 0;
                activity.beautifyCodeBean.hintText = null;
                break;
            case 1:
                PermissionMediator requester = new PermissionMediator(activity);
                requester.request(PermissionUtils.getStoragePermissions())
                        .setCallback(new BeautifyIconImageCallback(activity, 1));
                break;
            default:
                AnalyticsLogger.getInstance(activity).logEvent("美化图片选择任一提供图片", "美化图片选择任一提供图片");
                AnalyticsLogger.getInstance(activity).logEvent("美化图标图片选择" + (i - 1), "美化图标图片选择" + (i - 1));
                activity.beautifyCodeBean.hintText = null;
                int imageNumber = activity.bigLogoIcons.get(i);
                activity.beautifyCodeBean.lineSpacing = 12;
                activity.beautifyCodeBean.statusTop = imageNumber;
                break;
        }
        activity.refreshIcon();
    }
}
