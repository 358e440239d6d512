/*
 * Reads and writes single values in the private "scanner_info" SharedPreferences file, with one
 * helper per type and direction. With a null Context every read returns a fixed fallback (false,
 * 0, 0.0f or null) and ignores any supplied default, and every write does nothing. Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background.
 */
package app.scanner.tools;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScannerPrefs {
    public static final boolean getBoolean2(@Nullable Context context, @NotNull String key, boolean defaultValue) {
        if (context != null) {
            return context.getSharedPreferences("scanner_info", 0).getBoolean(key, defaultValue);
        }
        return false;
    }

    // Bit 4 of the mask replaces the given default with false
    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue, int mask) {
        // Other bits are ignored: mask 5 still forces false, while mask 2 keeps the caller's
        // default.
        if ((mask & 4) != 0) {
            defaultValue = false;
        }
        return getBoolean2(context, key, defaultValue);
    }

    /**
     * Always passes mask 4, so a key that was never written reads as false.
     */
    public static final boolean getBooleanOrDefault(@Nullable Context context, @NotNull String key) {
        return getBooleanOrDefault(context, key, false, 4);
    }

    public static final float getFloat2(@Nullable Context context, @NotNull String key, float defaultValue) {
        if (context != null) {
            return context.getSharedPreferences("scanner_info", 0).getFloat(key, defaultValue);
        }
        return 0.0f;
    }

    public static final int getInt2(@Nullable Context context, @NotNull String key) {
        if (context != null) {
            return context.getSharedPreferences("scanner_info", 0).getInt(key, 0);
        }
        return 0;
    }

    /**
     * A missing key yields "" but a null context yields null, so callers must handle both an empty
     * and a null result.
     */
    @Nullable
    public static final String getString2(@Nullable Context context, @NotNull String key) {
        if (context != null) {
            return context.getSharedPreferences("scanner_info", 0).getString(key, "");
        }
        return null;
    }

    public static final void putBoolean2(@Nullable Context context, @NotNull String key, boolean value) {
        if (context != null) {
            context.getSharedPreferences("scanner_info", 0).edit().putBoolean(key, value).apply();
        }
    }

    public static final void putFloat2(@Nullable Context context, @NotNull String key, float value) {
        if (context != null) {
            context.getSharedPreferences("scanner_info", 0).edit().putFloat(key, value).apply();
        }
    }

    public static final void putInt2(@Nullable Context context, @NotNull String key, int value) {
        if (context != null) {
            context.getSharedPreferences("scanner_info", 0).edit().putInt(key, value).apply();
        }
    }

    public static final void putString2(@Nullable Context context, @NotNull String key, @NotNull String value) {
        if (context != null) {
            context.getSharedPreferences("scanner_info", 0).edit().putString(key, value).apply();
        }
    }
}
