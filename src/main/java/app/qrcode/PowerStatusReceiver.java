/*
 * Finishes the given activity when a five-minute timer on the main looper runs out. The battery
 * broadcast arms the timer while unplugged and clears it while plugged in. start always clears
 * before posting, so each call restarts the full delay.
 */
package app.qrcode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning screen after five minutes without a scan while on battery; on the charger
 * the timer is off.
 */
public final class PowerStatusReceiver {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity context;
    public final BroadcastReceiver receiver;
    public boolean registered;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public PowerStatusReceiver(Activity activity) {
        this.context = activity;
        this.finisher = activity::finish;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // 0 means on battery
                    boolean onBatteryNow = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                    // EXTRA_PLUGGED is 0 on battery. A broadcast without the extra gives the
                    // default -1, which also counts as on battery and starts the timer.
                    if (onBatteryNow) {
                        start();
                    } else {
                        cancel();
                    }
                }
            }
        };
    }

    /**
     * Removing the pending finish first means repeated calls restart the whole five minutes
     * instead of queueing several finishes.
     */
    public synchronized void start() {
        cancel();
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(finisher);
    }
}
