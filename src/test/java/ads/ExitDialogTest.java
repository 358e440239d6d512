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

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.scanner.tools.ScannerPrefs;
import billing.BillingHelper;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import registry.Routes;

/** Back on the camera screen, opened from the start as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void freshAds() throws Exception {
        FreshAds.clear();
    }

    @Before
    public void router() {
        Routes.ready(app);
        // The scan beep is a MediaPlayer; Robolectric's player needs to be told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    @After
    public void clearAds() throws Exception {
        FreshAds.clear();
        BillingClient.paidPurchaseForTests = null;
        BillingHelper.client = null;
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
        BillingClient.paidPurchaseForTests = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"scanner.month.2.99_3\",\"purchaseToken\":\"t1\",\"purchaseTime\":5,\"acknowledged\":true}", "sig");
        BillingHelper.reconnectAndQuery();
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
