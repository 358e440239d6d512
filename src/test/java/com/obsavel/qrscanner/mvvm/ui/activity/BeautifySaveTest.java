/*
 * Runs one save end to end. It builds the beautify screen from content, waits for its code bitmap,
 * grants storage permissions and loads the rewarded ad. It then taps complete and the reward
 * dialog's free option and idles until an activity start is recorded. The start must be the share
 * screen, and the first MediaStore insert must carry a display name ending in "_CODE.jpg".
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Save through the reward dialog and the rewarded ad (AdEvent 1001 then 1002): the picture goes to
 * MediaStore and the share screen opens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifySaveTest {
    @Test
    public void saveAfterRewardOpensShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BeautifyCodeActivity main = Robolectric.buildActivity(BeautifyCodeActivity.class,
                new Intent(app, BeautifyCodeActivity.class).putExtra("contentStr", "https://example.com/save")).setup().get();
        // Up to 3000 passes of idle plus a 10 ms sleep, about 30 s, for the background drawing;
        // the assertNotNull that follows reports a timeout.
        for (int i = 0; i < 3000 && main.codeBitmap == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        assertNotNull(main.codeBitmap);
        // Both storage permissions are granted before anything can start the save.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The camera screen loads the rewarded ads at start; the reward dialog's "free" plays one.
        ads.BeautifyRewardManager.getInstance().loadAd(main);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iBtnComplete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rLGuideRewardedFree).performClick();
        // Each pass advances the looper clock by 100 ms so delayed ad callbacks run. peek leaves
        // the recorded start in place for getNextStartedActivity to take.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10); }
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeShareActivity.class.getName(), share.getComponent().getClassName());
        // The shadow content resolver records every insert; index 0 is the first one, the saved
        // picture.
        android.content.ContentValues saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(saved.getAsString("_display_name").endsWith("_CODE.jpg"));
    }
}
