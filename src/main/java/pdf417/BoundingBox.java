/*
 * Holds four corner points of a region in a BitMatrix together with the region's integer x and y
 * extents. When both corners of one side are missing, the constructor places substitutes on the
 * image edge at the other side's heights. When both sides are incomplete, it throws
 * NotFoundException. The copy constructor reuses the same matrix and point objects.
 */
package pdf417;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class BoundingBox {
    public final BitMatrix matrix;
    public final ResultPoint topLeft;
    public final ResultPoint bottomLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingBox(BitMatrix matrix, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws NotFoundException {
        boolean leftMissing = topLeft == null || bottomLeft == null;
        boolean rightMissing = topRight == null || bottomRight == null;
        if (leftMissing && rightMissing) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (leftMissing) {
            // For example, topRight (120, 40) and bottomRight (118, 300) give topLeft (0, 40) and
            // bottomLeft (0, 300).
            topLeft = new ResultPoint(0.0f, topRight.getY());
            bottomLeft = new ResultPoint(0.0f, bottomRight.getY());
        } else if (rightMissing) {
            // Substitutes sit on the last column; for a 200-pixel-wide matrix that is x = 199.
            topRight = new ResultPoint(matrix.getWidth() - 1, topLeft.getY());
            bottomRight = new ResultPoint(matrix.getWidth() - 1, bottomLeft.getY());
        }
        this.matrix = matrix;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // The int casts truncate, so left-side x values of 3.7 and 2.9 give minX 2.
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    public BoundingBox(BoundingBox boundingBox) {
        this.matrix = boundingBox.matrix;
        this.topLeft = boundingBox.topLeft;
        this.bottomLeft = boundingBox.bottomLeft;
        this.topRight = boundingBox.topRight;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }
}
