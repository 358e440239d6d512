/*
 * Decodes a barcode from one bitmap as a coroutine body. It first asks the ML Kit barcode scanner,
 * and if that finds nothing or fails, it runs the QR decoder on binarized copies at thresholds
 * 224, 192, 160 and 128 until one gives a result. The value found is returned as a ZXing Result,
 * so both paths give the caller the same type.
 */
package app.data;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.qrcode.QrBitmaps;
import app.scanner.tools.BitmapBinarizer;
import com.google.zxing.Result;

@DebugMetadata(c = "com.obsavel.qrscanner.mvvm.model.MainRepository$analyzeBitmap$2", f = "MainRepository.kt", l = {}, m = "invokeSuspend")
public final class BarcodeBitmapAnalyzer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;

    // Runs a new instance straight away, bound to the same bitmap and the given continuation, and
    // resumes it with Unit.
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new BarcodeBitmapAnalyzer(this.$bitmap, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public BarcodeBitmapAnalyzer(Bitmap bitmap, Continuation<? super BarcodeBitmapAnalyzer> continuation) {
        super(2, (Continuation) continuation);
        this.$bitmap = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BarcodeBitmapAnalyzer(this.$bitmap, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.$bitmap;
        Result result = null;
        // Try the barcode scanner first, then decode binarized copies at falling thresholds
        try (com.google.mlkit.vision.barcode.BarcodeScanner scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(new com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder().build())) {
            com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0);
            // Tasks.await blocks until scanning ends and throws on the main thread. Any exception
            // is printed by the catch below and leaves result null.
            List list = Tasks.await(scanner.process(inputImage));
            if (list.size() > 0) {
                // Only the first detected barcode is kept. Raw bytes and result points are left
                // null, and the format is mapped into the ZXing enum.
                com.google.mlkit.vision.barcode.common.Barcode barcode = (com.google.mlkit.vision.barcode.common.Barcode) list.get(0);
                result = new Result(barcode.getRawValue(), null, null, app.core.BitmapUtil.toBarcodeFormat(barcode.getFormat()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = QrBitmaps.decodeQrCode(BitmapBinarizer.toBinaryBitmap(this.$bitmap, 224));
        }
        if (result == null) {
            result = QrBitmaps.decodeQrCode(BitmapBinarizer.toBinaryBitmap(this.$bitmap, 192));
        }
        if (result == null) {
            result = QrBitmaps.decodeQrCode(BitmapBinarizer.toBinaryBitmap(this.$bitmap, 160));
        }
        // The 128 attempt is the last one, so its outcome is returned without a check.
        return result == null ? QrBitmaps.decodeQrCode(BitmapBinarizer.toBinaryBitmap(this.$bitmap, 128)) : result;
    }
}
