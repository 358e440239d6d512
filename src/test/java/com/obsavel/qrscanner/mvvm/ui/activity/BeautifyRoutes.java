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
 * The beautify part of registry.RouteRegistry (which needs every screen in the build): registers
 * the beautify routes and a Gson SerializationService the way RouteRegistry.load() does, then
 * ARouter.init.
 */
public final class BeautifyRoutes {
    private static boolean loaded;

    public static void init(Application app) throws ReflectiveOperationException {
        if (loaded) return;
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                Root.class.getName(), Providers.class.getName()}) {
            register.invoke(null, table);
        }
        ARouter.init(app);
        loaded = true;
    }

    private static RouteMeta activity(String path, Class<?> type) {
        return RouteMeta.build(RouteType.ACTIVITY, type, path, "app", null, -1, Integer.MIN_VALUE);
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
            routes.put("/app/BeautifyCodeBorderActivity", activity("/app/BeautifyCodeBorderActivity", BeautifyCodeBorderActivity.class));
            routes.put("/app/BeautifyCodeColourActivity", activity("/app/BeautifyCodeColourActivity", BeautifyCodeColourActivity.class));
            routes.put("/app/BeautifyCodeDropActivity", activity("/app/BeautifyCodeDropActivity", BeautifyCodeDropActivity.class));
            routes.put("/app/BeautifyCodeIconActivity", activity("/app/BeautifyCodeIconActivity", BeautifyCodeIconActivity.class));
            routes.put("/app/BeautifyCodeModuleActivity", activity("/app/BeautifyCodeModuleActivity", BeautifyCodeModuleActivity.class));
            routes.put("/app/BeautifyCodePosterActivity", activity("/app/BeautifyCodePosterActivity", BeautifyCodePosterActivity.class));
            routes.put("/app/BeautifyCodeShareActivity", activity("/app/BeautifyCodeShareActivity", BeautifyCodeShareActivity.class));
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
