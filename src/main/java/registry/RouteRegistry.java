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
import com.obsavel.qrscanner.mvvm.ui.activity.*;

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
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            routes.put("/app/BeautifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeActivity.class, "/app/BeautifyCodeActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeBorderActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeBorderActivity.class, "/app/BeautifyCodeBorderActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeColourActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeColourActivity.class, "/app/BeautifyCodeColourActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeDropActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeDropActivity.class, "/app/BeautifyCodeDropActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeIconActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeIconActivity.class, "/app/BeautifyCodeIconActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeModuleActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeModuleActivity.class, "/app/BeautifyCodeModuleActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodePosterActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodePosterActivity.class, "/app/BeautifyCodePosterActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/BeautifyCodeShareActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifyCodeShareActivity.class, "/app/BeautifyCodeShareActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/app/CameraActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/ChooseImageActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseImageActivity.class, "/app/ChooseImageActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/ChooseImageChildActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseImageChildActivity.class, "/app/ChooseImageChildActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/CodeHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, CodeHistoryActivity.class, "/app/CodeHistoryActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/CreateCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCodeActivity.class, "/app/CreateCodeActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/HomeActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/MainActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/ScannerResultActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerResultActivity.class, "/app/ScannerResultActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/SettingActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/ShowCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ShowCodeActivity.class, "/app/ShowCodeActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/SubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/app/SubscribeActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/SubscribeNewUserActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeNewUserActivity.class, "/app/SubscribeNewUserActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/TextExportActivity", RouteMeta.build(RouteType.ACTIVITY, TextExportActivity.class, "/app/TextExportActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/TextOcrActivity", RouteMeta.build(RouteType.ACTIVITY, TextOcrActivity.class, "/app/TextOcrActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/TextOcrCropActivity", RouteMeta.build(RouteType.ACTIVITY, TextOcrCropActivity.class, "/app/TextOcrCropActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/TextOcrResultActivity", RouteMeta.build(RouteType.ACTIVITY, TextOcrResultActivity.class, "/app/TextOcrResultActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/TextTranslateActivity", RouteMeta.build(RouteType.ACTIVITY, TextTranslateActivity.class, "/app/TextTranslateActivity", "app", null, -1, Integer.MIN_VALUE));
            routes.put("/app/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/WebActivity", "app", null, -1, Integer.MIN_VALUE));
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
