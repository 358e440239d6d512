/*
 * Maps an ML Kit barcode format constant to the zxing BarcodeFormat of the same kind. It also
 * holds a MAC address string as static state that other code sets and reads.
 */
package app.core;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;

public final class BitmapUtil {
    /** The device's Wi-Fi MAC address, read once by PurchaseVerifier. */
    public static String macAddress;

    /** The zxing format of an ML Kit barcode format; QR_CODE for any format zxing lacks. */
    public static BarcodeFormat toBarcodeFormat(int format) {
        // FORMAT_QR_CODE has no case of its own and reaches QR_CODE through the default, as does
        // any value not listed, such as an unknown format.
        switch (format) {
            case Barcode.FORMAT_CODE_128: return BarcodeFormat.CODE_128;
            case Barcode.FORMAT_CODE_39: return BarcodeFormat.CODE_39;
            case Barcode.FORMAT_CODE_93: return BarcodeFormat.CODE_93;
            case Barcode.FORMAT_CODABAR: return BarcodeFormat.CODABAR;
            case Barcode.FORMAT_DATA_MATRIX: return BarcodeFormat.DATA_MATRIX;
            case Barcode.FORMAT_EAN_13: return BarcodeFormat.EAN_13;
            case Barcode.FORMAT_EAN_8: return BarcodeFormat.EAN_8;
            case Barcode.FORMAT_ITF: return BarcodeFormat.ITF;
            case Barcode.FORMAT_UPC_A: return BarcodeFormat.UPC_A;
            case Barcode.FORMAT_UPC_E: return BarcodeFormat.UPC_E;
            // zxing spells this one PDF_417, with an underscore.
            case Barcode.FORMAT_PDF417: return BarcodeFormat.PDF_417;
            case Barcode.FORMAT_AZTEC: return BarcodeFormat.AZTEC;
            default: return BarcodeFormat.QR_CODE;
        }
    }
}
