/*
 * Tests the crop screen. It loads the photo in the background, rotates it, resets the crop corners
 * and hands a cropped file on to recognition: directly for a VIP, and through a rewarded-video
 * dialog otherwise. The open helpers write a blank JPEG of the chosen size to one fixed cache
 * path, build the activity and poll until its bitmap is set. The last test relies on that fixed
 * path to show that a new photo under the same name is the one displayed.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ads.BeautifyRewardManager;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.billing.PaidStore;

@RunWith(AppTestRunner.class)
public class TextOcrCropActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The default photo is landscape, 300 by 150.
     */
    private TextOcrCropActivity open() throws Exception {
        return open(300, 150);
    }

    /**
     * Writes a blank JPEG to photo.jpg each time, overwriting the previous one, then builds the
     * screen from it.
     */
    private TextOcrCropActivity open(int photoWidth, int photoHeight) throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, TextOcrCropActivity.class).putExtra("scanFile", photo);
        TextOcrCropActivity activity = Robolectric.buildActivity(TextOcrCropActivity.class, intent).setup().get();
        // The wait ends after 10 s even if loading never finishes; a load that failed then shows
        // up as a null bitmap for the caller.
        long end = System.currentTimeMillis() + 10000;
        while (activity.bitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void rotatesAndGoesOnToRecognitionForAVip() throws Exception {
        // As a VIP, next goes straight on to recognition without the reward dialog.
        PaidStore.becomeVip(app);
        TextOcrCropActivity activity = open();
        // The sides are read from the loaded bitmap rather than from the file, and a quarter turn
        // has to swap them: 300 by 150 becomes 150 by 300.
        int width = activity.bitmap.getWidth();
        int height = activity.bitmap.getHeight();
        activity.findViewById(R.id.btnTextOcrCropRotate).performClick();
        assertEquals(height, activity.bitmap.getWidth());
        assertEquals(width, activity.bitmap.getHeight());

        activity.findViewById(R.id.btnTextOcrCropNext).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TextOcrActivity.class.getName(), next.getComponent().getClassName());
        // The crop is handed on as TemScanFile.jpg, the same name the photo helper in
        // TextOcrActivityTest writes.
        assertTrue(next.getSerializableExtra("scanFile", File.class).getName().endsWith("TemScanFile.jpg"));

        // Reset brings a moved corner back to the picture's corner; the shot button closes the screen.
        com.obsavel.qrscanner.mvvm.ui.view.CropImageView view = activity.findViewById(R.id.ivTextOcrCrop);
        // Moving the corner 20 px inside the image bounds gives reset something to undo. The 0
        // delta below demands an exact match.
        view.topLeft.set(view.imageBounds.left + 20, view.imageBounds.top + 20);
        activity.findViewById(R.id.btnTextOcrCropRest).performClick();
        assertEquals(view.imageBounds.left, view.topLeft.x, 0);
        assertEquals(view.imageBounds.top, view.topLeft.y, 0);
        activity.findViewById(R.id.btnTextOcrCropShot).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Issue 13 "done when" for a non-VIP under the app's own start: the photo of printed words is
     * cropped, next goes through the reward dialog's free video (AdEvents 1001, 1002), the crop is
     * recognised and complete shows the words on the result screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nonVipGoesOnThroughTheRewardedVideoToTheWords() throws Exception {
        // NATIVE graphics gives the crop real pixels for recognition to read. Starting through the
        // route path puts the Intent on the application's shadow, and the crop screen is built
        // from that Intent.
        ARouter.getInstance().build("/app/TextOcrCropActivity")
                .withSerializable("scanFile", TextOcrActivityTest.photo(app, "Printed words here")).navigation();
        TextOcrCropActivity crop = Robolectric.buildActivity(TextOcrCropActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> crop.bitmap != null);
        // The camera screen loads the rewarded video at start (MainViewModel.initLoadAd).
        BeautifyRewardManager.getInstance().loadAd(crop);
        // Idling runs whatever the ad load posted to the main thread before next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.btnTextOcrCropNext).performClick();
        // The free row of the reward dialog leads on to TextOcrActivity. The wait uses peek so
        // that Intent stays queued for the next line to take.
        ShadowDialog.getLatestDialog().findViewById(R.id.rLGuideRewardedFree).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        TextOcrActivity ocr = Robolectric.buildActivity(TextOcrActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Recognition runs off the main thread, so the wait ends once the text field is filled.
        waitFor(() -> ocr.binding.etTextOcrContent.getText().length() > 0);
        ocr.findViewById(R.id.iBtnComplete).performClick();
        TextOcrResultActivity result = Robolectric.buildActivity(TextOcrResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Printed words here", result.binding.tvOcrResultContent.getText().toString());
    }

    /** The camera saves every photo under the same name: the next photo is shown, not the last one. */
    @Test
    public void theNextPhotoUnderTheSameNameIsShown() throws Exception {
        // The photos are landscape and then portrait under the same photo.jpg, so each bitmap's
        // shape tells which file was decoded.
        TextOcrCropActivity first = open(300, 150);
        assertTrue(first.bitmap.getWidth() > first.bitmap.getHeight());
        TextOcrCropActivity next = open(150, 300);
        assertTrue(next.bitmap.getWidth() < next.bitmap.getHeight());
    }

    /**
     * Waits for at most 30 s of wall-clock time. Each round runs 100 ms of looper time and sleeps
     * 20 ms for background threads. On timeout it returns silently and leaves the failure to the
     * next assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
