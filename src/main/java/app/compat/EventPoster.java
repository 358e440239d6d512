/*
 * Posts a HistoryChangedEvent built from the given kind, bundle and source to an EventBus.
 */
package app.compat;

import android.os.Bundle;

import event.HistoryChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPoster {

    public static void postEvent(int kind, Bundle bundle, int from, EventBus eventBus) {
        eventBus.post(new HistoryChangedEvent(kind, bundle, from));
    }
}
