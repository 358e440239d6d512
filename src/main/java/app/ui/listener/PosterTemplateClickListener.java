/*
 * Turns a tap on a poster-template item into style values on the activity's shared
 * beautifyCodeBean and then refreshes the preview. Each click logs two analytics events, calls
 * resetBeanDimensions, writes one template's values for positions 0 to 4, and calls refreshPreview
 * last. Four of the five cases copy a two-colour gradient into the bean; every case sets a
 * bg_material_post drawable and four density-scaled sizes.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;

import com.obsavel.qrscanner.mvvm.model.bean.GradientData;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Applies the selected poster template to the activity's code style and refreshes the preview.
 */
public final class PosterTemplateClickListener implements
		BeautifyOptionAdapter.ItemClickListener {

	/**
	 * Activity whose bean each click rewrites; it is set once by the constructor.
	 */
	public final BeautifyCodeModuleActivity activity;
	
	public PosterTemplateClickListener(BeautifyCodeModuleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positions outside 0 to 4 change nothing beyond the reset before the refresh.
	 */
	@Override
	public void onItemClick(final int position, @NotNull View view) {
		// The second event's name carries the 1-based position, so position 0 is logged as 1.
		AnalyticsLogger.getInstance(activity).logEvent("美化模板选择任一海报", "美化模板选择任一海报");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(activity);
		StringBuilder builder = new StringBuilder("美化模板海报选择");
		analyticsLogger.logEvent(builder.append(position + 1).toString(), "美化模板海报选择"
				+ (position + 1));
		// Runs first so each case's assignments override it; fields a case does not assign keep
		// their post-reset values.
		BeautifyCodeModuleActivity.resetBeanDimensions(activity);
		switch (position) {
			case 0: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				// Start colour, end colour and angle are read back from the gradient and stored as
				// parsed ints on maskColor, laserColor and frameWidth.
				GradientData gradientData = new GradientData("#FF67B46B", "#FF21938D", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_post_1;
				// Pixel sizes are density times dp plus 0.5f, truncated: at density 3.0, 53 dp
				// gives 159 + 0.5 = 159.5, stored as 159.
				activity.beautifyCodeBean.focusAreaSize = (int)(DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 53 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 75 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 53 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 31 + 0.5f);
				break;
			}
			case 1: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FFF8B75D", "#FFF76B1B", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_post_2;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 65 + 0.5f);
				// Unlike most cases, gridColor here is smaller than focusAreaSize: at density 2.0
				// it is 64 pixels against 130.
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 32 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 58 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 91 + 0.5f);
				break;
			}
			case 2: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FF498FE1", "#FF3A70B0", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				// The only poster case that combines a gradient with rotationDegrees 0 and
				// backgroundColor -1.
				activity.beautifyCodeBean.rotationDegrees = 0;
				activity.beautifyCodeBean.backgroundColor = -1;
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_post_3;
				// At density 2.0 focusAreaSize becomes 516 pixels while focusAreaStep is only 34.
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 258 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 67 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 17 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 118 + 0.5f);
				break;
			}
			case 3: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				// Same blue gradient as case 2, but rotationDegrees and backgroundColor are not
				// written here.
				GradientData gradientData = new GradientData("#FF498FE1", "#FF3A70B0", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_post_4;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 96 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 246 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 96 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 36 + 0.5f);
				break;
			}
			case 4: {
				// Writes no gradient, so antibanding, maskColor, laserColor and frameWidth keep
				// their post-reset values.
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				activity.beautifyCodeBean.rotationDegrees = 0;
				activity.beautifyCodeBean.backgroundColor = -1;
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_post_5;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 81 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 79 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 81 + 0.5f);
				// At density 2.0 gridAlpha becomes 378 pixels.
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 189 + 0.5f);
				break;
			}
			// Unmatched positions write nothing.
			default: {
				break;
			}
		}
		// Called once after all writes for every position.
		activity.refreshPreview();
	}
}
