/*
 * Shares one set of Object-typed fields among three layouts, and each constructor fixes variant.
 * Variant 1 is a FrameLayout of image views with a medium-weight text. Variant 2 is a
 * NestedScrollView form with a CheckBox and EditTexts. Variant 0 is a ConstraintLayout with an
 * ImageButton, RelativeLayouts, a TabLayout and a ViewPager. Field names do not follow types
 * across variants, so check variant before any cast.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class PanelBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   /**
    * Its concrete type follows variant: ConstraintLayout for 0, FrameLayout for 1 and
    * NestedScrollView for 2.
    */
   @NonNull
   public final Object rootView;
   @NonNull
   public final Object firstView;
   @NonNull
   public final Object secondView;
   @NonNull
   public final Object thirdView;
   @NonNull
   public final Object fourthView;
   @NonNull
   public final Object titleText;
   /**
    * Despite the name, this is a ViewPager for variant 0 and a text view for 1 and 2; likewise,
    * titleText is an ImageView for variant 1.
    */
   @NonNull
   public final Object bodyText;

   public PanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstView, @NonNull ImageView secondView, @NonNull ImageView thirdView, @NonNull ImageView fourthView, @NonNull ImageView titleText, @NonNull RobotoMediumTextView bodyText) {
      this.variant = 1;
      this.rootView = rootView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.titleText = titleText;
      this.bodyText = bodyText;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Casts rootView to the class matching variant. The default serves variant 2, the only
      // remaining value the constructors set.
      switch(this.variant) {
         case 0:
            return (ConstraintLayout)this.rootView;
         case 1:
            return (FrameLayout)this.rootView;
         default:
            return (NestedScrollView)this.rootView;
      }
   }

   /**
    * Form variant: firstView is a CheckBox and the next three views are EditTexts.
    */
   public PanelBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox firstView, @NonNull EditText secondView, @NonNull EditText thirdView, @NonNull EditText fourthView, @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView bodyText) {
      this.variant = 2;
      this.rootView = rootView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.titleText = titleText;
      this.bodyText = bodyText;
   }

   public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstView, @NonNull RelativeLayout secondView, @NonNull RelativeLayout thirdView, @NonNull TabLayout fourthView, @NonNull RobotoRegularTextView titleText, @NonNull ViewPager bodyText) {
      this.variant = 0;
      this.rootView = rootView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.titleText = titleText;
      this.bodyText = bodyText;
   }
}
