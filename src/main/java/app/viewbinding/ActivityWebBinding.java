/*
 * Holds the views of one of two different layouts behind a single ViewBinding type, with variant
 * telling callers which constructor ran and so which fields are non-null. The root is stored as an
 * Object so either root class fits one field, and getRoot casts it back to View.
 */
package app.viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Two layouts share this class. Variant 0 is activity_web (ConstraintLayout root), variant 1 the
 * poster help dialog dialog_poster_help (LinearLayout root). Only the fields of the variant built
 * are set; the others stay null.
 */
public final class ActivityWebBinding implements ViewBinding {
   /**
    * Check this before reading a variant field. 0 means iBtnBack, tvMyBarTitle and wv are set, and
    * 1 means only hintText is.
    */
   public final int variant;
   @NonNull
   public final Object rootView;

   // Variant 0
   public final ImageButton iBtnBack;
   public final RobotoRegularTextView tvMyBarTitle;
   public final WebView wv;

   // Variant 1
   public final RobotoRegularTextView hintText;

   public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnBack, @NonNull RelativeLayout rlMyBar, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull WebView wv) {
      this.variant = 0;
      this.rootView = rootView;
      this.iBtnBack = iBtnBack;
      this.tvMyBarTitle = tvMyBarTitle;
      this.wv = wv;
      this.hintText = null;
   }

   /**
    * Of the help dialog's views only tvPosterHelpDes is kept, as hintText. The indicator, close
    * button and pager are not reachable through this binding.
    */
   public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator cIndicator, @NonNull ImageButton iBtnPosterHelpClose, @NonNull RobotoRegularTextView tvPosterHelpDes, @NonNull ViewPager vpPosterHelp) {
      this.variant = 1;
      this.rootView = rootView;
      this.iBtnBack = null;
      this.tvMyBarTitle = null;
      this.wv = null;
      this.hintText = tvPosterHelpDes;
   }

   /**
    * Both constructors store a View subclass in rootView, so this cast holds for every instance
    * these constructors build.
    */
   @Override
   @NonNull
   public View getRoot() {
      return (View) this.rootView;
   }
}
