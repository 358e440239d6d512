/*
 * Stores scanner frame geometry, text, colors, camera options, decoding limits and preview size,
 * with no logic of its own. Every field is public, so values can be read directly or through the
 * getters, which return the stored field unchanged. Colors default to black except the white
 * background. A few sizes and delays have nonzero defaults; the remaining numbers start at zero,
 * the strings at null and the format list empty.
 */
package app.qrcode;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class CaptureSettings {

    public int cornerWidth;

    public int cornerLength;
    public int frameWidth;
    public int frameHeight;
    public int frameLeft;
    public int frameTop;

    /**
     * Returns the live list, not a copy, so callers that add to it change these settings.
     */
    public List<Integer> getSupportedFormats() {
        return supportedFormats;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getFrameTop() {
        return frameTop;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /**
     * Read through getRotationDegrees; stays 0 unless a caller assigns it.
     */
    public int rotationDegrees = 0;

    public int getStatusTop() {
        return statusTop;
    }

    public int getTextSize() {
        return textSize;
    }

    public int statusTop;
    public int statusColor = Color.BLACK;
    public String statusText;
    public String colorEffect;
    public String focusMode;
    /**
     * sceneMode and antibanding are ints defaulting to 0, while focusMode and colorEffect are
     * strings that stay null until set.
     */
    public int sceneMode = 0;
    public int antibanding = 0;
    public String flashLabel;
    public String hintText;
    public int textColor = Color.BLACK;
    public int textSize = 22;
    public int padding = 7;
    public int lineSpacing = 12;
    public int borderColor = Color.BLACK;
    public int laserColor = Color.BLACK;
    public int maskColor = Color.BLACK;
    public int cornerRadius = 4;
    public int maxPictureSize;
    public int refreshDelay = 20;
    /**
     * Read through getMaxDecodeMillis; 600 unless overwritten.
     */
    public int maxDecodeMillis = 600;
    public int focusAreaStep;

    public int getLaserColor() {
        return laserColor;
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public int jpegQuality;

    public int backgroundColor = Color.WHITE;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getMaxDecodeMillis() {
        return maxDecodeMillis;
    }

    public int getPadding() {
        return padding;
    }

    public int getMaxPictureSize() {
        return maxPictureSize;
    }

    /**
     * Starts as an empty list rather than null, so callers can iterate or add without a null
     * check.
     */
    public List<Integer> supportedFormats = new ArrayList<>();
    public String title;
    public int gridAlpha;

    public int getMaskColor() {
        return maskColor;
    }

    public int getAntibanding() {
        return antibanding;
    }

    public String getFocusMode() {
        return focusMode;
    }

    public int zoomLevel;

    public int exposureOffset;
    public int focusAreaSize;
    public int timeoutSeconds;


    public int getLineSpacing() {
        return lineSpacing;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public String getHintText() {
        return hintText;
    }

    public int previewWidth;
    public int gridColor;
    public int previewHeight;

    public int getStatusColor() {
        return statusColor;
    }

    public int getFrameLeft() {
        return frameLeft;
    }

    public int getFrameHeight() {
        return frameHeight;
    }


    public int getFrameWidth() {
        return frameWidth;
    }

}
