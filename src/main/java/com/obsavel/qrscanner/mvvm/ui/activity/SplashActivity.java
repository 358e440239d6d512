/*
 * Shows the launch screen. onCreate binds its progress views, starts a remote config fetch, starts
 * loading native ads, reads the camera preference and records the time of the first open. While
 * the screen is in the foreground, a Timer runs a SplashTimerTask every 100 ms. onPause and
 * onDestroy cancel it through stopTimer, and onResume starts a fresh one only when none is live.
 * On the calendar day after the stored first open, one analytics event is logged, guarded by a
 * saved flag.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.compat.Dispatcher;
import app.ui.listener.BaseSheet;
import app.ui.listener.SplashTimerTask;
import app.viewbinding.LoadingBinding;
import app.scanner.tools.ScannerPrefs;
import app.analytics.RemoteAdConfig;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import nativeads.NativeAdManager;

import com.google.android.gms.tasks.Task;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * 启动页
 */
public final class SplashActivity extends BaseSheet {
    public LoadingBinding binding;
    public int progress;
    public int progressMax = 40;
    public boolean isOpenCamera = true;
    /**
     * Non-null only between onResume and the next onPause or onDestroy. stopTimer resets it to
     * null so that onResume can tell a new timer is needed.
     */
    @Nullable
    public Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不是任务栈根且由启动器打开时直接关闭
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intrinsics.areEqual(Intent.ACTION_MAIN, getIntent().getAction())) {
            // Finishing here, before any layout is inflated, stops a launcher tap on an existing
            // task from stacking a second splash on top of it. The return skips all of the setup
            // below.
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Holds the id being looked up, so a break out of the labeled block leaves it naming the
        // first view that was not found, for the exception message.
        int missingId;
        // 逐个查找视图, 缺失时抛出异常
        missingView:
        {
            missingId = R.id.pbProgress;
            ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pbProgress);
            if (pbProgress == null) {
                break missingView;
            }
            missingId = R.id.tvProgress;
            RobotoRegularTextView tvProgress = (RobotoRegularTextView) ViewBindings.findChildViewById(root, R.id.tvProgress);
            if (tvProgress == null) {
                break missingView;
            }
            binding = new LoadingBinding((ConstraintLayout) root, pbProgress, tvProgress);
            setContentView(binding.getConstraintRoot());

            // 拉取远程配置
            RemoteAdConfig abVersionManager = RemoteAdConfig.Companion.getInstance();
            Objects.requireNonNull(abVersionManager);
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = abVersionManager.remoteConfig;
            if (remoteConfig != null) {
                // The argument is a minimum interval in seconds, so a cached result younger than
                // an hour is reused. The listener is tied to this activity and is removed once it
                // stops.
                Task task = remoteConfig.fetch(3600L);
                if (task != null) {
                    task.addOnCompleteListener(this, new Dispatcher(abVersionManager));
                }
            }

            NativeAdManager.INSTANCE.loadNativeAds(this);

            // Kept in a field for later use; a missing preference counts as true.
            isOpenCamera = ScannerPrefs.getBoolean2(this, "is_open_camera", true);

            //首次打开日期
            long firstDate = getSharedPreferences("scanner_info", 0).getLong("first_date", 0L);
            // Zero or less means the key was never written, so the current time is stored and the
            // next-day check does not run on this first open.
            if (firstDate <= 0) {
                //首次
                getSharedPreferences("scanner_info", 0).edit().putLong("first_date", System.currentTimeMillis()).apply();
            } else {
                // 首次打开的后一天, 跨月跨年也按日历计算
                Calendar nextDay = Calendar.getInstance();
                nextDay.setTimeInMillis(firstDate);
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                // Both days become yyyyMMdd integers in the default time zone, so only the
                // calendar day counts. Adding one day rolls over month and year ends, and the
                // event fires only when today equals that next day exactly, never on a later day.
                int dayAfterFirst = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(nextDay.getTime()));
                int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
                if (today == dayAfterFirst) {
                    //首次安装次日打开
                    if (!(ScannerPrefs.getBooleanOrDefault(this, "is_second", false, 4))) {
                        ScannerPrefs.putBoolean2(this, "is_second", true);
                        AnalyticsLogger.getInstance(this).logEvent("安装后次日打开", "安装后次日打开");
                    }
                }
            }
            // Reached only when both views were found; it skips the throw below.
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        if (timer == null) {
            timer = new Timer();
            SplashTimerTask timerTask = new SplashTimerTask(this);
            Timer t = timer;
            if (t != null) {
                // The first run comes after 100 ms and then every 100 ms, on the Timer's own
                // background thread rather than the main thread.
                t.schedule(timerTask, 100, 100);
            }
        }
        super.onResume();
    }

    public final void stopTimer() {
        // Cancelling discards pending runs of the task. A cancelled Timer cannot be rescheduled,
        // so it is dropped and onResume creates a new one. Calling this when timer is already null
        // does nothing.
        if (timer != null) {
            Timer t = timer;
            if (t != null) {
                t.cancel();
            }
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        stopTimer();
        super.onPause();
    }
}
