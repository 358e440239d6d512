/*
 * Picks storage permissions by API level: the permission name to read gallery images, and a
 * write-permission request that is made only below API 30.
 */
package app.scanner.tools;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.PermissionMediator;

public final class PermissionUtils {
   @NotNull
   public static final String[] getStoragePermissions() {
      // From API 33 the media-specific READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE.
      return Build.VERSION.SDK_INT < 33 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_MEDIA_IMAGES"};
   }

   public static final void requestStoragePermission(@NotNull FragmentActivity fragment, @Nullable RequestCallback callback) {
      if (Build.VERSION.SDK_INT < 30) {
         (new PermissionMediator(fragment)).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(callback);
      } else {
         // From API 30 nothing is requested, and the callback gets true with two empty lists; a
         // null callback means nothing happens at all.
         if (callback != null) {
            callback.onResult(true, new ArrayList<>(), new ArrayList<>());
         }
      }
   }
}
