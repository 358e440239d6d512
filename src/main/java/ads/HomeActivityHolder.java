package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds a static instance and a weak activity reference; other code assigns both directly.
 */
public class HomeActivityHolder {

    public static volatile HomeActivityHolder instance;

    public WeakReference<Activity> activityRef;

}
