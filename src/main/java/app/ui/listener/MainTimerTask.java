/*
 * A TimerTask that increments a shared counter on the timer thread and then posts an AdLoadTask
 * carrying that counter to the main activity's UI thread.
 */
package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import java.util.TimerTask;

import ads.config.AdLoadTask;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * 主页-定时器任务
 *
 */
public final class MainTimerTask extends TimerTask {
    public static final int INITIAL_VALUE = 0;

    public final IntRef counter;
    public final MainActivity activity;

    public MainTimerTask(IntRef countdown, MainActivity activity) {
        this.counter = countdown;
        this.activity = activity;
    }

    @Override
    public void run() {
        IntRef countdown = counter;
        // The counter object is shared with AdLoadTask, so it sees the incremented value, but the
        // increment itself runs off the UI thread.
        ++countdown.element;
        activity.runOnUiThread(new AdLoadTask(countdown, activity));
    }
}
