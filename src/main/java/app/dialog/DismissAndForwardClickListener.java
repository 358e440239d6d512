/*
 * Wraps another click listener. On a click it dismisses the dialog when the context is a
 * non-finishing Activity and the dialog is showing, then forwards the click to that listener. Both
 * switch branches run the same steps, so the type code does not change behavior.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndForwardClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final int type;
    public final View.OnClickListener listener;

    /**
     * The dialog and listener must be non-null by the time onClick runs; both are checked there,
     * and a null one throws before anything else happens.
     */
    public DismissAndForwardClickListener(Context context,  Dialog dialog,  View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.context = context;
        this.dialog = dialog;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = this.context;
                Dialog dialog = this.dialog;
                View.OnClickListener onClickListener = this.listener;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onClickListener, "$listener");
                // The guard decides only whether to dismiss; the forward below runs either way.
                if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        // A failed dismiss is printed and swallowed, so the forward still happens.
                        e.printStackTrace();
                    }
                }
                onClickListener.onClick(view);
                return;
            default:
                Context context2 = this.context;
                Dialog dialog2 = this.dialog;
                View.OnClickListener onClickListener2 = this.listener;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(onClickListener2, "$listener");
                if (context2 != null && (context2 instanceof Activity) && !((Activity) context2).isFinishing() && dialog2.isShowing()) {
                    try {
                        dialog2.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                onClickListener2.onClick(view);
                return;
        }
    }
}
