/*
 * Draws QR pictures with QrBitmaps from a CaptureSettings bean and decodes them back with ZXing.
 * It checks that the content survives drawing and that the gradient settings change the pixels.
 * NATIVE graphics mode makes Robolectric render real pixels, which both sameAs and decoding depend
 * on.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import registry.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifyCodeBeanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The bean as BeautifyCodeActivity builds it for new content. */
    static CaptureSettings defaultBean(Context context, String content) {
        // The content goes in colorEffect, and the two sizes from dp_180 and dp_15 go in
        // maxDecodeMillis and maxPictureSize.
        CaptureSettings bean = new CaptureSettings();
        bean.colorEffect = content;
        bean.maxDecodeMillis = context.getResources().getDimensionPixelSize(R.dimen.dp_180);
        bean.maxPictureSize = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        return bean;
    }

    static Bitmap draw(Context context, CaptureSettings bean) {
        // The bare code is drawn first, then the logo and label are added onto that bitmap.
        return QrBitmaps.addLogoAndLabel(context, bean, QrBitmaps.createQrBitmap(context, bean));
    }

    @Test
    public void defaultPictureDecodesToTheContent() {
        Result result = QrBitmaps.decodeQrCode(draw(context, defaultBean(context, "https://example.com/beautify")));
        assertEquals("https://example.com/beautify", result.getText());
    }

    @Test
    public void gradientForegroundChangesThePictureAndStillDecodes() {
        Bitmap plain = draw(context, defaultBean(context, "gradient"));
        CaptureSettings bean = defaultBean(context, "gradient");
        // These four fields turn on the gradient from blue to purple. The picture must differ from
        // the plain one drawn from the same content, yet still decode.
        bean.antibanding = 1;
        bean.maskColor = 0xFF1565C0;
        bean.laserColor = 0xFF6A1B9A;
        bean.frameWidth = 45;
        Bitmap gradient = draw(context, bean);
        assertFalse(plain.sameAs(gradient));
        assertEquals("gradient", QrBitmaps.decodeQrCode(gradient).getText());
    }
}
