/*
 * Drives each beautify editor screen under Robolectric with native graphics. A bean carrying the
 * content and two pixel sizes goes into the launch intent as JSON, the screen is built, and the
 * test waits for the view model's first preview before choosing options. Options are chosen by
 * calling an option list's adapter click listener directly. `choice` redraws the bean through
 * QrBitmaps before and after each option to prove the picture changed, and decoding the drawn code
 * checks that it still reads back. The last test opens the beautify screen by route, hands an
 * editor's result back through onNewIntent, and then clears it.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

import app.adapter.BeautifyOptionAdapter;
import app.qrcode.CaptureSettings;
import app.qrcode.QrBitmaps;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifyEditorsTest {
    /**
     * Read at field initialisation, after the runner has set up the application; every helper uses
     * it for resources and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a launch intent for any editor screen. It sets colorEffect to the content and sets
     * maxDecodeMillis and maxPictureSize to the pixel sizes of dp_180 and dp_15, so they follow
     * the test density. The bean is serialised by Gson under "beautifyCodeBean", the same extra
     * the poster test parses back.
     */
    private Intent editor(Class<? extends Activity> screen) {
        CaptureSettings bean = new CaptureSettings();
        bean.colorEffect = "https://example.com/editor";
        bean.maxDecodeMillis = app.getResources().getDimensionPixelSize(R.dimen.dp_180);
        bean.maxPictureSize = app.getResources().getDimensionPixelSize(R.dimen.dp_15);
        return new Intent(app, screen).putExtra("beautifyCodeBean", new Gson().toJson(bean));
    }

    /** Lets the view model's drawing finish and its result reach the main thread. */
    private static Bitmap await(Supplier<Bitmap> preview, Bitmap old) throws InterruptedException {
        // Polls for up to 60 s of wall time because the drawing finishes off the main thread. Each
        // pass idles the paused main looper so posted results land, then accepts only a non-null
        // bitmap that is a different object from old. Passing null accepts the first preview;
        // passing the current one waits for a redraw.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap now = preview.get();
            if (now != null && now != old) return now;
            Thread.sleep(10);
        }
        // A timeout fails as an assertion instead of handing back a stale or null bitmap.
        throw new AssertionError("no new preview");
    }

    /**
     * Simulates a tap without laying out the list by invoking the adapter's public
     * itemClickListener with the position. The cast throws if the list holds another adapter type.
     */
    private static void choose(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        BeautifyOptionAdapter adapter = (BeautifyOptionAdapter) list.getAdapter();
        adapter.itemClickListener.onItemClick(position, list);
    }

    /**
     * Renders in two stages, the base code bitmap and then logo and label drawn onto it, so an
     * edit that touches either stage shows in the result.
     */
    private Bitmap draw(CaptureSettings bean) {
        return QrBitmaps.addLogoAndLabel(app, bean, QrBitmaps.createQrBitmap(app, bean));
    }

    /** The choice, checked on the picture drawn from the edited bean. */
    private Bitmap choice(Supplier<CaptureSettings> bean, Runnable choice) {
        // Reads the bean field through the supplier at each draw rather than holding one
        // reference, so a replaced bean object is also seen. sameAs compares pixels, so the
        // assertion fails when the option leaves the picture unchanged; the edited picture is
        // returned for decoding.
        Bitmap before = draw(bean.get());
        choice.run();
        Bitmap after = draw(bean.get());
        assertFalse(before.sameAs(after));
        return after;
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start and resume and makes the activity visible, so views and the
        // view model are live when this returns.
        return Robolectric.buildActivity(screen, editor(screen)).setup().get();
    }

    @Test
    public void colourEditorForegroundAndBackground() throws Exception {
        // The gradient option at position 2 must set antibanding to 1 and keep the code decodable;
        // background colour 3 must leave rotationDegrees at 0.
        BeautifyCodeColourActivity colour = open(BeautifyCodeColourActivity.class);
        await(() -> colour.bitmap, null);
        Bitmap gradient = choice(() -> colour.beautifyCodeBean, () -> choose(colour, R.id.rvBeautifyCodeForegroundGradient, 2));
        assertEquals(1, colour.beautifyCodeBean.antibanding);
        assertEquals("https://example.com/editor", QrBitmaps.decodeQrCode(gradient).getText());
        choice(() -> colour.beautifyCodeBean, () -> choose(colour, R.id.rvBeautifyCodeBackgroundColour, 3));
        assertEquals(0, colour.beautifyCodeBean.rotationDegrees);
    }

    @Test
    public void colourEditorRefusesForegroundOverEmojiDotsWithFunEyes() throws Exception {
        BeautifyCodeColourActivity colour = open(BeautifyCodeColourActivity.class);
        await(() -> colour.bitmap, null);
        // With padding 9 and cornerRadius 6 already on the bean, the same gradient option as above
        // is refused, so antibanding stays 0.
        colour.beautifyCodeBean.padding = 9;
        colour.beautifyCodeBean.cornerRadius = 6;
        choose(colour, R.id.rvBeautifyCodeForegroundGradient, 2);
        assertEquals(0, colour.beautifyCodeBean.antibanding);
    }

    @Test
    public void dropEditorLiquefiedDotsAndFunEyes() throws Exception {
        BeautifyCodeDropActivity drop = open(BeautifyCodeDropActivity.class);
        await(() -> drop.previewBitmap, null);
        // Liquefy option 0 sets textSize to 23. Eye option 1 sets padding to 9, the value that
        // makes the colour editor refuse its gradient.
        choice(() -> drop.beautifyCodeBean, () -> choose(drop, R.id.rvBeautifyCodeDropLiquefy, 0));
        assertEquals(23, drop.beautifyCodeBean.textSize);
        choice(() -> drop.beautifyCodeBean, () -> choose(drop, R.id.rvBeautifyCodeEyeEmoji, 1));
        assertEquals(9, drop.beautifyCodeBean.padding);
    }

    @Test
    public void iconEditorPresetLogoAndText() throws Exception {
        BeautifyCodeIconActivity icon = open(BeautifyCodeIconActivity.class);
        // This screen's first preview arrives in logoBitmap, not bitmap or previewBitmap.
        await(() -> icon.logoBitmap, null);
        Bitmap logo = choice(() -> icon.beautifyCodeBean, () -> choose(icon, R.id.rvBeautifyCodeIconNor, 2));
        assertEquals("https://example.com/editor", QrBitmaps.decodeQrCode(logo).getText());
        // setText on the field must by itself change the drawing and set lineSpacing to 13.
        choice(() -> icon.beautifyCodeBean, () -> ((android.widget.EditText) icon.findViewById(R.id.etBeautifyCodeIconText)).setText("QR"));
        assertEquals(13, icon.beautifyCodeBean.lineSpacing);
    }

    @Test
    public void borderEditorCaptionAndFrame() throws Exception {
        BeautifyCodeBorderActivity border = open(BeautifyCodeBorderActivity.class);
        await(() -> border.previewBitmap, null);
        choice(() -> border.beautifyCodeBean, () -> ((android.widget.EditText) border.findViewById(R.id.etBeautifyCodeBorderText)).setText("Scan me"));
        choice(() -> border.beautifyCodeBean, () -> choose(border, R.id.rvBeautifyCodeBorder, 1));
        // The caption typed before the frame choice must survive as a non-null title.
        assertNotNull(border.beautifyCodeBean.title);
        // every frame keeps the code readable
        for (int frame = 1; frame <= 8; frame++) {
            // Each choice redraws the bean directly; the message names the frame whose drawing
            // fails to decode to the content.
            choose(border, R.id.rvBeautifyCodeBorder, frame);
            assertEquals("frame " + frame, "https://example.com/editor", QrBitmaps.decodeQrCode(draw(border.beautifyCodeBean)).getText());
        }
    }

    @Test
    public void moduleEditorHotTemplate() throws Exception {
        BeautifyCodeModuleActivity module = open(BeautifyCodeModuleActivity.class);
        await(() -> module.previewBitmap, null);
        // choice alone is the check: template 1 must change the picture.
        choice(() -> module.beautifyCodeBean, () -> choose(module, R.id.rvBeautifyCodeModule, 1));
    }

    @Test
    public void posterEditorRestoresPresetShowsHelpAndClears() {
        // Parses editor()'s JSON back into a bean, then sets refreshDelay to 20 and exposureOffset
        // to a drawable resource id before relaunching with the edited JSON.
        CaptureSettings bean = new Gson().fromJson(editor(BeautifyCodePosterActivity.class).getStringExtra("beautifyCodeBean"), CaptureSettings.class);
        bean.refreshDelay = 20;
        bean.exposureOffset = R.drawable.bg_material_post_1;
        Intent intent = new Intent(app, BeautifyCodePosterActivity.class).putExtra("beautifyCodeBean", new Gson().toJson(bean));
        BeautifyCodePosterActivity poster = Robolectric.buildActivity(BeautifyCodePosterActivity.class, intent).setup().get();
        com.obsavel.qrscanner.mvvm.ui.view.PosterDealView view = poster.findViewById(R.id.pVBeautifyCodePost);
        // Advances the main looper clock by 300 ms so that delayed posts, not only ready ones, run
        // before backgroundBitmap is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNotNull(view.backgroundBitmap);

        poster.findViewById(R.id.iBtnHelp).performClick();
        // Robolectric records the latest shown dialog, so the help button's dialog is found
        // without searching the window.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        poster.findViewById(R.id.iBtnBeautifyCodePostClear).performClick();
        // Clear must zero exposureOffset and drop the view's background bitmap.
        assertEquals(0, poster.beautifyCodeBean.exposureOffset);
        assertEquals(null, view.backgroundBitmap);
        // the code's frame keeps a size that can be dragged and resized
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets work posted by clear finish before the crop rectangle's size is read.
        assertTrue(view.cropRect.width() > 0 && view.cropRect.height() > 0);
    }

    /** An editor's complete hands its bean back to the beautify screen, which redraws; clear goes back to the defaults. */
    @Test
    public void anEditorsChoiceShowsOnTheBeautifyScreenAndClearResetsIt() throws Exception {
        // ARouter's start is recorded by Robolectric, and that recorded intent builds the beautify
        // screen with the routed content.
        ARouter.getInstance().build("/app/BeautifyCodeActivity").withString("contentStr", "https://example.com/editor").navigation();
        BeautifyCodeActivity main = Robolectric.buildActivity(BeautifyCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // plain is an immutable ARGB_8888 copy, so later comparisons do not depend on the screen's
        // own bitmap object.
        Bitmap first = await(() -> main.codeBitmap, null), plain = first.copy(Bitmap.Config.ARGB_8888, false);
        BeautifyCodeColourActivity colour = open(BeautifyCodeColourActivity.class);
        await(() -> colour.bitmap, null);
        choose(colour, R.id.rvBeautifyCodeForegroundGradient, 2);
        colour.findViewById(R.id.iBtnComplete).performClick();
        // Complete records a start carrying the edited bean; the test delivers it to the
        // already-built beautify screen through onNewIntent.
        main.onNewIntent(shadowOf(app).getNextStartedActivity());
        // Passing first waits for a redraw instead of accepting the old preview.
        Bitmap edited = await(() -> main.codeBitmap, first);
        assertFalse(plain.sameAs(edited));
        main.findViewById(R.id.lLBeautifyCodeClear).performClick();
        // Clear must produce a new bitmap, other than edited, whose pixels equal the original
        // plain copy.
        assertTrue(plain.sameAs(await(() -> main.codeBitmap, edited)));
    }
}
