/*
 * Wraps a ConstraintLayout root and its one ImageView, supplied already found by whoever builds
 * the binding.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImagePanelBinding implements ViewBinding {
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final ConstraintLayout rootView;

   public ImagePanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Gives the ConstraintLayout root to callers through the View-typed ViewBinding method.
      return this.rootView;
   }
}
