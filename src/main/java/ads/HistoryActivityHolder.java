package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds a static instance and a weak activity reference; other code sets both directly.
 */
public class HistoryActivityHolder {

    public static volatile HistoryActivityHolder instance;

    public WeakReference<Activity> activityRef;

}
