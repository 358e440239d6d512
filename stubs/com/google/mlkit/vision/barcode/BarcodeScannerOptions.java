// Stand-in for ML Kit BarcodeScannerOptions: the formats (ML Kit format bits) a scanner looks for.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private final int barcodeFormats;

    private BarcodeScannerOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    /** The OR of the FORMAT_ bits asked for; 0 (FORMAT_ALL_FORMATS) looks for all. */
    public final int getBarcodeFormats() {
        return barcodeFormats;
    }

    public static class Builder {
        private int barcodeFormats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int formats = format;
            if (moreFormats != null) {
                for (int more : moreFormats) formats |= more;
            }
            this.barcodeFormats = formats;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(barcodeFormats);
        }
    }
}
