/*
 * Adds view time to session.k across start/stop pairs. It passes the session to reporter.x on each
 * stop, or on refresh while timing.
 */
package app.web;

import cb.h_2;
import wa.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewDurationTimer {
    public final o_2 session;
    public final h_2 reporter;
    public final h_2.o_2 event;

    public long elapsedMillis;
    /**
     * True means idle; getAndSet lets only a real change of state act.
     */
    public AtomicBoolean running = new AtomicBoolean(true);

    public ViewDurationTimer(o_2 session, h_2 reporter, h_2.o_2 event) {
        this.session = session;
        this.reporter = reporter;
        this.event = event;
    }

    public final void reportDuration() {
        // Example: with k at 3000, a start at 10000 stores 7000; a report at 12000 then sets k to
        // 5000.
        session.k = System.currentTimeMillis() - elapsedMillis;
        reporter.x(session, event, true);
    }

    public void start() {
        if (running.getAndSet(false)) {
            elapsedMillis = System.currentTimeMillis() - session.k;
        }
    }

    public void stop() {
        if (!running.getAndSet(true)) {
            reportDuration();
        }
    }

    public void refresh() {
        if (!running.get()) {
            reportDuration();
        }
    }

}
