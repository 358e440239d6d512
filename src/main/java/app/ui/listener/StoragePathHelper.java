/*
 * Appends the absolute path of the external storage root directory to the given builder.
 */
package app.ui.listener;

import android.os.Environment;

public final class StoragePathHelper {
	public static void appendStoragePath(StringBuilder builder) {
		builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
	}
}
