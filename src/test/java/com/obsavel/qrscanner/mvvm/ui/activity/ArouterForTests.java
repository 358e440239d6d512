package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * ARouter with its own route tables (the autowired service), registered the way its build plugin
 * would; the app's route table (RouteRegistry) waits for every screen to build.
 */
final class ArouterForTests {
    private ArouterForTests() {
    }

    static void init(Application app) throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        ARouter.init(app);
    }
}
