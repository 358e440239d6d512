/*
 * One click handler serves several dialog buttons, and the type code chosen at construction
 * selects the action. Every branch ends by dismissing the dialog, but only when the context is an
 * Activity that is not finishing and the dialog is still showing; dismiss errors are printed and
 * swallowed. Types 1, 2, 3, 5 and 6 first log an analytics event, and types 1 and 5 also open a
 * screen through ARouter before the dismiss. Types 0, 4 and any unknown value only dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsLogger;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * May be null or a non-Activity context; either case makes every branch skip the dismiss.
     */
    public final Context context1;
    public final Dialog dialog;
    /**
     * Branch selector read by onClick: the values 0 to 6 have their own cases, and any other value
     * uses the default dismiss-only branch.
     */
    public final int type;

    public DialogButtonClickListener(Context context,  Dialog dialog, int i) {
        this.type = i;
        // Every value takes the single default branch, so each type stores the same two fields.
        switch (i) {
            default:
                this.context1 = context;
                this.dialog = dialog;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = this.context1;
                Dialog dialog = this.dialog;
                // Throws if the dialog is null, before any logging, navigation or dismiss happens
                // in this branch.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The dismiss is skipped for a finishing Activity or a dialog that is no longer
                // showing; with a null or non-Activity context the dialog stays open.
                if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        // A failed dismiss is printed and ignored, so it does not escape onClick.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                Context context2 = this.context1;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // Logging and navigation run even when the guard below skips the dismiss, for
                // example when the Activity is finishing.
                AnalyticsLogger.getInstance(context2).logEvent("应用页落地指引点击进入设置页", "应用页落地指引点击进入设置页");
                // Opens the settings route with settingGuideType 1 and passes context2 to
                // navigation, unlike type 5, which calls navigation with no argument.
                ARouter.getInstance().build("/app/SettingActivity").withInt("settingGuideType", 1).navigation(context2);
                if (context2 != null && (context2 instanceof Activity) && !((Activity) context2).isFinishing() && dialog2.isShowing()) {
                    try {
                        dialog2.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                Context context3 = this.context1;
                Dialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                // Types 2 and 3 log the same event and then run the same dismiss logic.
                AnalyticsLogger.getInstance(context3).logEvent("应用页落地指引点击关闭指引", "应用页落地指引点击关闭指引");
                if (context3 != null && (context3 instanceof Activity) && !((Activity) context3).isFinishing() && dialog3.isShowing()) {
                    try {
                        dialog3.dismiss();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Context context4 = this.context1;
                Dialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                AnalyticsLogger.getInstance(context4).logEvent("应用页落地指引点击关闭指引", "应用页落地指引点击关闭指引");
                if (context4 != null && (context4 instanceof Activity) && !((Activity) context4).isFinishing() && dialog4.isShowing()) {
                    try {
                        dialog4.dismiss();
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                Context context5 = this.context1;
                Dialog dialog5 = this.dialog;
                // Type 4 logs nothing and only dismisses, like type 0.
                Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                if (context5 != null && (context5 instanceof Activity) && !((Activity) context5).isFinishing() && dialog5.isShowing()) {
                    try {
                        dialog5.dismiss();
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                Context context6 = this.context1;
                Dialog dialog6 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                AnalyticsLogger.getInstance(context6).logEvent("扫描页上新指引点击跳转至美化创建页", "扫描页上新指引点击跳转至美化创建页");
                // Opens the create-code route with isBeautify set to true; navigation() is given
                // no context here.
                ARouter.getInstance().build("/app/CreateCodeActivity").withBoolean("isBeautify", true).navigation();
                if (context6 != null && (context6 instanceof Activity) && !((Activity) context6).isFinishing() && dialog6.isShowing()) {
                    try {
                        dialog6.dismiss();
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                Context context7 = this.context1;
                Dialog dialog7 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog7, "$dialog");
                // Logs its own event, then dismisses without navigating.
                AnalyticsLogger.getInstance(context7).logEvent("扫描页上新指引点击关闭指引", "扫描页上新指引点击关闭指引");
                if (context7 != null && (context7 instanceof Activity) && !((Activity) context7).isFinishing() && dialog7.isShowing()) {
                    try {
                        dialog7.dismiss();
                        return;
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any type outside 0 to 6 lands here and only dismisses, with no logging.
                Context context8 = this.context1;
                Dialog dialog8 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog8, "$dialog");
                if (context8 != null && (context8 instanceof Activity) && !((Activity) context8).isFinishing() && dialog8.isShowing()) {
                    try {
                        dialog8.dismiss();
                        return;
                    } catch (Exception e8) {
                        e8.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
