/*
 * A public static slot for one shared AdInstanceHolder, never created here.
 */
package ads;

public class AdInstanceHolder {
    public static AdInstanceHolder instance;
}
