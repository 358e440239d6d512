package app.billing;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.scanner.tools.ScannerPrefs;
import registry.Routes;

/** The first screens ask the store for purchases at start; with none (the stand-in) VIP goes off. */
@RunWith(RobolectricTestRunner.class)
public class VipSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void router() {
        Routes.ready(app);
        // The scan beep is a MediaPlayer; Robolectric's player needs to be told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    private boolean vipAfterOpening(String path, Class<? extends android.app.Activity> screen) throws InterruptedException {
        ScannerPrefs.putBoolean2(app, "is_vip", true);
        ARouter.getInstance().build(path).withBoolean("isLaunchEnter", true).navigation();
        Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup();
        // the billing client answers on its own threads
        for (int i = 0; i < 100 && ScannerPrefs.getBooleanOrDefault(app, "is_vip"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return ScannerPrefs.getBooleanOrDefault(app, "is_vip");
    }

    @Test
    public void withNoPurchaseVipGoesOff() throws InterruptedException {
        assertFalse(vipAfterOpening("/app/HomeActivity", HomeActivity.class));
        assertFalse(vipAfterOpening("/app/MainActivity", MainActivity.class));
    }
}
