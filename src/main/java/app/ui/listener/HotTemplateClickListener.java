/*
 * Turns a tap on a hot-template item into style values on the activity's shared beautifyCodeBean,
 * then asks the activity to redraw its preview. onItemClick runs in a fixed order: it logs two
 * analytics events, calls resetBeanDimensions, writes one template's values in a switch on the
 * position, and finally calls refreshPreview. Most sizes are converted from dp to pixels with the
 * screen density read at click time, so the same template yields larger pixel values on denser
 * screens. The bean belongs to the activity and the other template listeners write to it too, so
 * each click overwrites fields an earlier selection set.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.scanner.tools.DensityUtils;

import com.obsavel.qrscanner.mvvm.model.bean.GradientData;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Applies the selected hot template to the activity's code style and refreshes the preview.
 */
public final class HotTemplateClickListener implements BeautifyOptionAdapter.ItemClickListener {

	/**
	 * Activity whose public beautifyCodeBean each click mutates in place and whose refreshPreview
	 * is called afterwards; it is set once in the constructor and kept for the listener's whole
	 * lifetime.
	 */
	public final BeautifyCodeModuleActivity activity;
	
	/**
	 * Stores the activity as given, with no null check, so every later click depends on it.
	 */
	public HotTemplateClickListener(BeautifyCodeModuleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positions 0 to 8 each map to one template; any other position skips every case, so only the
	 * reset and the refresh take effect.
	 */
	@Override
	public void onItemClick(final int position, @NotNull View view) {
		// Logs a generic event for any hot-template choice, then a second event whose name ends in
		// the 1-based position, so position 0 is reported as 1 and position 8 as 9.
		AnalyticsLogger.getInstance(activity).logEvent("美化模板选择任一热门", "美化模板选择任一热门");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance(activity);
		// The StringBuilder and the plain concatenation build the same text, so both arguments of
		// the second event are equal, e.g. the prefix followed by 3 when position is 2.
		StringBuilder builder = new StringBuilder("美化模板热门选择");
		analyticsLogger.logEvent(builder.append(position + 1).toString(), "美化模板热门选择"
				+ (position + 1));
		// Runs before the switch so each case's assignments override whatever this call sets;
		// fields a case does not assign keep the value the bean holds after this call.
		BeautifyCodeModuleActivity.resetBeanDimensions(activity);
		switch (position) {
			case 0: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				// The gradient object only carries values here: its start colour, end colour and
				// angle are read straight back and stored on the bean as parsed ARGB ints and a
				// plain int, not as a GradientData.
				GradientData gradientData = new GradientData("#FFF6A637", "#FFF6600A", 180);
				activity.beautifyCodeBean.antibanding = 1;
				// Color.parseColor throws IllegalArgumentException on a malformed string, so any
				// edited colour literal must keep the #AARRGGBB form used here.
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				// frameWidth receives the gradient angle, 180 in this case.
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				// exposureOffset receives a drawable resource id; each case picks its own
				// bg_material_hot drawable.
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_1;
				// Each size is density times a dp count plus 0.5f, truncated to int, which rounds
				// positive values to the nearest pixel: at density 2.75, 29 dp gives 79.75 + 0.5 =
				// 80.25, stored as 80. All four sizes in this case use 29.
				activity.beautifyCodeBean.focusAreaSize = (int)(DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 29 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 29 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 29 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 29 + 0.5f);
				break;
			}
			// Same shape as case 0 but with a blue gradient and unequal sizes; at density 3.0 the
			// four fields become 186, 234, 186 and 138 pixels.
			case 1: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FF498FE1", "#FF3A70B0", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_2;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 62 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 78 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 62 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 46 + 0.5f);
				break;
			}
			// Writes no gradient; instead it sets rotationDegrees to 0 and backgroundColor to -1,
			// and antibanding, maskColor, laserColor and frameWidth keep their post-reset values.
			case 2: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				activity.beautifyCodeBean.rotationDegrees = 0;
				activity.beautifyCodeBean.backgroundColor = -1;
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_3;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 50 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 65 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 50 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 35 + 0.5f);
				break;
			}
			// Writes only padding, cornerRadius, refreshDelay, the background drawable and the
			// four sizes; every other field keeps its post-reset value.
			case 3: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_4;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 57 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 79 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 57 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 35 + 0.5f);
				break;
			}
			// Uses the same orange gradient, padding and corner radius as case 0, so the two
			// templates differ only in background drawable and sizes.
			case 4: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FFF6A637", "#FFF6600A", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_5;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 54 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 58 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 64 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 60 + 0.5f);
				break;
			}
			// Cases 5 and 6 share a padding of 8, the eye drawable in frameTop and a gradient at
			// 90 degrees; they differ in background and sizes, e.g. at density 2.0 gridAlpha is
			// 288 here and 158 in case 6.
			case 5: {
				activity.beautifyCodeBean.padding = 8;
				activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_2;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FFE427D5", "#FFDF6767", 90);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_6;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 91 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 128 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 91 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 144 + 0.5f);
				break;
			}
			case 6: {
				activity.beautifyCodeBean.padding = 8;
				activity.beautifyCodeBean.frameTop = R.drawable.ic_beautifypage_bigcode_eye_2;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FFE427D5", "#FFDF6767", 90);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_7;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 105 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 221 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 105 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 79 + 0.5f);
				break;
			}
			// Follows a different path: after the blue gradient it sizes fields with
			// getDimensionPixelSize and DensityUtils.dpToPx instead of the inline density formula,
			// and sets text fields from a colour string, a string resource and a logo drawable;
			// refreshDelay and exposureOffset are not written.
			case 7: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FF498FE1", "#FF3A70B0", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				// getDimensionPixelSize converts the dimension resource and rounds it to whole
				// pixels.
				activity.beautifyCodeBean.maxPictureSize = activity.getResources().getDimensionPixelSize(R.dimen.dp_7_5);
				activity.beautifyCodeBean.cornerWidth = DensityUtils.dpToPx(activity,33);
				activity.beautifyCodeBean.previewHeight = DensityUtils.dpToPx(activity,33);
				activity.beautifyCodeBean.zoomLevel = DensityUtils.dpToPx(activity,33);
				activity.beautifyCodeBean.previewWidth = DensityUtils.dpToPx(activity,33);
				activity.beautifyCodeBean.cornerLength = DensityUtils.dpToPx(activity,176);
				// timeoutSeconds and statusTop receive drawable resource ids.
				activity.beautifyCodeBean.timeoutSeconds = R.drawable.ic_beautifypage_bigframe_1;
				activity.beautifyCodeBean.textColor = android.graphics.Color.parseColor("#FFFFFFFF");
				// The title is read from a string resource at click time, so it follows the
				// device's current locale.
				activity.beautifyCodeBean.title = activity.getResources().getString(R.string.str_type_wifi);
				activity.beautifyCodeBean.lineSpacing = 12;
				activity.beautifyCodeBean.statusTop = R.drawable.ic_beautifypage_biglogo_6;
				break;
			}
			// Position 8 maps to bg_material_hot_9, the same 1-based number the analytics event
			// reports.
			case 8: {
				activity.beautifyCodeBean.padding = 7;
				activity.beautifyCodeBean.cornerRadius = 4;
				GradientData gradientData = new GradientData("#FFF6A637", "#FFF6600A", 180);
				activity.beautifyCodeBean.antibanding = 1;
				activity.beautifyCodeBean.maskColor = android.graphics.Color.parseColor(gradientData.getStartColourStr());
				activity.beautifyCodeBean.laserColor = android.graphics.Color.parseColor(gradientData.getEndColourStr());
				activity.beautifyCodeBean.frameWidth = gradientData.getAngle();
				activity.beautifyCodeBean.refreshDelay = 20;
				activity.beautifyCodeBean.exposureOffset = R.drawable.bg_material_hot_9;
				activity.beautifyCodeBean.focusAreaSize = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 65 + 0.5f);
				activity.beautifyCodeBean.gridColor = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 109 + 0.5f);
				activity.beautifyCodeBean.focusAreaStep = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 88 + 0.5f);
				activity.beautifyCodeBean.gridAlpha = (int) (DisplayMetricsUtil.getDisplayMetrics(activity, "context").density * 44 + 0.5f);
				break;
			}
			// Negative positions and positions above 8 land here and write nothing.
			default: {
				break;
			}
		}
		// Called exactly once after the switch for every position, including unmatched ones, so
		// the redraw happens only after all bean writes are done.
		activity.refreshPreview();
	}
}
