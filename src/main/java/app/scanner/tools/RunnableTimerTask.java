/*
 * Wraps a Runnable as a TimerTask so a java.util.Timer can schedule it; run simply forwards to the
 * wrapped action.
 */
package app.scanner.tools;

import java.util.TimerTask;

public final class RunnableTimerTask extends TimerTask {
    public final Runnable action;

    public RunnableTimerTask(Runnable action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.action.run();
    }
}
