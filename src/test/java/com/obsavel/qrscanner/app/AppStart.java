/*
 * Starts the app from the launcher intent and follows the splash to the screen it opens, checking
 * which activity lands under the camera setting. A local translation server runs once per class,
 * and its address goes to the app through the translate.base.url system property. start() polls
 * until the splash starts its next activity, builds that activity from the captured intent, and
 * prints the visible texts.
 */
package com.obsavel.qrscanner.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.scanner.tools.ScannerPrefs;
import standin.translate.TranslateServer;

/**
 * The app as its users start it (README "Start the app"): the launcher's intent opens the launcher
 * activity under the real MyApplication, the main looper runs until the splash hands over, and the
 * landing screen and the texts on it are printed.
 */
@RunWith(AppTestRunner.class)
public class AppStart {
    private static TranslateServer translateServer;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home and the camera screen fetch the translation languages: from the local stand-in. */
    @BeforeClass
    public static void startTranslateServer() throws Exception {
        translateServer = TranslateServer.start(0);
        // Set before any test, so screens that fetch languages read this address instead of a
        // remote one.
        System.setProperty("translate.base.url", translateServer.baseUrl());
    }

    @AfterClass
    public static void stopTranslateServer() {
        translateServer.stop();
    }

    @Test
    public void theLauncherLandsOnTheCameraScreen() {
        // With default preferences, the splash hands over to the camera screen.
        assertEquals(MainActivity.class, start().getClass());
    }

    @Test
    public void withTheCameraSettingOffItLandsOnHome() {
        // putBoolean2 stores is_open_camera as false before the launch, which sends the splash to
        // Home instead.
        ScannerPrefs.putBoolean2(app, "is_open_camera", false);
        assertEquals(HomeActivity.class, start().getClass());
    }

    private Activity start() {
        // The scan beep is a MediaPlayer; Robolectric's player needs to be told the clip's length.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(150, 0));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        // Polls for up to 20 s of wall time. Each round runs the main looper, sleeps 20 ms real
        // time for background work, then checks whether the splash started an activity.
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("splash finished: " + splash.isFinishing());
        // Robolectric only records the started intent, so the landing activity is built here from
        // it; idling afterwards lets posted UI work finish before the texts are read.
        Activity landing = Robolectric.buildActivity(classOf(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(landing.getWindow().getDecorView(), texts);
        System.out.println("showing: " + landing.getClass().getSimpleName() + " " + texts);
        return landing;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Class.forName returns Class<?>, so the cast is unchecked; the intent's component
            // names the activity the splash chose.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the view tree depth first and adds each non-empty text in order. An invisible or gone
     * view is skipped together with its whole subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
