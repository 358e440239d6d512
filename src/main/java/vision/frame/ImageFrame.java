/*
 * Wraps a non-null image source and reports its format. The constructor needs the source to be an
 * ImageBuffer, because the cast throws ClassCastException otherwise. It calls getBoundingBox and
 * getCornerPoints once without keeping their results.
 */
package vision.frame;

import android.graphics.Matrix;

import buffer.ImageBuffer;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import source.ImageSource;

public class ImageFrame {
    public final ImageSource image;

    @KeepForSdk
    public ImageFrame(ImageSource image, Matrix matrix) {
        ImageSource checkedImage = Preconditions.checkNotNull(image);
        this.image = checkedImage;
        ImageBuffer buffer = (ImageBuffer) checkedImage;
        buffer.getBoundingBox();
        buffer.getCornerPoints();
    }

    public int getImageFormat() {
        int format = this.image.getFormat();
        // A format of 0 or above 4096 gives -1; every other value passes through unchanged, so 35
        // stays 35.
        if (format <= 4096) {
            if (format != 0) {
                return format;
            }
            return -1;
        }
        return -1;
    }
}
