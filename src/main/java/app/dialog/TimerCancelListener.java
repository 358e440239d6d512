package app.dialog;

import android.content.DialogInterface;

import java.util.Timer;

import hd.n_2;
import a0.e_2;

public final class TimerCancelListener implements DialogInterface.OnDismissListener {
    public final n_2 timer;

    public TimerCancelListener(n_2 ref) {
        this.timer = ref;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        n_2 ref = this.timer;
        e_2.i(ref, "$timer");
        // The Timer is read at dismiss time, so one set after construction is still cancelled.
        // Null means none was started.
        Timer timer = (Timer) ref.c;
        if (timer != null) {
            timer.cancel();
        }
    }
}
