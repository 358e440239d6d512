/*
 * Binds two layouts that share a ConstraintLayout root, a back ImageButton, a RelativeLayout
 * header and a title text, and keeps the rest in eight Object slots whose types depend on variant.
 * Variant 0 fills them with an ImageButton, six LinearLayout rows and a RelativeLayout. Variant 1
 * fills them with an ImageView and bold, medium and regular text views. getRoot returns the root
 * for both.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoBoldTextView;
import com.obsavel.qrscanner.widget.RobotoMediumTextView;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

public final class SettingsBinding implements ViewBinding {
   // Identifies which of the shared layouts this binding was created for.
   public final int variant;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageButton backButton;
   /**
    * ImageButton for variant 0 and ImageView for variant 1; check variant before casting this or
    * any later item.
    */
   @NonNull
   public final Object firstItem;
   @NonNull
   public final Object secondItem;
   @NonNull
   public final Object thirdItem;
   @NonNull
   public final Object fourthItem;
   @NonNull
   public final Object fifthItem;
   @NonNull
   public final Object sixthItem;
   @NonNull
   public final Object seventhItem;
   /**
    * Held with a fixed type in both variants, unlike the Object items.
    */
   @NonNull
   public final RelativeLayout headerBar;
   @NonNull
   public final Object eighthItem;
   @NonNull
   public final RobotoRegularTextView titleText;

   /**
    * Variant 0: secondItem through seventhItem take six LinearLayouts and eighthItem a
    * RelativeLayout. Many parameters share a type, so argument order alone decides which view
    * lands in which slot.
    */
   public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton, @NonNull ImageButton firstItem, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout secondItem, @NonNull LinearLayout thirdItem, @NonNull LinearLayout fourthItem, @NonNull LinearLayout fifthItem, @NonNull LinearLayout sixthItem, @NonNull LinearLayout seventhItem, @NonNull RelativeLayout headerBar, @NonNull RelativeLayout eighthItem, @NonNull RobotoRegularTextView titleText) {
      this.variant = 0;
      this.rootView = rootView;
      this.backButton = backButton;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.fifthItem = fifthItem;
      this.sixthItem = sixthItem;
      this.seventhItem = seventhItem;
      this.headerBar = headerBar;
      this.eighthItem = eighthItem;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Both cases call getLayoutRoot, which returns rootView, so the two variants share one root
      // path.
      switch(this.variant) {
         case 0:
            return this.getLayoutRoot();
         default:
            return this.getLayoutRoot();
      }
   }

   @NonNull
   public ConstraintLayout getLayoutRoot() {
      switch(this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.rootView;
      }
   }

   /**
    * Variant 1: headerBar comes second and titleText seventh among the parameters, and eighthItem
    * is a bold text view like secondItem to fourthItem.
    */
   public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout headerBar, @NonNull ImageButton backButton, @NonNull ImageView firstItem, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull RobotoRegularTextView titleText, @NonNull RobotoBoldTextView secondItem, @NonNull RobotoBoldTextView thirdItem, @NonNull RobotoBoldTextView fourthItem, @NonNull RobotoMediumTextView fifthItem, @NonNull RobotoRegularTextView sixthItem, @NonNull RobotoRegularTextView seventhItem, @NonNull RobotoBoldTextView eighthItem) {
      this.variant = 1;
      this.rootView = rootView;
      this.headerBar = headerBar;
      this.backButton = backButton;
      this.firstItem = firstItem;
      this.titleText = titleText;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.fifthItem = fifthItem;
      this.sixthItem = sixthItem;
      this.seventhItem = seventhItem;
      this.eighthItem = eighthItem;
   }
}
