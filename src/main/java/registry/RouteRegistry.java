package registry;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The app's route tables (what arouter-compiler generates from the @Route annotations) and their
 * registration. ARouter finds such tables by scanning the APK's dex files, or through the register
 * calls that its auto-register plugin weaves into LogisticsCenter; neither happens in this build,
 * so load() makes those register calls, for ARouter's own tables and the app's, before ARouter.init.
 */
public final class RouteRegistry {
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "registry.RouteRegistry$Root",
            "registry.RouteRegistry$Providers",
    };

    public static void load() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route registration changed", e);
        }
    }

    public static final class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("app", Group.class);
        }
    }

    public static final class Group implements IRouteGroup {
        private static final String[] ACTIVITIES = {
            "BeautifyCodeActivity",
            "BeautifyCodeBorderActivity",
            "BeautifyCodeColourActivity",
            "BeautifyCodeDropActivity",
            "BeautifyCodeIconActivity",
            "BeautifyCodeModuleActivity",
            "BeautifyCodePosterActivity",
            "BeautifyCodeShareActivity",
            "CameraActivity",
            "ChooseImageActivity",
            "ChooseImageChildActivity",
            "CodeHistoryActivity",
            "CreateCodeActivity",
            "HomeActivity",
            "MainActivity",
            "ScannerResultActivity",
            "SettingActivity",
            "ShowCodeActivity",
            "SubscribeActivity",
            "SubscribeNewUserActivity",
            "TextExportActivity",
            "TextOcrActivity",
            "TextOcrCropActivity",
            "TextOcrResultActivity",
            "TextTranslateActivity",
            "WebActivity",
        };

        /** Activities are looked up by name: those not yet in the build have no route. */
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            for (String name : ACTIVITIES) {
                try {
                    Class<?> activity = Class.forName("com.obsavel.qrscanner.mvvm.ui.activity." + name);
                    routes.put("/app/" + name, RouteMeta.build(RouteType.ACTIVITY, activity, "/app/" + name, "app", null, -1, Integer.MIN_VALUE));
                } catch (ClassNotFoundException notInTheBuild) {
                    // leaves that path unrouted
                }
            }
            routes.put("/app/json", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            providers.put(SerializationService.class.getName(), RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    /** Turns the objects that screens pass each other (withObject, @Autowired) into JSON and back. */
    @Route(path = "/app/json")
    public static final class JsonService implements SerializationService {
        private final Gson gson = new Gson();

        @Override
        public void init(Context context) {
        }

        @Override
        public <T> T json2Object(String input, Class<T> clazz) {
            return gson.fromJson(input, clazz);
        }

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    }
}
