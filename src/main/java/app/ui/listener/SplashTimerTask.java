/*
 * Each timer tick advances the splash screen's progress by one step and shows it as a bar and a
 * percentage. Once the count reaches progressMax, the task stops the timer, opens the landing
 * screen and closes the splash.
 */
package app.ui.listener;

import com.obsavel.qrscanner.mvvm.ui.activity.SplashActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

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
        // TimerTask.run executes on the Timer's background thread, so the view changes are posted
        // to the UI thread.
        activity.runOnUiThread(() -> {
            activity.progress++;
            // Integer maths: with progressMax 8 and progress 3, 300 / 8 gives 37. min holds the
            // value at 100 if ticks overshoot.
            int percent = Math.min(100, activity.progress * 100 / activity.progressMax);
            ((ProgressBar) activity.binding.progressBar).setProgress(percent);
            ((TextView) activity.binding.messageText).setText(percent + "%");
            // At the end the splash hands over to the landing screen chosen in Settings.
            if (activity.progress >= activity.progressMax && !activity.isFinishing()) {
                // Stopping the timer first ends further ticks. The isFinishing test keeps a tick
                // that is already queued from navigating a second time.
                activity.stopTimer();
                ARouter.getInstance().build(activity.isOpenCamera ? "/app/MainActivity" : "/app/HomeActivity").withBoolean("isLaunchEnter", true).navigation();
                activity.finish();
            }
        });
    }
}
