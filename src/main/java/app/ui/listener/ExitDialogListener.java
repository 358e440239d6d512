/*
 * Finishes the MainActivity it was built with when the clicked view fires, and keeps that activity
 * for as long as the listener lives.
 */
package app.ui.listener;

import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

/**
 * The exit dialog's button: leaves the scanning screen.
 */
public final class ExitDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
