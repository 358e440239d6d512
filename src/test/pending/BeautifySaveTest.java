package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import events.AdEvent;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Save through the rewarded-ad path (AdEvent 1001 then 1002): the picture goes to MediaStore and the
 * share screen opens. Waits here until app.dialog.DialogHelper builds (BeautifyCodeActivity needs
 * it); then it moves to src/test/java and BeautifyRoutes gains the /app/BeautifyCodeActivity route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifySaveTest {
    @Test
    public void saveAfterRewardOpensShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BeautifyRoutes.init(app);
        BeautifyCodeActivity main = Robolectric.buildActivity(BeautifyCodeActivity.class,
                new Intent(app, BeautifyCodeActivity.class).putExtra("contentStr", "https://example.com/save")).setup().get();
        for (int i = 0; i < 3000 && main.codeBitmap == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        assertNotNull(main.codeBitmap);
        main.findViewById(R.id.iBtnComplete).performClick();
        EventBus.getDefault().post(new AdEvent(1001));
        EventBus.getDefault().post(new AdEvent(1002));
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautifyCodeShareActivity.class.getName(), share.getComponent().getClassName());
    }
}
