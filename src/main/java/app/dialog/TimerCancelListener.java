package app.dialog;

import android.content.DialogInterface;

import java.util.Timer;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

public final class TimerCancelListener implements DialogInterface.OnDismissListener {
    public final ObjectRef timer;

    public TimerCancelListener(ObjectRef ref) {
        this.timer = ref;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ObjectRef ref = this.timer;
        Intrinsics.checkNotNullParameter(ref, "$timer");
        // The Timer is read at dismiss time, so one set after construction is still cancelled.
        // Null means none was started.
        Timer timer = (Timer) ref.c;
        if (timer != null) {
            timer.cancel();
        }
    }
}
