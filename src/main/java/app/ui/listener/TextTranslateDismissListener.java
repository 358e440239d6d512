package app.ui.listener;

import android.content.DialogInterface;

/**
 * A stateless no-op, so one shared INSTANCE can serve every dialog.
 */
public final class TextTranslateDismissListener implements DialogInterface.OnDismissListener {
    public static final TextTranslateDismissListener INSTANCE = new TextTranslateDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is dismissed
    }
}
