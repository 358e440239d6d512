/*
 * Holds a static instance and a weak activity reference; other code sets both directly.
 */
package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ExitActivityHolder {

    public static volatile ExitActivityHolder instance;

    public WeakReference<Activity> activityRef;

}
