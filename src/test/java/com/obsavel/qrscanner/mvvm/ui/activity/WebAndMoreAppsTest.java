package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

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
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("Privacy policy", web.binding.tvMyBarTitle.getText().toString());
        assertEquals("https://example.org/privacy.html", shadowOf(web.binding.wv).getLastLoadedUrl());
        assertTrue(web.binding.wv.getSettings().getJavaScriptEnabled());

        web.binding.iBtnBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void moreAppsListsNoOffersWhenTheHouseAdServiceHasNone() {
        NativeAdManager.loadNativeAds(app); // as the splash does
        shadowOf(Looper.getMainLooper()).idle();
        // what SettingActivity's more-apps row starts
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, new Intent(app, MoreAppsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, moreApps.binding.listView.getAdapter().getItemCount());

        moreApps.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(moreApps.isFinishing());
    }
}
