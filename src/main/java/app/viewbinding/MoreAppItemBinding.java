/*
 * Holds the views of one promoted-app row so it can be filled by field: icon, name and
 * description. The download label is passed to the constructor as a plain TextView but is not
 * kept, so this binding cannot change it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of item_more_app: icon, description, download label and name of a promoted app.
 */
public final class MoreAppItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final RobotoRegularTextView descriptionText;
   @NonNull
   public final RobotoRegularTextView nameText;

   /**
    * descriptionText, downloadText and nameText sit next to each other and are all text views, so
    * swapped arguments still compile. Keep calls in this order.
    */
   public MoreAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull RobotoRegularTextView descriptionText, @NonNull TextView downloadText, @NonNull RobotoRegularTextView nameText) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.descriptionText = descriptionText;
      this.nameText = nameText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
