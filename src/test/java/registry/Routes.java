package registry;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

/**
 * ARouter keeps its state in statics, which outlive one Robolectric test: the first test registers
 * the route tables and initialises it as the app does; every test then points it at its own
 * application, which ARouter starts screens from.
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
            for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter", LogisticsCenter.class.getName()}) {
                Field context = Class.forName(holder).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, application);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
