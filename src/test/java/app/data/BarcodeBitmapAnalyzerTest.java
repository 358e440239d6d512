package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/** The gallery decode (as MainViewModel runs it off the main thread): ML Kit first, then binarised copies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeBitmapAnalyzerTest {
    private static Object analyze(Bitmap picture) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> new BarcodeBitmapAnalyzer(picture, null).invokeSuspend(Unit.INSTANCE)).get();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void pictureGivesItsCodeOrNothing() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("picked from the gallery", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        Result found = (Result) analyze(picture);
        assertEquals("picked from the gallery", found.getText());
        assertEquals(BarcodeFormat.QR_CODE, found.getBarcodeFormat());

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(analyze(blank));
    }
}
