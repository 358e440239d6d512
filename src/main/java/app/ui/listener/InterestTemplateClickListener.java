/*
 * Turns a tap on an interest-template item into style values on the activity's shared
 * beautifyCodeBean and then refreshes the preview. The order matches the other template listeners:
 * two analytics events, resetBeanDimensions, a switch over positions 0 to 3, then refreshPreview.
 * None of these cases builds a gradient; instead they set eye and point drawables through frameTop
 * and frameLeft and, in two cases, a solid border colour.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Applies the selected interest template to the activity's code style and refreshes the preview.
 */
public final class InterestTemplateClickListener implements BeautifyOptionAdapter.ItemClickListener {

	/**
	 * Activity whose bean each click mutates and whose preview is refreshed; it is fixed at
	 * construction.
	 */
	public final BeautifyCodeModuleActivity activity;
	
	public InterestTemplateClickListener(BeautifyCodeModuleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positions outside 0 to 3 skip every case, so only the reset and the refresh happen.
	 */
	@Override
	public void onItemClick(final int position, @NotNull View view) {
		// The second event's name ends in the 1-based position, so position 3 is logged as 4; both
		// of its arguments are the same text.
		AnalyticsLogger.getInstance(activity).logEvent("美化模板选择任一趣味", "美化模板选择任一趣味");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(activity);
		StringBuilder builder = new StringBuilder("美化模板趣味选择");
		analyticsLogger.logEvent(builder.append(position + 1).toString(), "美化模板趣味选择"
				+ (position + 1));
		// Must come before the switch so the case's values win over the reset; fields a case
		// leaves unset keep their post-reset values.
		BeautifyCodeModuleActivity.resetBeanDimensions(activity);
		switch (position) {
			case 0: {
				activity.beautifyCodeBean.padding = 9;
				activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_taste_8;
				activity.beautifyCodeBean.cornerRadius = 4;
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_interest_1;
				// Sizes round to the nearest pixel: at density 2.0, 32 dp gives 64 + 0.5 = 64.5,
				// stored as 64.
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 32 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 30 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 28 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 30 + 0.5f);
				break;
			}
			case 1: {
					activity.beautifyCodeBean.padding = 9;
					activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_taste_9;
					activity.beautifyCodeBean.cornerRadius = 5;
					activity.beautifyCodeBean.frameLeft = R.drawable.ic_beautifypage_codepoint_2;
					activity.beautifyCodeBean.refreshDelay = 20;
					activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_interest_2;
					activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 63 + 0.5f);
					activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 79 + 0.5f);
					activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 63 + 0.5f);
					activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 47 + 0.5f);
				break;
			}
			case 2: {
				activity.beautifyCodeBean.padding = 9;
				activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_taste_10;
				activity.beautifyCodeBean.cornerRadius = 5;
				activity.beautifyCodeBean.frameLeft = R.drawable.ic_beautifypage_codepoint_2;
				// Cases 2 and 3 set antibanding to 0 and a solid borderColor; this case also sets
				// lineSpacing and statusTop but writes no background drawable and no sizes,
				// leaving those at their post-reset values.
				activity.beautifyCodeBean.antibanding = 0;
				activity.beautifyCodeBean.borderColor = Color.parseColor("#FF0966E4");
				activity.beautifyCodeBean.lineSpacing = 12;
				activity.beautifyCodeBean.statusTop = R.drawable.ic_beautifypage_biglogo_6;
				break;
			}
			case 3: {
				activity.beautifyCodeBean.padding = 8;
				activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_3;
				// cornerRadius 15 is the largest value any case in this listener writes; the
				// others use 4 or 5.
				activity.beautifyCodeBean.cornerRadius = 15;
				activity.beautifyCodeBean.frameLeft = R.drawable.ic_beautifypage_codepoint_8_4;
				activity.beautifyCodeBean.antibanding = 0;
				activity.beautifyCodeBean.borderColor = android.graphics.Color.parseColor("#FFFFFFFF");
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_interest_4;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 72 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 108 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 72 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 36 + 0.5f);
				break;
			}
			default: {
				break;
			}
		}
		// Runs once for every position after all writes, including the default branch.
		activity.refreshPreview();
	}
}
