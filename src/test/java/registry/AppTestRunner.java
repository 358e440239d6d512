package registry;

import com.android.billingclient.api.BillingClient;
import com.obsavel.qrscanner.db.FreshDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ads.FreshAds;
import app.billing.BillingManager;
import billing.BillingHelper;

/**
 * Runs a test under the manifest's application, the app's own MyApplication. The router, the ad
 * singletons, the billing client, the default event bus and the database live in statics that
 * outlive one application: they are reset after each test (and the store's paid switch turned off),
 * so that the next test's MyApplication starts them as a new process does. The database is closed
 * before each test too.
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
        /** A history load still on an IO thread when the last test ended may have reopened it. */
        @Override
        public void beforeTest(Method method) {
            FreshDatabase.close();
        }

        @Override
        public void afterTest(Method method) {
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
