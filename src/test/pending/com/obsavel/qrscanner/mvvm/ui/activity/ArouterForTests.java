package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * ARouter with its own tables and the text screens' routes, registered the way its build plugin
 * would (the app's whole table, RouteRegistry, waits for every screen to build).
 */
final class ArouterForTests {
    private ArouterForTests() {
    }

    static void init(Application app) throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        register.invoke(null, Root.class.getName());
        register.invoke(null, Providers.class.getName());
        ARouter.init(app);
        // A later test has a new Application: ARouter starts screens from the one it holds.
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter", LogisticsCenter.class.getName()}) {
            java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
    }

    public static final class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("app", Group.class);
        }
    }

    public static final class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            Class<?>[] screens = {TextExportActivity.class, TextOcrCropActivity.class, TextOcrActivity.class, TextOcrResultActivity.class, TextTranslateActivity.class};
            for (Class<?> screen : screens) {
                String path = "/app/" + screen.getSimpleName();
                routes.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, "app", null, -1, Integer.MIN_VALUE));
            }
            routes.put("/app/json", RouteMeta.build(RouteType.PROVIDER, Json.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            providers.put(SerializationService.class.getName(), RouteMeta.build(RouteType.PROVIDER, Json.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class Json implements SerializationService {
        private final Gson gson = new Gson();

        @Override public void init(Context context) { }
        @Override public <T> T json2Object(String input, Class<T> clazz) { return gson.fromJson(input, clazz); }
        @Override public String object2Json(Object instance) { return gson.toJson(instance); }
        @Override public <T> T parseObject(String input, Type clazz) { return gson.fromJson(input, clazz); }
    }
}
