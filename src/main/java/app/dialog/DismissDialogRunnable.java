/*
 * Dismisses a CustomDialog when run; the rating listener posts it 200 ms after a star tap, and
 * every type code takes the same default branch.
 */
package app.dialog;

public final class DismissDialogRunnable implements Runnable {
    public final CustomDialog dialog;
    public final int type;

    public DismissDialogRunnable(CustomDialog customDialog, int i) {
        this.type = i;
        this.dialog = customDialog;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
