package base;

import android.app.Application;

/**
 * Base of MyApplication.
 */
public class BaseApplication extends Application {
}
