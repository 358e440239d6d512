/*
 * Handles taps on the solid-colour swatches of the colour beautify screen. It logs two analytics
 * events with a one-based index, parses the colour string at the tapped position of
 * backgroundColorValues, and writes it into the activity's beautifyCodeBean before refreshing the
 * preview.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import org.jetbrains.annotations.NotNull;

public final class ColourPickListener implements BeautifyOptionAdapter.ItemClickListener {
       public final BeautifyCodeColourActivity activity;
    public ColourPickListener(BeautifyCodeColourActivity activity) {
        this.activity = activity;
    }
        @Override
        public void onItemClick(int position, @NotNull View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // 美化背景-单色
            AnalyticsLogger.getInstance(activity)
                    .logEvent("美化背景选择任一纯色", "美化背景选择任一纯色");
            // 美化背景-单色选择
            AnalyticsLogger.getInstance(activity)
                    .logEvent("美化背景纯色选择" + (position + 1), "美化背景纯色选择" + (position + 1));
            String pic = activity.backgroundColorValues.get(position);
            // sceneMode 0, a null focusMode and rotationDegrees 0 replace the values that
            // BackgroundPickListener writes when a picture is chosen.
            activity.beautifyCodeBean.sceneMode = 0;
            activity.beautifyCodeBean.focusMode = null;
            activity.beautifyCodeBean.rotationDegrees = 0;
            // Color.parseColor throws IllegalArgumentException if the stored string is not a
            // colour it recognises, such as "#RRGGBB".
            activity.beautifyCodeBean.backgroundColor = Color.parseColor(pic);
            activity.refreshPreview();
        }
}
