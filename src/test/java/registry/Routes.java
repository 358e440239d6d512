package registry;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

/**
 * ARouter keeps its state in statics, which outlive one Robolectric test: the first test registers
 * the route tables and initialises it as the app does; later tests point it at their own application.
 */
public final class Routes {
    private Routes() {
    }

    public static void ready(Application application) {
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            if (!hasInit.getBoolean(null)) {
                RouteRegistry.load();
                ARouter.init(application);
            }
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
