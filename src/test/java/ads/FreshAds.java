package ads;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Collections;

import app.viewmodel.MainViewModel;

/**
 * The ad singletons (rotation loaders, managers) and MainViewModel's once-a-process flag outlive a
 * Robolectric application. Cleared after a test, the next application starts them as a new process.
 */
public final class FreshAds {
    private FreshAds() {
    }

    public static void clear() throws Exception {
        MainViewModel.Companion.setAdsInitialized(false);
        for (String pkg : new String[]{"ads", "ads/config"}) {
            for (URL url : Collections.list(FreshAds.class.getClassLoader().getResources(pkg))) {
                for (String name : new File(url.toURI()).list((dir, file) -> file.endsWith(".class"))) {
                    Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""), false, FreshAds.class.getClassLoader());
                    for (Field field : type.getDeclaredFields()) {
                        if (field.getName().equals("instance") && Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(null, null);
                        }
                    }
                }
            }
        }
    }
}
