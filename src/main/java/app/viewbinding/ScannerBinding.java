/*
 * Holds the views of four layouts in one class. rootView, actionButton and titleBar have fixed
 * types, while the other six fields are Object and change type with variant. Variant 0 is a tabbed
 * pager screen with an included preview binding, 1 a set of image buttons with a PosterDealView, 2
 * a SurfaceView with a CameraMaskView and three Buttons, and 3 a MaterialButton with a
 * CropImageView. getRoot yields rootView for every variant.
 */
package app.viewbinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;
import com.obsavel.qrscanner.mvvm.ui.view.CropImageView;
import com.obsavel.qrscanner.mvvm.ui.view.PosterDealView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class ScannerBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final Object secondView;
   @NonNull
   public final Object thirdView;
   @NonNull
   public final Object fourthView;
   @NonNull
   public final Object firstView;
   @NonNull
   public final Object fifthView;
   @NonNull
   public final ImageButton actionButton;
   @NonNull
   public final RelativeLayout titleBar;
   /**
    * Typed by variant: ViewPager for 0, PosterDealView for 1, SurfaceView for 2 and RelativeLayout
    * for 3; cast it only after checking variant.
    */
   @NonNull
   public final Object contentView;

   /**
    * Variant 1: firstView through fourthView are all ImageButtons, but the parameters list
    * secondView before firstView, so positional arguments must follow this order, not field order.
    */
   public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton, @NonNull ImageButton secondView, @NonNull ImageButton firstView, @NonNull ImageButton thirdView, @NonNull ImageButton fourthView, @NonNull PosterDealView contentView, @NonNull RelativeLayout titleBar, @NonNull RobotoRegularTextView fifthView) {
      this.variant = 1;
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.secondView = secondView;
      this.firstView = firstView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.contentView = contentView;
      this.titleBar = titleBar;
      this.fifthView = fifthView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Each case and the default call getRootLayout, so the result is the same ConstraintLayout
      // for every variant.
      switch(this.variant) {
         case 0:
            return this.getRootLayout();
         case 1:
            return this.getRootLayout();
         case 2:
            return this.getRootLayout();
         default:
            return this.getRootLayout();
      }
   }

   @NonNull
   public ConstraintLayout getRootLayout() {
      switch(this.variant) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         case 2:
            return this.rootView;
         default:
            return this.rootView;
      }
   }

   /**
    * Variant 3: firstView is a MaterialButton passed before actionButton, and fifthView is the
    * CropImageView.
    */
   public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstView, @NonNull ImageButton actionButton, @NonNull ImageButton secondView, @NonNull ImageButton thirdView, @NonNull ImageButton fourthView, @NonNull CropImageView fifthView, @NonNull RelativeLayout titleBar, @NonNull RelativeLayout contentView) {
      this.variant = 3;
      this.rootView = rootView;
      this.firstView = firstView;
      this.actionButton = actionButton;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.titleBar = titleBar;
      this.contentView = contentView;
   }

   /**
    * Variant 2: the three Buttons come first and map to secondView through fourthView; firstView
    * is then a nested ConstraintLayout and fifthView the CameraMaskView.
    */
   public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button secondView, @NonNull Button thirdView, @NonNull Button fourthView, @NonNull ConstraintLayout firstView, @NonNull CameraMaskView fifthView, @NonNull ImageButton actionButton, @NonNull RelativeLayout titleBar, @NonNull SurfaceView contentView) {
      this.variant = 2;
      this.rootView = rootView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.firstView = firstView;
      this.fifthView = fifthView;
      this.actionButton = actionButton;
      this.titleBar = titleBar;
      this.contentView = contentView;
   }

   /**
    * Variant 0: thirdView stores an IncludedCodePreviewBinding, not a View, so casting it to a
    * View subclass would throw ClassCastException.
    */
   public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstView, @NonNull ImageButton actionButton, @NonNull ImageButton secondView, @NonNull IncludedCodePreviewBinding thirdView, @NonNull RelativeLayout titleBar, @NonNull TabLayout fourthView, @NonNull RobotoRegularTextView fifthView, @NonNull ViewPager contentView) {
      this.variant = 0;
      this.rootView = rootView;
      this.firstView = firstView;
      this.actionButton = actionButton;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.titleBar = titleBar;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.contentView = contentView;
   }
}
