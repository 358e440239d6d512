/*
 * Handles taps on the dot-style options of the drop beautify screen. It logs two analytics events
 * whose names carry a one-based index, so position 0 logs index 1. It then resets several fields
 * of the activity's beautifyCodeBean and calls requestBeautifyData to regenerate. Position 0
 * stores frameLeft 0 and cornerRadius 4, while any other position stores the icon from pointIcons
 * at that position and cornerRadius 5.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class BeautifyDropPickListener implements BeautifyOptionAdapter.ItemClickListener {
        public BeautifyDropPickListener(BeautifyCodeDropActivity activity) {
            this.activity = activity;
        }
       public final BeautifyCodeDropActivity activity;

        @Override
        public void onItemClick(int position, @NotNull View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // 美化码点-选择任一基础
            AnalyticsLogger.getInstance(activity)
                .logEvent("美化码点选择任一基础", "美化码点选择任一基础");
            // 美化码点-基础选择
            AnalyticsLogger.getInstance(activity)
                .logEvent("美化码点基础选择" + (position + 1), "美化码点基础选择" + (position + 1));
            BeautifyCodeDropActivity dropActivity = activity;
            // textSize is set to 22 for every position, before the branch.
            dropActivity.beautifyCodeBean.textSize = 22;
            // The lookup also runs for position 0, so pointIcons needs an entry at every tappable
            // position even though position 0 ignores the value.
            int icon = ((Number) dropActivity.pointIcons.get(position)).intValue();
            if (position == 0) {
                activity.beautifyCodeBean.frameLeft = 0;
                activity.beautifyCodeBean.supportedFormats = new ArrayList<>();
                activity.beautifyCodeBean.rotationDegrees = 0;
                activity.beautifyCodeBean.cornerRadius = 4;
            }else{
                // Both branches replace supportedFormats with a new empty list and set
                // rotationDegrees to 0. Only frameLeft and cornerRadius differ between them.
                activity.beautifyCodeBean.supportedFormats = new ArrayList<>();
                activity.beautifyCodeBean.rotationDegrees = 0;
                activity.beautifyCodeBean.cornerRadius = 5;
                activity.beautifyCodeBean.frameLeft = icon;
            }
            // requestBeautifyData is called last, so it sees every field written above.
            BeautifyCodeDropActivity.requestBeautifyData(activity);
        }
}
