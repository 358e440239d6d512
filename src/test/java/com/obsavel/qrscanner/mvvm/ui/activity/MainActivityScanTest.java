/*
 * Runs the camera screen with a fake back camera, the camera permission and a media player of
 * fixed length. It covers gallery picks, shared images, the torch, pinch zoom, the exit dialog,
 * the timed hints, live preview frames, and pause and resume. Surface callbacks are fired by hand
 * to open the camera. Decoding runs on a real thread, so next() polls the main looper for the
 * screen it starts. Pictures are real PNGs rendered with ZXing and served through the content
 * resolver's shadow, or NV21 frames whose brightness plane draws a code in the scan box.
 * codePicture, withSurface and next are static so other tests can reuse them.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.scanner.tools.PermissionUtils;
import app.scanner.tools.ScannerPrefs;
import app.ui.listener.MainTimerTask;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;


/** The camera screen as the splash opens it, with the camera granted (ShadowCamera is the device). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Any media source reports a 150 ms duration and no preparation delay, so the beep can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        Camera.CameraInfo back = new Camera.CameraInfo();
        // Camera id 0 is back-facing with orientation 90.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Kept so the pause test can drive the lifecycle of the screen open() built.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private MainActivity open() {
        ARouter.getInstance().build("/app/MainActivity").withBoolean("isLaunchEnter", true).navigation();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return withSurface(controller.get());
    }

    /** Lets a camera screen's preview surface appear (surfaceViewMain), which opens the camera. */
    static <T extends Activity> T withSurface(T activity) {
        SurfaceView surface = activity.findViewById(R.id.surfaceViewMain);
        // The fake surface holder never creates a surface by itself. Calling surfaceCreated on
        // every registered callback is what opens the camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits (on the real decode thread) for the next screen the app starts. */
    static Intent next() throws InterruptedException {
        // 800 tries of 25 ms give the decode thread about twenty seconds.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(25);
        }
        throw new AssertionError("no screen opened");
    }

    /** A PNG of a rendered QR code (or a blank page when text is null) behind a MediaStore uri. */
    private String image(String text, int id) throws Exception {
        Bitmap bitmap = codePicture(text, 400);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each test passes its own id, giving each image its own uri in the resolver.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        // The supplier builds a fresh stream on each open, so the image can be read more than
        // once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri.toString();
    }

    /** A white square picture with the QR code of text drawn over it, or blank when text is null. */
    static Bitmap codePicture(String text, int side) throws Exception {
        Bitmap picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        if (text != null) {
            // Encoding at side by side scales the modules to fill the picture, quiet zone
            // included; only the set modules are painted black.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) if (code.get(x, y)) picture.setPixel(x, y, Color.BLACK);
        }
        return picture;
    }

    /** Presses the gallery button, then the chooser hands back the picked image. */
    private void pick(MainActivity main, String uri) {
        shadowOf(app).grantPermissions(PermissionUtils.getStoragePermissions());
        main.binding.btnMainChooseImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // Drops the same start from the application's queue, so next() returns only screens
        // started later.
        shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseImageActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(20000, chooser.getIntExtra("enterType", 0));
        shadowOf(main).receiveResult(chooser, 10001, new Intent().putExtra("imgUri", uri));
    }

    @Test
    public void aQrImageFromTheGalleryOpensTheResult() throws Exception {
        MainActivity main = open();
        pick(main, image("gallery text", 1));
        Intent result = next();
        assertEquals(ScannerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("gallery text", new Gson().fromJson(result.getStringExtra("rawResult"), Result.class).getText());
    }

    @Test
    public void aGalleryImageWithoutACodeSaysNotFound() throws Exception {
        MainActivity main = open();
        pick(main, image(null, 2));
        // Waits up to 800 × 25 ms for any toast from the decode.
        for (int i = 0; i < 800 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.str_warning_fail), ShadowToast.getTextOfLatestToast());
    }

    /** Shares an image to the given share target and opens the camera screen it forwards to. */
    private Intent share(Class<? extends Activity> target, String uri, int enterType) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Each share target is expected to finish as soon as it forwards.
        assertEquals(true, Robolectric.buildActivity(target, send).setup().get().isFinishing());
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(enterType, forwarded.getIntExtra("enterType", 0));
        // Masking the flags checks only that read permission on the shared uri is passed on.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, forwarded.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The forwarded screen is built without withSurface, and next() then waits for the screen
        // it opens from the shared image.
        Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        return next();
    }

    @Test
    public void aSharedQrImageIsScanned() throws Exception {
        Intent result = share(OpenScanQrActivity.class, image("shared text", 3), 20000);
        assertEquals(ScannerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("shared text", new Gson().fromJson(result.getStringExtra("rawResult"), Result.class).getText());
    }

    @Test
    public void aSharedImageForTextGoesToTheCropScreen() throws Exception {
        Intent crop = share(OpenScanTextActivity.class, image("some text", 4), 20001);
        assertEquals(TextOcrCropActivity.class.getName(), crop.getComponent().getClassName());
        java.io.File scanFile = (java.io.File) crop.getSerializableExtra("scanFile");
        assertEquals("TemScanFile.jpg", scanFile.getName());
        // The crop screen must receive a non-empty TemScanFile.jpg.
        assertEquals(true, scanFile.length() > 0);
    }

    /** A two-finger touch on the mask with the fingers the given distance apart. */
    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // The fingers sit at x = 100 and x = 100 + spread on the same row, so they are exactly
            // spread pixels apart.
            at[i].x = 100 + i * spread;
            at[i].y = 300;
        }
        // Two pointers, with precision 1 on both axes and no meta state, buttons, device, edge or
        // source flags.
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void theTorchButtonSwitchesTheLightAPinchZoomsAndTheExitDialogLeaves() {
        MainActivity main = open();
        Camera camera = main.cameraManager.cameraHolder.camera;
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        main.binding.btnMainFlashLight.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        main.binding.btnMainFlashLight.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "10");
        camera.setParameters(parameters);
        // Pointer-down for index 1, with the index shifted into the action, starts the pinch 100
        // pixels apart.
        main.binding.cMVMain.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        main.binding.cMVMain.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150));
        main.binding.cMVMain.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200));
        // With max-zoom 10, spreading the fingers to 200 must give zoom 2, and closing them to 120
        // must bring it back to 1.
        assertEquals(2, camera.getParameters().getZoom());
        main.binding.cMVMain.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 120));
        assertEquals(1, camera.getParameters().getZoom());

        // Back press shows the exit dialog instead of finishing; the dialog's exit button finishes
        // the screen.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertEquals(true, main.isFinishing());
    }

    /** The screen's one-second timer ticks on a real thread; here its task is run for each second. */
    @Test
    public void withoutAResultItHintsEveryThirtySeconds() {
        MainActivity main = open();
        // Stops the real timer so that only the task runs below produce toasts.
        main.timer.cancel();
        // The IntRef starts at 0 and serves as the task's second counter.
        MainTimerTask second = new MainTimerTask(new kotlin.jvm.internal.Ref.IntRef(), main);
        java.util.List<String> hints = new java.util.ArrayList<>();
        for (int i = 1; i <= 120; i++) {
            second.run();
            // Records the latest toast after every 30th run. Over 120 runs that gives four hints
            // in the order align, zoom, near, fail, and no other toast appears.
            if (i % 30 == 0) hints.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(java.util.Arrays.asList(app.getString(R.string.str_warning_align), app.getString(R.string.str_warning_zoom),
                app.getString(R.string.str_warning_near), app.getString(R.string.str_warning_fail)), hints);
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void aQrCodeInAPreviewFrameOpensTheResult() throws Exception {
        MainActivity main = open();
        scanFrame(main);
        assertEquals(true, main.beepManager.mediaPlayer.isPlaying());
        assertEquals(true, shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void withSoundAndVibrationOffAScanIsSilent() throws Exception {
        // Both preferences are written before open(), so the screen created there is built with
        // them off; its beep player stays null and nothing vibrates.
        ScannerPrefs.putBoolean2(app, "is_sound", false);
        ScannerPrefs.putBoolean2(app, "is_vibrate", false);
        MainActivity main = open();
        scanFrame(main);
        assertEquals(null, main.beepManager.mediaPlayer);
        assertEquals(false, shadowOf(vibrator()).isVibrating());
    }

    private android.os.Vibrator vibrator() {
        return (android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE);
    }

    @Test
    public void pausingReleasesTheCameraAndEndsTheDecodeThreadResumingScansAgain() throws Exception {
        MainActivity main = open();
        Camera first = main.cameraManager.cameraHolder.camera;
        // The decode thread is captured before pausing, because the pause is expected to end it.
        Thread decoder = main.resultHandler.decodeThread;
        controller.pause();
        // Waits at most two seconds for the thread to finish.
        decoder.join(2000);
        assertEquals(false, decoder.isAlive());
        assertEquals(true, shadowOf(first).isReleased());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After resuming, a new frame must again reach the result screen.
        scanFrame(main);
    }

    /** Hands the open camera's preview a frame with a QR code in the scan box; the result screen opens. */
    private void scanFrame(MainActivity main) throws Exception {
        Camera camera = main.cameraManager.cameraHolder.camera;
        // Frames are built at the camera's chosen preview size.
        android.graphics.Point size = main.cameraManager.configManager.cameraResolution;
        // The scan box in preview coordinates, where the code is drawn.
        Rect box = main.cameraManager.getFramingRectInPreview();
        int side = Math.min(box.width(), box.height());
        BitMatrix code = new QRCodeWriter().encode("https://example.com/live", BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size brightness plane followed by interleaved colour at a quarter of
        // the pixels, so a frame takes w·h·3/2 bytes: 640×480 gives 460800.
        byte[] nv21 = new byte[size.x * size.y * 3 / 2];
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                int cx = x - box.left, cy = y - box.top;
                // Pixels outside the box, or on clear modules, stay white (255); set modules are
                // black (0).
                boolean dark = cx >= 0 && cy >= 0 && cx < side && cy < side && code.get(cx, cy);
                nv21[y * size.x + x] = (byte) (dark ? 0 : 255);
            }
        }
        // 128 in the colour plane means no colour, leaving a grey-scale frame.
        java.util.Arrays.fill(nv21, size.x * size.y, nv21.length, (byte) 128);
        // Hands the frame to the preview callback the screen registered on the camera.
        shadowOf(camera).invokePreviewCallback(nv21);

        Intent result = next();
        assertEquals(ScannerResultActivity.class.getName(), result.getComponent().getClassName());
        // This URL code must arrive with resultCodeType 1.
        assertEquals(1, result.getIntExtra("resultCodeType", 0));
        assertEquals("https://example.com/live", new Gson().fromJson(result.getStringExtra("rawResult"), Result.class).getText());
    }
}
