package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.SplashActivity;

import java.util.TimerTask;

/**
 * 启动页定时任务。
 * 定时触发后，在主线程上执行启动页的后续操作。
 */
public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;
    public static final int INITIAL_VALUE = 0;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's background thread, so the follow-up work is posted to the
        // UI thread.
        activity.runOnUiThread(new androidx.appcompat.widget.g1_2(activity));
    }
}
