package app.core;

import com.google.zxing.BarcodeFormat;

/**
 * Shared helpers: ML Kit's barcode format bits in zxing's terms, and the cached device MAC.
 */
public final class BitmapUtil {
    /** The device MAC the purchase check reads once and keeps. */
    public static String macAddress;

    /** ML Kit's Barcode.FORMAT_* bit as zxing's BarcodeFormat; null for an unknown bit. */
    public static BarcodeFormat toBarcodeFormat(int format) {
        switch (format) {
            case 1: return BarcodeFormat.CODE_128;
            case 2: return BarcodeFormat.CODE_39;
            case 4: return BarcodeFormat.CODE_93;
            case 8: return BarcodeFormat.CODABAR;
            case 16: return BarcodeFormat.DATA_MATRIX;
            case 32: return BarcodeFormat.EAN_13;
            case 64: return BarcodeFormat.EAN_8;
            case 128: return BarcodeFormat.ITF;
            case 256: return BarcodeFormat.QR_CODE;
            case 512: return BarcodeFormat.UPC_A;
            case 1024: return BarcodeFormat.UPC_E;
            case 2048: return BarcodeFormat.PDF_417;
            case 4096: return BarcodeFormat.AZTEC;
            default: return null;
        }
    }
}
