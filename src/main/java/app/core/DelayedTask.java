/*
 * Runs a task once on this Handler's looper after a fixed delay; schedule() posts it for
 * delayMillis minus elapsedTime and records startTime, unless a message with what 0 is already
 * queued.
 */
package app.core;

import android.os.Handler;

/**
 * 支持延迟执行的任务
 */
public class DelayedTask extends Handler {
    public final long delayMillis;
    public Runnable task;
    public long elapsedTime;
    public long startTime;

    public DelayedTask(Runnable task, long delayMillis) {
        this.delayMillis = delayMillis;
        this.task = task;
    }

    public synchronized void schedule() {
        // A zero or negative delay turns scheduling off entirely.
        if (delayMillis <= 0) return;
        if (!hasMessages(0)){
            long remaining = delayMillis - elapsedTime;
            startTime = System.currentTimeMillis();
            postDelayed(task, remaining);
        }
    }
}
