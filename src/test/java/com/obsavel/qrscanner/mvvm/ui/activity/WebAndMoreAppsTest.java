/*
 * Four independent checks run under AppTestRunner. ARouter's WebActivity route carries its title
 * and URL into the toolbar and the WebView, and the back button finishes the screen.
 * MoreAppsActivity lists nothing after the house ad load and closes on its action button.
 * NativeAdPresenter keeps a picture shown while another ad sharing its icon URL is destroyed, and
 * it records each of several registered ads. Work done off the main thread is awaited by bounded
 * sleep loops, not by callbacks.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.common.GlobalConfig;
import com.lornelio.ads.nativead.NativeAdPresenter;
import com.lornelio.ads.util.AdReportStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import nativeads.NativeAdManager;

@RunWith(AppTestRunner.class)
public class WebAndMoreAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void privacyRowOpensTheWebPageWithItsTitle() {
        // what SettingActivity's privacy row sends
        ARouter.getInstance().build("/app/WebActivity")
                .withString("title", "Privacy policy")
                .withString("url", "https://example.org/privacy.html").navigation();
        // Navigating from the application context only records the intent on the shadow
        // application; getNextStartedActivity takes it off so that the activity can be built from
        // it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("Privacy policy", web.binding.tvMyBarTitle.getText().toString());
        // Robolectric's shadow WebView loads nothing and only records the last URL it was asked to
        // load.
        assertEquals("https://example.org/privacy.html", shadowOf(web.binding.wv).getLastLoadedUrl());
        assertTrue(web.binding.wv.getSettings().getJavaScriptEnabled());

        web.binding.iBtnBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void moreAppsListsNoOffersWhenTheHouseAdServiceHasNone() {
        NativeAdManager.loadNativeAds(app); // as the splash does
        // Runs the main-thread callbacks of the load before the screen reads the ads.
        shadowOf(Looper.getMainLooper()).idle();
        // what SettingActivity's more-apps row starts
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, new Intent(app, MoreAppsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Zero items is expected only if the load has finished empty by this point, which is why
        // the looper was idled twice.
        assertEquals(0, moreApps.binding.listView.getAdapter().getItemCount());

        moreApps.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void closingOneHouseAdLeavesItsPictureShownOnAnotherWithTheSameUrl() throws InterruptedException {
        String url = "https://example.org/icon.png";
        // Seeds the shared cache with a 4×4 bitmap under the URL that both ads use.
        GlobalConfig.imageCache.put(url, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        NativeAd shown = new NativeAd();
        NativeAd closed = new NativeAd();
        shown.setIconUrl(url);
        closed.setIconUrl(url);
        NativeAdPresenter presenter = new NativeAdPresenter();
        ImageView icon = new ImageView(app);

        presenter.showImages(0, icon, shown);
        // Waits up to 100 × 50 ms = 5 s for the icon to show a BitmapDrawable, idling the main
        // looper each round so that the posted image is set.
        for (int i = 0; i < 100 && !(icon.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        presenter.onDestroy(closed);
        // Waits up to 5 s for the cache entry to go. The extra 100 ms lets any recycling that
        // follows the removal happen before the check.
        for (int i = 0; i < 100 && GlobalConfig.imageCache.containsKey(url); i++) Thread.sleep(50);
        Thread.sleep(100); // any recycling comes after the removal

        assertFalse(GlobalConfig.imageCache.containsKey(url));
        // The cache entry is gone, yet the bitmap still on the other ad's icon must stay usable.
        assertFalse(((BitmapDrawable) icon.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void houseAdsShownTogetherAreEachRecorded() throws InterruptedException, JSONException {
        NativeAdPresenter presenter = new NativeAdPresenter();
        for (int id = 1; id <= 5; id++) {
            NativeAd ad = new NativeAd();
            ad.setAdId(id);
            // Five ads with ids 1 to 5 are registered with no view, one right after another.
            presenter.registerView(ad, null);
        }
        // Polls for up to 60 × 50 ms = 3 s, stopping as soon as five reports are stored.
        for (int i = 0; i < 60 && recorded() < 5; i++) Thread.sleep(50);
        assertEquals(5, recorded());
    }

    /**
     * Reports are kept as one JSON array string, so the count is its length; for example,
     * "[{...},{...}]" gives 2. When nothing is stored yet, it reads as 0.
     */
    private int recorded() throws JSONException {
        String reports = AdReportStore.loadReportData(app);
        return reports.isEmpty() ? 0 : new JSONArray(reports).length();
    }
}
