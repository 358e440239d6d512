package app.callbacks;

/**
 * Appends the current time in milliseconds and the given suffix to the builder.
 */
public final class TimestampNameBuilder {
    /**
     * The caller's builder is changed too. "IMG_" plus "_CODE.jpg" yields IMG_<millis>_CODE.jpg.
     */
    public static String appendTimestamp(StringBuilder sb, String ext) {
        sb.append(System.currentTimeMillis());
        sb.append(ext);
        return sb.toString();
    }
}
