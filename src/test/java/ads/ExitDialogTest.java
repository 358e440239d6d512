package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.billing.PaidStore;
import app.scanner.tools.ScannerPrefs;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Back on the camera screen, opened from the start as the splash opens it. */
@RunWith(AppTestRunner.class)
public class ExitDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void router() {
        // The scan beep is a MediaPlayer; Robolectric's player needs to be told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    private Dialog backOnTheCameraScreen(MainActivity main) {
        // the screen preloads its ads 1.5 s after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        return exit;
    }

    private MainActivity open() {
        ARouter.getInstance().build("/app/MainActivity").withBoolean("isLaunchEnter", true).navigation();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLoadedAdAndItsButtonLeaves() {
        MainActivity main = open();
        Dialog exit = backOnTheCameraScreen(main);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.rlAd)).getChildCount());
        // the screen's native ad has no creative: an empty headline, not the text "null"
        assertEquals("", ((TextView) main.findViewById(R.id.tv_ad_name)).getText().toString());
        ViewGroup ad = exit.findViewById(R.id.rlAd);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
        exit.findViewById(R.id.btnExit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void vipSeesNoAd() throws Exception {
        // The store now answers paid and is asked again, as on the next start; the screen syncs VIP on.
        PaidStore.answer(0);
        MainActivity main = open();
        for (int i = 0; i < 100 && !ScannerPrefs.getBooleanOrDefault(app, "is_vip"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(ScannerPrefs.getBooleanOrDefault(app, "is_vip"));
        Dialog exit = backOnTheCameraScreen(main);
        assertEquals(View.GONE, exit.findViewById(R.id.rlAd).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.rlAd)).getChildCount());
    }
}
