/*
 * Dialog button handler that only dismisses its dialog; holding no state, one shared INSTANCE
 * serves every use.
 */
package app.createcode;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        dialogInterface.dismiss();
    }
}
