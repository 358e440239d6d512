/*
 * Registers ARouter's route tables by hand. load() reaches LogisticsCenter's register method by
 * reflection and passes it four table class names: two generated inside ARouter, plus this file's
 * Root and Providers. Root names the "app" group and points it at Group, which ARouter fills in
 * when a path of that group is first resolved. Group lists each activity route and the JSON
 * provider, while Providers indexes that provider under the SerializationService interface name so
 * lookups by type find it. JsonService turns objects to and from JSON with one Gson.
 */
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
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeBorderActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeColourActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeDropActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeIconActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeModuleActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodePosterActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeShareActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ChooseImageActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ChooseImageChildActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.CodeHistoryActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.CreateCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ScannerResultActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.SettingActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ShowCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeNewUserActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextExportActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrCropActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrResultActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.WebActivity;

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
    /**
     * These are passed as strings because register builds each table from its name. The nested
     * tables use the binary name with $, and Root and Providers are public static classes with
     * implicit no-arg constructors so they can be created that way.
     */
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "registry.RouteRegistry$Root",
            "registry.RouteRegistry$Providers",
    };

    public static void load() {
        try {
            // getDeclaredMethod finds register even though it is not public, setAccessible lifts
            // the access check, and invoke with a null receiver calls it as a static method.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method, denied access, or an exception thrown inside register is rethrown
            // unchecked, so startup stops at once instead of running with no routes.
            throw new IllegalStateException("ARouter's route registration changed", e);
        }
    }

    public static final class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            // Only the group is named here; its routes are copied from Group when a "/app/..."
            // path is first used.
            routes.put("app", Group.class);
        }
    }

    public static final class Group implements IRouteGroup {
        /**
         * Paths come from these classes' simple names, so renaming an activity changes its route,
         * and every build("/app/...") string that names it must change too.
         */
        private static final Class<?>[] ACTIVITIES = {
            BeautifyCodeActivity.class,
            BeautifyCodeBorderActivity.class,
            BeautifyCodeColourActivity.class,
            BeautifyCodeDropActivity.class,
            BeautifyCodeIconActivity.class,
            BeautifyCodeModuleActivity.class,
            BeautifyCodePosterActivity.class,
            BeautifyCodeShareActivity.class,
            CameraActivity.class,
            ChooseImageActivity.class,
            ChooseImageChildActivity.class,
            CodeHistoryActivity.class,
            CreateCodeActivity.class,
            HomeActivity.class,
            MainActivity.class,
            ScannerResultActivity.class,
            SettingActivity.class,
            ShowCodeActivity.class,
            SubscribeActivity.class,
            SubscribeNewUserActivity.class,
            TextExportActivity.class,
            TextOcrActivity.class,
            TextOcrCropActivity.class,
            TextOcrResultActivity.class,
            TextTranslateActivity.class,
            WebActivity.class,
        };

        /** Each activity's route is /app/ and its class's simple name. */
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            for (Class<?> activity : ACTIVITIES) {
                // For ScannerResultActivity this gives "/app/ScannerResultActivity", the path the
                // tests navigate to.
                String path = "/app/" + activity.getSimpleName();
                // Priority -1 and extra Integer.MIN_VALUE are the @Route annotation's defaults,
                // and no parameter types are given.
                routes.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", null, -1, Integer.MIN_VALUE));
            }
            routes.put("/app/json", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            // Keyed by the interface's full name, which is where ARouter looks for a
            // SerializationService when withObject or @Autowired must convert an object. It points
            // at the same class and path as Group's entry.
            providers.put(SerializationService.class.getName(), RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    /** Turns the objects that screens pass each other (withObject, @Autowired) into JSON and back. */
    @Route(path = "/app/json")
    public static final class JsonService implements SerializationService {
        /**
         * ARouter keeps one instance of a provider once it is created, so all conversions share
         * this Gson.
         */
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

        /**
         * Takes a full Type, so a generic target such as a List of some class keeps its element
         * type, which json2Object's raw Class cannot do.
         */
        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    }
}
