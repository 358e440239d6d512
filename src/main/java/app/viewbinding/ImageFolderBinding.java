/*
 * Holds one row of the image folder list: a picture view and two text views, bound once so the row
 * can be filled without id lookups. getRoot returns the ConstraintLayout root widened to View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of item_image_category: a folder's first image, its image count and its name.
 */
public final class ImageFolderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final RobotoRegularTextView imageNum;
   /**
    * Despite its name this is a RobotoRegularTextView, not an image view. Per the class comment it
    * carries the folder's name.
    */
   @NonNull
   public final RobotoRegularTextView imageThumb;

   public ImageFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RobotoRegularTextView imageNum, @NonNull RobotoRegularTextView imageThumb) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.imageNum = imageNum;
      this.imageThumb = imageThumb;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
