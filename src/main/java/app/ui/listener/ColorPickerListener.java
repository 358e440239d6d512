/*
 * Applies a tapped text color to the beautify preview. It logs an analytics event, parses the
 * color string at that list position into beautifyCodeBean.textColor and reloads the preview.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;

import org.jetbrains.annotations.NotNull;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * 颜色选择控制器
 */
public final class ColorPickerListener implements BeautifyOptionAdapter.ItemClickListener {
    private final BeautifyCodeBorderActivity activity;

    public ColorPickerListener(BeautifyCodeBorderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(int position, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AnalyticsLogger.getInstance(activity)
                .logEvent("美化说明选择任一文本颜色", "美化说明选择任一文本颜色");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Each
        // entry of textColors must therefore be a valid color string such as "#FF0000".
        activity.beautifyCodeBean.textColor = Color.parseColor(activity.textColors.get(position));
        BeautifyCodeBorderActivity.loadPreview(activity);
    }
}
