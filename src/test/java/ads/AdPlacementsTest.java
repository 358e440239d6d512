/*
 * Robolectric tests that drive the app's ad loaders and display helpers inside a real Activity and
 * record, in order, every AdEvent code posted to the default EventBus. Each placement helper is
 * checked for a non-VIP, where it returns true and leaves one native ad view in a visible
 * container. It is checked again after PaidStore.becomeVip, where it returns false, adds nothing
 * and hides the container. The interstitial and rewarded tests load an ad, show it, advance the
 * main looper's clock and compare the exact list of codes. The loaders are singletons, so the
 * tests read and set their loaded flags directly.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.config.ScanAdCounter;
import advert.VipGuard;
import events.AdEvent;
import app.billing.PaidStore;

/**
 * The ad placements from the start of the app: MyApplication starts the rotation loaders, the
 * AdMob stand-in loads, and the display helpers fill the screens' ad containers for a non-VIP.
 */
@RunWith(AppTestRunner.class)
public class AdPlacementsTest {

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(AdEvent event) {
            codes.add(event.code);
        }
    }

    private final Events events = new Events();
    private Activity activity;

    @Before
    public void start() {
        // Registered before the looper is idled, so nothing posted while startup work runs is
        // missed.
        EventBus.getDefault().register(events);
        // Runs the work the application queued on the main looper at startup, so the loaders it
        // started have their ads before the first assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // setup() takes a bare Activity through create, start and resume; it then serves as the
        // context and host for every show call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        // Unregistering stops the default bus from keeping this subscriber, which would otherwise
        // collect codes from later tests.
        EventBus.getDefault().unregister(events);
    }

    /**
     * A fresh, childless container for each placement, so child counts start at zero.
     */
    private RelativeLayout container() {
        return new RelativeLayout(activity);
    }

    @Test
    public void eachPlacementShowsItsLoadedAdForNonVip() {
        RelativeLayout scan = container(), result = container(), code = container(), create = container(),
                history = container(), home = container();
        assertTrue(advert.AdManager.getInstance().showBanner(activity, scan));
        assertTrue(review.ReviewHelper.getInstance().show(activity, result));
        assertTrue(app.ads.AdBanner.getInstance().showBanner(activity, code));
        assertTrue(AdCacheItem.getInstance().showAd(activity, create));
        assertTrue(ad.AdManager.getInstance().showAd(activity, history));
        assertTrue(adcache.AdCacheItem.getInstance().loadBanner(activity, home));
        // Each helper must have placed exactly one child, a native ad view, and made its container
        // visible.
        for (RelativeLayout box : Arrays.asList(scan, result, code, create, history, home)) {
            assertEquals(1, box.getChildCount());
            assertTrue(box.getChildAt(0) instanceof NativeAdView);
            assertEquals(View.VISIBLE, box.getVisibility());
        }

        // The scan page's banner comes next in its rotation (as after a native failure): it loads
        // for the activity the screen registered and goes into the container.
        ScanBannerAd.getInstance().load(activity, 360);
        ScanAdCounter.getInstance().loadNext();
        shadowOf(Looper.getMainLooper()).idle();
        // Marking the native ad as not loaded makes showBanner fall back to the banner just
        // loaded, so the container gets an AdView.
        ScanNativeAd.getInstance().loaded = false;
        RelativeLayout bannerBox = container();
        assertTrue(advert.AdManager.getInstance().showBanner(activity, bannerBox));
        assertTrue(bannerBox.getChildAt(0) instanceof AdView);
    }

    @Test
    public void vipSeesNoAd() throws Exception {
        // Set before the show calls, so each of them sees a VIP.
        PaidStore.becomeVip(org.robolectric.RuntimeEnvironment.getApplication());
        RelativeLayout scan = container(), result = container(), code = container(), create = container(),
                history = container(), home = container();
        assertFalse(advert.AdManager.getInstance().showBanner(activity, scan));
        assertFalse(review.ReviewHelper.getInstance().show(activity, result));
        assertFalse(app.ads.AdBanner.getInstance().showBanner(activity, code));
        assertFalse(AdCacheItem.getInstance().showAd(activity, create));
        assertFalse(ad.AdManager.getInstance().showAd(activity, history));
        assertFalse(adcache.AdCacheItem.getInstance().loadBanner(activity, home));
        for (RelativeLayout box : Arrays.asList(scan, result, code, create, history, home)) {
            assertEquals(0, box.getChildCount());
            assertEquals(View.GONE, box.getVisibility());
        }
        // Even with an interstitial loaded, checkAccess answers false for a VIP, whereas the next
        // test shows the ad and gets true.
        ScanTabInterstitialAdManager.getInstance().load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VipGuard.checkAccess(activity));
    }

    @Test
    public void interstitialsShowAndPostTheirEvents() {
        // Scan-tab switch: VipGuard shows the loaded interstitial, its close posts 1005.
        ScanTabInterstitialAdManager.getInstance().load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VipGuard.checkAccess(activity));
        // One second of looper time lets the shown ad's close callback run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1005), events.codes);

        // Scan result: the interstitial MainActivity shows after a scan posts 1006 when closed.
        AdLoadingManager scanResult = AdLoadingManager.getInstance();
        scanResult.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanResult.loaded);
        // idleFor runs every task due within that second, including this one due at exactly 1000
        // ms.
        new android.os.Handler().postDelayed(new ads.dispatch.AdTask(scanResult, activity), 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1005, 1006), events.codes);

        // Result screen back: the screen shows this one and stays until its close (1007) finishes it.
        InterstitialAdManager back = InterstitialAdManager.getInstance();
        back.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(back.isLoaded);
        // Under Robolectric, navigation only records the started intent. The screen is then built
        // from that intent, so its extras, including the Result converted to JSON by JsonService,
        // reach it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ScannerResultActivity")
                .withObject("rawResult", new com.google.zxing.Result("text", null, null, com.google.zxing.BarcodeFormat.QR_CODE)).navigation();
        Activity result = Robolectric.buildActivity(com.obsavel.qrscanner.mvvm.ui.activity.ScannerResultActivity.class,
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        result.findViewById(qr.bar.code.scanner.scan.reader.qrcodescanner.R.id.iBtnBack).performClick();
        assertFalse(result.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1005, 1006, 1007), events.codes);
        assertTrue(result.isFinishing());
    }

    @Test
    public void rewardedAdPostsRewardThenClose() {
        BeautifyRewardManager beautify = BeautifyRewardManager.getInstance();
        beautify.loadAd(activity);
        // Idling runs the load callback, so loaded is true before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(beautify.loaded);
        beautify.showAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reward is posted before the close: 1001 comes first, then 1002.
        assertEquals(Arrays.asList(1001, 1002), events.codes);

        // Cleared between cases so each assertion sees only the codes of that ad.
        events.codes.clear();
        TranslateRewardManager translate = TranslateRewardManager.getInstance();
        translate.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        translate.showAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1003, 1004), events.codes);

        // The fallbacks the reward dialog plays when those two have no ad.
        events.codes.clear();
        // Both fallbacks load before either is shown, and each show gets its own second, so the
        // four codes arrive as two ordered pairs.
        BeautifyRewardedAdManager beautifyFallback = BeautifyRewardedAdManager.getInstance();
        beautifyFallback.load(activity);
        TranslateRewardedAdManager translateFallback = TranslateRewardedAdManager.getInstance();
        translateFallback.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        beautifyFallback.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        translateFallback.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004), events.codes);
    }
}
