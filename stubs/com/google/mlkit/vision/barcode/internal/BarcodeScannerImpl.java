// Stand-in for ML Kit's BarcodeScannerImpl: decodes the image's pixels with zxing core.
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScannerImpl implements BarcodeScanner {
    /** zxing formats in the order of ML Kit's format bits 1, 2, 4, ... 4096. */
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public BarcodeScannerImpl() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(FORMATS));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** Decodes at once; the task holds the barcode found (at most one), or none. */
    @Override
    public Task<List<Barcode>> process(InputImage image) {
        // The image is decoded on the calling thread, and the returned task has already completed.
        // Only the first barcode zxing finds is reported, and calls still decode after close. ML
        // Kit's scanner instead works in the background, can report every barcode in the image,
        // and fails once closed.
        try {
            LuminanceSource source = luminance(image);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            Result result = null;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException hybridMissed) {
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                } catch (ReaderException histogramMissed) {
                    // no barcode in the image
                } finally {
                    reader.reset();
                }
            }
            if (result == null) return Tasks.forResult(Collections.<Barcode>emptyList());
            return Tasks.forResult(Collections.singletonList(toBarcode(result)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Holds nothing to release: each process call makes its own reader. */
    @Override
    public void close() {
    }

    /** The image's luminance, turned upright by its rotation. */
    private static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luma;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            luma = new RGBLuminanceSource(width, height, pixels).getMatrix();
        } else {
            // NV21 and YV12 both start with the full-size Y plane.
            ByteBuffer buffer = image.getByteBuffer().duplicate();
            buffer.rewind();
            luma = new byte[width * height];
            buffer.get(luma);
        }
        int rotation = image.getRotationDegrees();
        byte[] upright = rotate(luma, width, height, rotation);
        if (rotation == 90 || rotation == 270) {
            int swap = width;
            width = height;
            height = swap;
        }
        return new PlanarYUVLuminanceSource(upright, width, height, 0, 0, width, height, false);
    }

    /** Turns a width x height plane clockwise by the given degrees. */
    static byte[] rotate(byte[] src, int width, int height, int degrees) {
        if (degrees == 0) return src;
        byte[] dst = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = src[y * width + x];
                if (degrees == 90) {
                    dst[x * height + (height - 1 - y)] = value;
                } else if (degrees == 180) {
                    dst[(height - 1 - y) * width + (width - 1 - x)] = value;
                } else {
                    dst[(width - 1 - x) * height + y] = value;
                }
            }
        }
        return dst;
    }

    private static Barcode toBarcode(Result result) {
        int format = Barcode.FORMAT_UNKNOWN;
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i] == result.getBarcodeFormat()) format = 1 << i;
        }
        return new Barcode(result.getText(), format);
    }
}
