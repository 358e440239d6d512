/*
 * Closes a dialog when it runs, but only if the context is an Activity that is not finishing and
 * the dialog is showing. Any exception thrown by dismiss is caught and printed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class DismissDialogTask implements Runnable {

    public final Context context;
    public final Dialog dialog;
    public final int mode;

    public DismissDialogTask(Context context, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = this.context;
                Dialog dialog = this.dialog;

                // Mode 0 calls isShowing without a null check, so the dialog must be non-null.
                if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;

            default:
                Context context1 = this.context;
                Dialog dialog1 = this.dialog;

                // Every mode other than 0 takes this branch, which also accepts a null dialog and
                // then does nothing.
                if (context1 != null && (context1 instanceof Activity) && !((Activity) context1).isFinishing() && dialog1 != null && dialog1.isShowing()) {
                    try {
                        dialog1.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
