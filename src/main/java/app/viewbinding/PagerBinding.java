/*
 * Collects the views of a paged screen: a ViewPager with a CircleIndicator, previous, next and
 * close buttons, a bottom bar, a title text and a divider, all under a ConstraintLayout root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import me.relex.circleindicator.CircleIndicator;

public final class PagerBinding implements ViewBinding {
   @NonNull
   public final CircleIndicator indicator;
   @NonNull
   public final ImageButton prevButton;
   @NonNull
   public final ImageButton nextButton;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final RelativeLayout bottomBar;
   @NonNull
   public final RobotoRegularTextView titleText;
   @NonNull
   public final View divider;
   @NonNull
   public final ViewPager viewPager;
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Arguments arrive already found and are stored as given. Several share a type, so position
    * alone decides the slot; for example, the three ImageButtons map to prev, next and close in
    * that order.
    */
   public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleIndicator indicator, @NonNull ConstraintLayout header, @NonNull ImageButton prevButton, @NonNull ImageButton nextButton, @NonNull ImageButton closeButton, @NonNull RelativeLayout topBar, @NonNull RelativeLayout bottomBar, @NonNull RelativeLayout footerBar, @NonNull RobotoRegularTextView titleText, @NonNull View divider, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.prevButton = prevButton;
      this.nextButton = nextButton;
      this.closeButton = closeButton;
      this.bottomBar = bottomBar;
      this.titleText = titleText;
      this.divider = divider;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the ConstraintLayout root as the binding's top view.
      return this.rootView;
   }
}
