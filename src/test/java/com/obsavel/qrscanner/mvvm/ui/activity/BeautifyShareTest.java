package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.qrcode.CaptureSettings;
import app.qrcode.QrBitmaps;
import app.scanner.tools.MediaSaver;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifyShareTest {
    @Test
    public void shareScreenSendsTheSavedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CaptureSettings bean = new CaptureSettings();
        bean.colorEffect = "https://example.com/share";
        // These are raw pixel values 180 and 15, unlike the editor tests, which convert dimens.
        bean.maxDecodeMillis = 180;
        bean.maxPictureSize = 15;
        Uri saved = MediaSaver.saveImageToMediaStore(app, QrBitmaps.createQrBitmap(app, bean), "IMG_1_CODE.jpg", "QrScanner");
        Intent open = new Intent(app, BeautifyCodeShareActivity.class)
                .putExtra("beautifyCodeBean", new Gson().toJson(bean)).putExtra("codeUri", saved);
        BeautifyCodeShareActivity share = Robolectric.buildActivity(BeautifyCodeShareActivity.class, open).setup().get();

        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = "com.example.receiver";
        receiver.activityInfo.name = "com.example.receiver.ShareActivity";
        // The receiver's package and class names only need to exist; the match is on action and
        // MIME type.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), receiver);
        share.findViewById(R.id.rLBeautifyCodeShare).performClick();

        // Unwraps the send intent from the recorded start's EXTRA_INTENT; a start without that
        // extra makes the following asserts fail on null.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(saved, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
