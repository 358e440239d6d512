/*
 * Keeps the views of three layouts in Object-typed fields, and the constructor used records which
 * layout in variant. Variant 0 is a ConstraintLayout with a ProgressBar and text view, 2 a
 * ConstraintLayout with a RelativeLayout and TabLayout, and 3 a NestedScrollView with two
 * EditTexts. Callers must cast progressBar and messageText by variant, as getRoot does for the
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class LoadingBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final Object rootView;
   @NonNull
   public final Object progressBar;
   @NonNull
   public final Object messageText;

   public LoadingBinding(@NonNull NestedScrollView rootView, @NonNull EditText progressBar, @NonNull EditText messageText) {
      this.variant = 3;
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.messageText = messageText;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Variants 0 and 2 resolve through getConstraintRoot, and 3 casts straight to
      // NestedScrollView; case 1 and the default go through getLinearRoot.
      switch(this.variant) {
         case 0:
            return this.getConstraintRoot();
         case 1:
            return this.getLinearRoot();
         case 2:
            return this.getConstraintRoot();
         case 3:
            return (NestedScrollView)this.rootView;
         default:
            return this.getLinearRoot();
      }
   }

   @NonNull
   public LinearLayout getLinearRoot() {
      // Both paths cast rootView to LinearLayout, and none of the three constructors here stores a
      // LinearLayout, so on their instances the cast throws ClassCastException.
      switch(this.variant) {
         case 1:
            return (LinearLayout)this.rootView;
         default:
            return (LinearLayout)this.rootView;
      }
   }

   @NonNull
   public ConstraintLayout getConstraintRoot() {
      // Casts rootView to ConstraintLayout on every path; this works for variants 0 and 2, while a
      // variant 3 root, a NestedScrollView, makes the cast throw.
      switch(this.variant) {
         case 0:
            return (ConstraintLayout)this.rootView;
         default:
            return (ConstraintLayout)this.rootView;
      }
   }

   public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView messageText) {
      this.variant = 0;
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.messageText = messageText;
   }

   public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout progressBar, @NonNull TabLayout messageText) {
      this.variant = 2;
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.messageText = messageText;
   }
}
