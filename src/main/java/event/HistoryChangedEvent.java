package event;

import android.os.Bundle;

/**
 * EventBus event about history, VIP and form changes. type: 10001 VIP or ads refresh, 10002 form
 * changed, 10003 history added, 10004 billing ready / home refresh.
 */
public final class HistoryChangedEvent {
    public final int type;
    public final Bundle bundle;
    public final int from;

    public HistoryChangedEvent(int type, Bundle bundle, int from) {
        this.type = type;
        this.bundle = bundle;
        this.from = from;
    }

    public HistoryChangedEvent(int type) {
        this(type, null, 0);
    }
}
