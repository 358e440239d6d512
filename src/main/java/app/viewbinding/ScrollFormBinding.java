/*
 * Stores one of four layouts in eight Object-typed slots, and each constructor fixes variant to 4,
 * 0, 1 or 3. Variant 4 is a NestedScrollView holding seven EditTexts. The other three have
 * ConstraintLayout roots and mix buttons, bars, a TabLayout, a ViewPager, a RecyclerView or an
 * included binding. getRoot chooses the root cast from variant, and callers must cast every slot
 * the same way.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class ScrollFormBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final Object rootView;
   @NonNull
   public final Object firstField;
   @NonNull
   public final Object secondField;
   /**
    * Typed by variant: EditText for 4, IncludedCodePreviewBinding for 0, TabLayout for 1 and
    * ImageView for 3.
    */
   @NonNull
   public final Object tertiaryView;
   @NonNull
   public final Object fourthField;
   @NonNull
   public final Object fifthField;
   @NonNull
   public final Object sixthField;
   @NonNull
   public final Object seventhField;

   public ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull EditText firstField, @NonNull EditText secondField, @NonNull EditText tertiaryView, @NonNull EditText fourthField, @NonNull EditText fifthField, @NonNull EditText sixthField, @NonNull EditText seventhField) {
      this.variant = 4;
      this.rootView = rootView;
      this.firstField = firstField;
      this.secondField = secondField;
      this.tertiaryView = tertiaryView;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.sixthField = sixthField;
      this.seventhField = seventhField;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Variants 0 to 3 go through getLayoutRoot; only the default, reached by variant 4 among the
      // constructors here, returns the NestedScrollView.
      switch(this.variant) {
         case 0:
            return this.getLayoutRoot();
         case 1:
            return this.getLayoutRoot();
         case 2:
            return this.getLayoutRoot();
         case 3:
            return this.getLayoutRoot();
         default:
            return (NestedScrollView)this.rootView;
      }
   }

   @NonNull
   public ConstraintLayout getLayoutRoot() {
      // All paths cast to ConstraintLayout, which suits variants 0, 1 and 3; on a variant 4
      // instance the NestedScrollView root makes the cast throw ClassCastException.
      switch(this.variant) {
         case 0:
            return (ConstraintLayout)this.rootView;
         case 1:
            return (ConstraintLayout)this.rootView;
         case 2:
            return (ConstraintLayout)this.rootView;
         default:
            return (ConstraintLayout)this.rootView;
      }
   }

   /**
    * Variant 0: firstField and secondField are ImageButtons, tertiaryView is an included binding,
    * and the next three slots are RelativeLayouts.
    */
   public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstField, @NonNull ImageButton secondField, @NonNull IncludedCodePreviewBinding tertiaryView, @NonNull RelativeLayout fourthField, @NonNull RelativeLayout fifthField, @NonNull RelativeLayout sixthField, @NonNull RobotoRegularTextView seventhField) {
      this.variant = 0;
      this.rootView = rootView;
      this.firstField = firstField;
      this.secondField = secondField;
      this.tertiaryView = tertiaryView;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.sixthField = sixthField;
      this.seventhField = seventhField;
   }

   /**
    * Variant 1: parameter order differs from field order. fourthField comes second, tertiaryView
    * is the TabLayout and sixthField, the ViewPager, is passed last. Swapping the two
    * RelativeLayout arguments still compiles but exchanges the views.
    */
   public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout fourthField, @NonNull ImageButton firstField, @NonNull ImageButton secondField, @NonNull RelativeLayout fifthField, @NonNull TabLayout tertiaryView, @NonNull RobotoRegularTextView seventhField, @NonNull ViewPager sixthField) {
      this.variant = 1;
      this.rootView = rootView;
      this.fourthField = fourthField;
      this.firstField = firstField;
      this.secondField = secondField;
      this.fifthField = fifthField;
      this.tertiaryView = tertiaryView;
      this.seventhField = seventhField;
      this.sixthField = sixthField;
   }

   /**
    * Variant 3: firstField is a nested ConstraintLayout and fifthField the RecyclerView, and
    * seventhField precedes sixthField among the two text view parameters.
    */
   public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstField, @NonNull EditText secondField, @NonNull ImageView tertiaryView, @NonNull ImageView fourthField, @NonNull RecyclerView fifthField, @NonNull RobotoRegularTextView seventhField, @NonNull RobotoRegularTextView sixthField) {
      this.variant = 3;
      this.rootView = rootView;
      this.firstField = firstField;
      this.secondField = secondField;
      this.tertiaryView = tertiaryView;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.seventhField = seventhField;
      this.sixthField = sixthField;
   }
}
