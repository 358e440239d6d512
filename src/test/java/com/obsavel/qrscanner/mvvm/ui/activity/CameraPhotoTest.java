/*
 * Tests the shutter of the main camera screen in its text mode and of the translate camera, plus
 * the translate camera's gallery pick. The PhotoCamera shadow answers takePicture with a JPEG of a
 * white page with "Words on paper" in its middle. The page is drawn through java.awt because
 * Robolectric draws no text, and text recognition must read those words back. setUp gives the
 * device a back camera, grants CAMERA and gives media players a duration. Each test routes with
 * ARouter, builds the recorded intent through open, and reads the following start with
 * MainActivityScanTest.next.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import app.scanner.tools.PermissionUtils;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** The shutter of both camera screens: the camera's photo, cropped to the view, goes on to text recognition. */
@RunWith(AppTestRunner.class)
@Config(shadows = CameraPhotoTest.PhotoCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's camera takes empty pictures; this one takes a JPEG of printed words. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the jpeg callback is called, with a null camera; the shutter and raw callbacks
            // are ignored. page runs on each shot, so every picture is fresh bytes.
            jpeg.onPictureTaken(page(Bitmap.CompressFormat.JPEG), null);
        }
    }

    /** Robolectric's Canvas.drawText draws nothing, so the picture of the words is drawn with java.awt. */
    private static Bitmap textPicture(String text) {
        // A 900x160 white RGB strip; 56 pt sans text with its baseline at y=100 from x=30 leaves
        // room for the words.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(900, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 56));
        g.drawString(text, 30, 100);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            // Encoding to PNG and decoding with BitmapFactory moves the awt pixels into an Android
            // Bitmap without loss. An IOException from the in-memory stream is rethrown unchecked.
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
    }

    /** A page with printed words in its middle. */
    static byte[] page(Bitmap.CompressFormat format) {
        Bitmap page = Bitmap.createBitmap(900, 1320, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        // The 160-pixel strip placed at y=580 spans 580 to 740, centring it on the 1320-pixel
        // page, whose middle is 660.
        new Canvas(page).drawBitmap(textPicture("Words on paper"), 0, 580, null);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Quality 95 applies to the JPEG shot; Android ignores it for the PNG the gallery test
        // uses.
        page.compress(format, 95, photo);
        return photo.toByteArray();
    }

    @Before
    public void setUp() {
        // Every media source reports a 150 ms duration and no preparation delay, so sounds the
        // screens prepare can complete.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        Camera.CameraInfo back = new Camera.CameraInfo();
        // Orientation 0 means the camera's image needs no rotation to match the screen.
        back.orientation = 0;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Holds the controller of the most recently opened screen.
     */
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    /** Opens the screen from the route it was started with and lets its surface appear. */
    private <T extends Activity> T open(Class<T> screen) {
        // The unchecked cast is safe only because the controller was built from screen.
        controller = Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup();
        return MainActivityScanTest.withSurface((T) controller.get());
    }

    @Test
    public void theTextModeShutterOpensTheCropScreen() throws Exception {
        // Under enterType 20001 the shutter must lead to TextOcrCropActivity instead of a code
        // scan.
        ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20001).navigation();
        MainActivity main = open(MainActivity.class);
        main.binding.btnMainTakePic.performClick();
        Intent crop = MainActivityScanTest.next();
        assertEquals(TextOcrCropActivity.class.getName(), crop.getComponent().getClassName());
        // The photo travels as a File extra; a non-zero length shows the JPEG was written to it.
        assertTrue(((File) crop.getSerializableExtra("scanFile")).length() > 0);
    }

    @Test
    public void theTranslateCameraRecognisesThePhotoAndTranslates() throws Exception {
        ARouter.getInstance().build("/app/CameraActivity").navigation();
        CameraActivity camera = open(CameraActivity.class);
        camera.findViewById(R.id.btnMainTakePic).performClick();
        Intent translate = MainActivityScanTest.next();
        assertEquals(TextTranslateActivity.class.getName(), translate.getComponent().getClassName());
        // trim tolerates whitespace around the recognised words; the text itself must match
        // exactly.
        assertEquals("Words on paper", translate.getStringExtra("originStr").trim());
    }

    @Test
    public void theTranslateCameraRecognisesAGalleryImage() throws Exception {
        ARouter.getInstance().build("/app/CameraActivity").navigation();
        CameraActivity camera = open(CameraActivity.class);
        // Storage permissions are granted before the tap so the gallery opens without a permission
        // request.
        shadowOf(app).grantPermissions(PermissionUtils.getStoragePermissions());
        camera.findViewById(R.id.btnMainChooseImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is started for result, but the start is also queued on the application. The
        // next line drains that copy so MainActivityScanTest.next does not return the chooser.
        Intent chooser = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseImageActivity.class.getName(), chooser.getComponent().getClassName());
        // Id 7 is arbitrary; the content resolver serves the PNG page for that Uri. The result
        // mimics the chooser's: request code 10001 and the Uri string under "imgUri".
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
        byte[] png = page(Bitmap.CompressFormat.PNG);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        shadowOf(camera).receiveResult(chooser, 10001, new Intent().putExtra("imgUri", uri.toString()));
        Intent translate = MainActivityScanTest.next();
        assertEquals(TextTranslateActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("Words on paper", translate.getStringExtra("originStr").trim());
    }
}
