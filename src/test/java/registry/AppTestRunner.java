package registry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.obsavel.qrscanner.db.FreshDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ads.FreshAds;
import app.billing.BillingManager;
import billing.BillingHelper;

/**
 * Runs a test under the manifest's application, the app's own MyApplication. The router, the ad
 * singletons, the billing client, the default event bus and the database live in statics that
 * outlive one application: they are reset after each test (and the store's paid switch turned off),
 * so that the next test's MyApplication starts them as a new process does. The database is closed
 * before each test too, and screens a test left in front are paused after it.
 */
public final class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return FreshProcess.class;
    }

    public static final class FreshProcess extends DefaultTestLifecycle {
        private final List<Activity> resumed = new ArrayList<>();

        /** A history load still on an IO thread when the last test ended may have reopened it. */
        @Override
        public void beforeTest(Method method) {
            FreshDatabase.close();
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    resumed.add(activity);
                }

                public void onActivityPaused(Activity activity) {
                    resumed.remove(activity);
                }

                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }

        /** Screens still in front are paused, so that their timers stop ticking into the next test. */
        @Override
        public void afterTest(Method method) {
            for (Activity activity : new ArrayList<>(resumed)) {
                ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
            }
            try {
                Routes.reset();
                FreshAds.clear();
                BillingClient.paidPurchaseForTests = null;
                BillingHelper.client = null;
                BillingManager.instance = null;
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            FreshDatabase.close();
        }
    }
}
