/*
 * Binds a single custom text view inside a ConstraintLayout root, with both views passed
 * ready-made to the constructor.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class TextItemBinding implements ViewBinding {
   @NonNull
   public final RobotoRegularTextView textView;
   @NonNull
   public final ConstraintLayout rootView;

   public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Hands the ConstraintLayout root back as the View the ViewBinding contract requires.
      return this.rootView;
   }
}
