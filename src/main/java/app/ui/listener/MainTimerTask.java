package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import java.util.TimerTask;

import ads.config.AdLoadTask;
import timer.Countdown;

/**
 * 主页-定时器任务
 *
 */
public final class MainTimerTask extends TimerTask {
    public static final int INITIAL_VALUE = 0;

    public final Countdown counter;
    public final MainActivity activity;

    public MainTimerTask(Countdown countdown, MainActivity activity) {
        this.counter = countdown;
        this.activity = activity;
    }

    @Override
    public void run() {
        Countdown countdown = counter;
        ++countdown.count;
        activity.runOnUiThread(new AdLoadTask(countdown, activity));
    }
}
