/*
 * Holds a static instance and a weak activity reference; other code assigns both directly.
 */
package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ExitInterstitialActivityHolder {

    public static volatile ExitInterstitialActivityHolder instance;

    public WeakReference<Activity> activityRef;

}
