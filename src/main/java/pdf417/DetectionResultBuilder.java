/*
 * Collects per-column codeword data for a region and prunes entries in a row-indicator column
 * whose row numbers do not fit the sequence. The column count comes from the layout's b field, and
 * the columns array gets two extra slots, which toString reads as the outer columns. matchCodeword
 * is a static helper that keeps a running count of codewords it could not match to a row.
 * removeOutliers edits a column's codeword array in place.
 */
package pdf417;

import androidx.appcompat.widget.p_2;

import com.google.zxing.ResultPoint;

import java.util.Formatter;

public final class DetectionResultBuilder {
    public final android.support.v4.media.session.b_2 codewordLayout;
    public final int columnCount;
    public BoundingBox boundingBox;
    public final p_2[] columns;

    public DetectionResultBuilder(android.support.v4.media.session.b_2 codewordLayout, BoundingBox boundingBox) {
        this.codewordLayout = codewordLayout;
        this.columnCount = codewordLayout.b;
        this.boundingBox = boundingBox;
        // Slots 0 and columnCount + 1 lie outside the columnCount inner slots, so the array holds
        // columnCount + 2 entries.
        this.columns = new p_2[this.columnCount + 2];
    }

    /**
     * Returns 0 and sets f to rowNumber when the codeword's d field equals (rowNumber % 3) * 3. It
     * returns unmatchedCount unchanged when a() is true and otherwise adds one. For rowNumber 7
     * the expected d is 3, and a rowNumber of -1 never matches.
     */
    public static int matchCodeword(int rowNumber, int unmatchedCount, android.support.v4.media.session.b_2 codeword) {
        if (codeword.a()) {
            return unmatchedCount;
        }
        if (rowNumber != -1 && codeword.d == (rowNumber % 3) * 3) {
            codeword.f = rowNumber;
            return 0;
        }
        return unmatchedCount + 1;
    }

    public final void removeOutliers(p_2 column) {
        if (column == null) {
            return;
        }
        DetectionResultRowIndicatorColumn rowIndicatorColumn = (DetectionResultRowIndicatorColumn) column;
        android.support.v4.media.session.b_2 layout = this.codewordLayout;
        // The cast shares the column's own array, so every null written below also removes that
        // entry from the column.
        android.support.v4.media.session.b_2[] codewords = (android.support.v4.media.session.b_2[]) rowIndicatorColumn.e;
        // b() is called on each non-null entry before adjustRowNumbers sees the array.
        for (android.support.v4.media.session.b_2 codeword : codewords) {
            if (codeword != null) {
                codeword.b();
            }
        }
        rowIndicatorColumn.adjustRowNumbers(codewords, layout);
        BoundingBox boundingBox = (BoundingBox) rowIndicatorColumn.d;
        ResultPoint top = rowIndicatorColumn.isLeft ? boundingBox.topLeft : boundingBox.topRight;
        ResultPoint bottom = rowIndicatorColumn.isLeft ? boundingBox.bottomLeft : boundingBox.bottomRight;
        // Only indices from the top corner's row up to, but not including, the bottom corner's row
        // are checked. The corners come from the left or the right side to match the column.
        int firstRow = rowIndicatorColumn.codewordIndexForY((int) top.y);
        int lastRow = rowIndicatorColumn.codewordIndexForY((int) bottom.y);
        int barcodeRow = -1;
        int currentRowHeight = 0;
        int maxRowHeight = 1;
        for (int codewordsRow = firstRow; codewordsRow < lastRow; codewordsRow++) {
            if (codewords[codewordsRow] != null) {
                android.support.v4.media.session.b_2 codeword = codewords[codewordsRow];
                int rowNumber = codeword.f;
                // barcodeRow starts at -1, so a first entry with f = 0 gives a difference of 1 and
                // is accepted as the start of the sequence.
                int rowDifference = rowNumber - barcodeRow;
                if (rowDifference == 0) {
                    currentRowHeight++;
                } else {
                    if (rowDifference == 1) {
                        barcodeRow = codeword.f;
                        // The height of the row just finished is folded into maxRowHeight before
                        // the count restarts at 1.
                        maxRowHeight = Math.max(maxRowHeight, currentRowHeight);
                    } else if (rowDifference < 0 || rowNumber >= layout.f || rowDifference > codewordsRow) {
                        codewords[codewordsRow] = null;
                        continue;
                    } else {
                        if (maxRowHeight > 2) {
                            // A gap of several rows widens the search window by the tallest row
                            // seen. For example, with maxRowHeight 5 a gap of 3 becomes 9, and an
                            // entry at index 30 is dropped if any of indices 29 down to 21 holds a
                            // codeword.
                            rowDifference *= maxRowHeight - 2;
                        }
                        // A window that reaches index 0 or beyond counts as a close neighbour at
                        // once.
                        boolean closePreviousFound = rowDifference >= codewordsRow;
                        for (int step = 1; step <= rowDifference && !closePreviousFound; step++) {
                            closePreviousFound = codewords[codewordsRow - step] != null;
                        }
                        if (closePreviousFound) {
                            codewords[codewordsRow] = null;
                            continue;
                        }
                        barcodeRow = codeword.f;
                    }
                    currentRowHeight = 1;
                }
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        p_2[] resultColumns = this.columns;
        p_2 firstColumn = resultColumns[0];
        if (firstColumn == null) {
            firstColumn = resultColumns[this.columnCount + 1];
        }
        try (Formatter formatter = new Formatter()) {
            // The row count comes from the first outer column, or from the last one when the first
            // slot is empty.
            for (int i = 0; i < ((android.support.v4.media.session.b_2[]) firstColumn.e).length; i++) {
                formatter.format("CW %3d:", Integer.valueOf(i));
                for (int columnIndex = 0; columnIndex < this.columnCount + 2; columnIndex++) {
                    if (this.columns[columnIndex] == null) {
                        formatter.format("    |   ", new Object[0]);
                    } else {
                        android.support.v4.media.session.b_2 codeword = ((android.support.v4.media.session.b_2[]) this.columns[columnIndex].e)[i];
                        if (codeword == null) {
                            formatter.format("    |   ", new Object[0]);
                        } else {
                            // Each filled cell prints f and then e, so index 5 holding f 2 and e
                            // 117 gives a line starting "CW   5:   2|117".
                            formatter.format(" %3d|%3d", Integer.valueOf(codeword.f), Integer.valueOf(codeword.e));
                        }
                    }
                }
                formatter.format("%n", new Object[0]);
            }
            return formatter.toString();
        }
    }
}
