/*
 * Holds typed references for a screen built from a ConstraintLayout root with two image buttons,
 * an included preview binding, a TabLayout and a NoScrollViewPager. Callers construct it directly
 * and choose the variant. getRoot passes through getContainer, which returns rootView for each
 * variant.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.view.NoScrollViewPager;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class HomeBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageButton firstButton;
   @NonNull
   public final ImageButton secondButton;
   /**
    * A nested binding for an included layout rather than a View; its views are reached through
    * that binding.
    */
   @NonNull
   public final IncludedCodePreviewBinding toolbar;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final NoScrollViewPager viewPager;

   public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull IncludedCodePreviewBinding toolbar, @NonNull RelativeLayout titleBar, @NonNull TabLayout tabLayout, @NonNull RobotoRegularTextView titleText, @NonNull NoScrollViewPager viewPager, int variant) {
      this.variant = variant;
      // All three branches, for variant 1, variant 2 and any other value, store the same six
      // views, so the variant value affects only what variant records.
      if (variant != 1) {
         if (variant != 2) {
            this.rootView = rootView;
            this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.toolbar = toolbar;
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
            return;
         }
         this.rootView = rootView;
         this.firstButton = firstButton;
         this.secondButton = secondButton;
         this.toolbar = toolbar;
         this.tabLayout = tabLayout;
         this.viewPager = viewPager;
         return;
      }
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.toolbar = toolbar;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Cases 0 and 1 and the default all call getContainer, so getRoot returns the
      // ConstraintLayout root for any variant.
      switch(this.variant) {
         case 0:
            return this.getContainer();
         case 1:
            return this.getContainer();
         default:
            return this.getContainer();
      }
   }

   @NonNull
   public ConstraintLayout getContainer() {
      // Returns rootView on every path, giving callers the ConstraintLayout type that getRoot
      // hides behind View.
      switch(this.variant) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}
