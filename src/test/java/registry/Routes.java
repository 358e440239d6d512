package registry;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ARouter keeps its state in statics, which outlive one Robolectric application: reset after a
 * test, the next test's MyApplication registers the route tables and initialises ARouter anew.
 */
public final class Routes {
    private Routes() {
    }

    public static void reset() throws ReflectiveOperationException {
        for (Class<?> holder : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = holder.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Method clear = Class.forName(LogisticsCenter.class.getPackage().getName() + ".Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
