/*
 * Handles taps on the background options of the colour beautify screen. Position 0 asks for the
 * storage permissions and hands the outcome to a ColourImageCallback. Any other position logs two
 * analytics events and takes the image resource at that position of the activity's
 * backgroundPatternRes list as the background, then refreshes the preview. The listener keeps no
 * state of its own and writes straight into the activity's beautifyCodeBean.
 */
package app.ui.listener;

import android.view.View;

import app.adapter.BeautifyOptionAdapter;
import app.analytics.AnalyticsLogger;
import app.scanner.tools.PermissionUtils;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class BackgroundPickListener implements BeautifyOptionAdapter.ItemClickListener {
    public BackgroundPickListener(BeautifyCodeColourActivity activity) {
        this.activity = activity;
    }
        public final BeautifyCodeColourActivity activity;
        @Override
        public void onItemClick(int position, @NotNull View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // Position 0 starts the permission request instead of applying a preset picture, so
            // backgroundPatternRes is never read at index 0 here.
            if (position == 0) {
                com.permissionx.guolindev.PermissionMediator permissionRequester = new com.permissionx.guolindev.PermissionMediator(activity);
                String[] storagePermissions = PermissionUtils.getStoragePermissions();

                // Arrays.copyOf passes a same-length copy of the permission array as the varargs
                // argument.
                com.permissionx.guolindev.request.PermissionBuilder permissionRequest = permissionRequester.permissions(
                        (String[])Arrays.copyOf(storagePermissions, storagePermissions.length));

                permissionRequest.request(new ColourImageCallback(activity, 1));
            } else {

                AnalyticsLogger.getInstance(activity)
                        .logEvent("美化背景选择任一提供图片", "美化背景选择任一提供图片");
                // 美化背景-提供图片
                AnalyticsLogger.getInstance(activity)
                        .logEvent("美化背景图片选择" + position, "美化背景图片选择" + position);
                // 使用图片作为背景
                int pic = ((Number) activity.backgroundPatternRes.get(position)).intValue();
                // rotationDegrees is set to 2 and sceneMode to the picked resource id, and
                // refreshPreview is called only after both fields are written.
                activity.beautifyCodeBean.rotationDegrees = 2;
                activity.beautifyCodeBean.sceneMode = pic;
                activity.refreshPreview();

            }
        }
}
