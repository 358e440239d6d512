package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;

import org.jetbrains.annotations.NotNull;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

/**
 * 美化条码 - 文本颜色选择项点击监听器。
 * 当用户点击某个颜色时触发，设置美化文本的颜色；样式类型为13时刷新图标。
 */
public final class ColorPickerClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final BeautifyCodeIconActivity activity;

    public ColorPickerClickListener(BeautifyCodeIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, @NotNull View view) {
        AnalyticsLogger.getInstance(activity).logEvent("美化文本选择任一文本颜色", "美化文本选择任一文本颜色");
        // position indexes colorHexes directly, so an out-of-range position throws.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        String remove = activity.colorHexes.get(position);
        activity.beautifyCodeBean.textColor = Color.parseColor(remove);
        // The colour is always stored, but the icon is redrawn only for styleType 13.
        if (activity.beautifyCodeBean.styleType == 13) {
            activity.refreshIcon();
        }
    }
}
