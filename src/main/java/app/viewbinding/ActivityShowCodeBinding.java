/*
 * Collects the views of the created-code screen, including its title bar, into final fields.
 * inflate builds activity_show_code with no parent and hands the root to bind. bind looks up each
 * of sixteen ids in order, stops at the first one that is absent and throws with its resource
 * name. If all sixteen are found, it passes them to the constructor, which stores them unchanged.
 * getRoot returns the ConstraintLayout root for the activity to show.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Binding of activity_show_code: the created code, its type and content, the jump action, share,
 * save and beautify, and the ad slot.
 */
public final class ActivityShowCodeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageButton iBtnScanner;
   @NonNull
   public final ImageButton iBtnVip;
   @NonNull
   public final ImageView ivShowCode;
   @NonNull
   public final ImageView ivShowCodeType;
   @NonNull
   public final LinearLayout lLShowCodeBeautify;
   @NonNull
   public final LinearLayout lLShowCodeSave;
   @NonNull
   public final LinearLayout lLShowCodeShare;
   @NonNull
   public final RelativeLayout rlAd;
   @NonNull
   public final RelativeLayout rlMyBar;
   @NonNull
   public final RelativeLayout rlShowCodeJump;
   @NonNull
   public final TextView tvMyBarTitle;
   @NonNull
   public final TextView tvShowCodeContent;
   @NonNull
   public final TextView tvShowCodeJump;
   @NonNull
   public final TextView tvShowCodeTime;
   @NonNull
   public final TextView tvShowCodeType;
   @NonNull
   public final TextView tvShowCodeTypeDes;

   public ActivityShowCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnScanner, @NonNull ImageButton iBtnVip, @NonNull ImageView ivShowCode, @NonNull ImageView ivShowCodeType, @NonNull LinearLayout lLShowCodeBeautify, @NonNull LinearLayout lLShowCodeSave, @NonNull LinearLayout lLShowCodeShare, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlMyBar, @NonNull RelativeLayout rlShowCodeJump, @NonNull TextView tvMyBarTitle, @NonNull TextView tvShowCodeContent, @NonNull TextView tvShowCodeJump, @NonNull TextView tvShowCodeTime, @NonNull TextView tvShowCodeType, @NonNull TextView tvShowCodeTypeDes) {
      this.rootView = rootView;
      this.iBtnScanner = iBtnScanner;
      this.iBtnVip = iBtnVip;
      this.ivShowCode = ivShowCode;
      this.ivShowCodeType = ivShowCodeType;
      this.lLShowCodeBeautify = lLShowCodeBeautify;
      this.lLShowCodeSave = lLShowCodeSave;
      this.lLShowCodeShare = lLShowCodeShare;
      this.rlAd = rlAd;
      this.rlMyBar = rlMyBar;
      this.rlShowCodeJump = rlShowCodeJump;
      this.tvMyBarTitle = tvMyBarTitle;
      this.tvShowCodeContent = tvShowCodeContent;
      this.tvShowCodeJump = tvShowCodeJump;
      this.tvShowCodeTime = tvShowCodeTime;
      this.tvShowCodeType = tvShowCodeType;
      this.tvShowCodeTypeDes = tvShowCodeTypeDes;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
      // The root comes back detached because there is no parent and attachToRoot is false.
      // Attaching it to the window is up to the caller.
      return bind(inflater.inflate(R.layout.activity_show_code, null, false));
   }

   /**
    * The root must be a ConstraintLayout. That is checked only by the cast at the end, so a wrong
    * root type surfaces as a ClassCastException after all lookups succeed.
    */
   @NonNull
   public static ActivityShowCodeBinding bind(@NonNull View rootView) {
      // This always holds the id being looked up at the moment, so the error path can report which
      // view was missing without extra bookkeeping.
      int missingViewId;
      // A break anywhere in this block abandons the partly found views and jumps to the exception.
      // Only a full run reaches the return inside it.
      missing: {
         missingViewId = R.id.iBtnScanner;
         // The search covers the descendants of rootView only. If rootView is not a ViewGroup,
         // every lookup returns null and the first id, iBtnScanner, is reported.
         ImageButton iBtnScanner = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnScanner == null) break missing;
         missingViewId = R.id.iBtnVip;
         ImageButton iBtnVip = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnVip == null) break missing;
         // Example: with ivShowCode missing, iBtnScanner and iBtnVip are found, this lookup
         // returns null, and the exception names ivShowCode. The later ids are never checked, so
         // several missing views show up one at a time.
         missingViewId = R.id.ivShowCode;
         ImageView ivShowCode = ViewBindings.findChildViewById(rootView, missingViewId);
         if (ivShowCode == null) break missing;
         missingViewId = R.id.ivShowCodeType;
         ImageView ivShowCodeType = ViewBindings.findChildViewById(rootView, missingViewId);
         if (ivShowCodeType == null) break missing;
         missingViewId = R.id.lLShowCodeBeautify;
         LinearLayout lLShowCodeBeautify = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLShowCodeBeautify == null) break missing;
         missingViewId = R.id.lLShowCodeSave;
         LinearLayout lLShowCodeSave = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLShowCodeSave == null) break missing;
         missingViewId = R.id.lLShowCodeShare;
         LinearLayout lLShowCodeShare = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLShowCodeShare == null) break missing;
         missingViewId = R.id.rlAd;
         RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rlAd == null) break missing;
         missingViewId = R.id.rlMyBar;
         RelativeLayout rlMyBar = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rlMyBar == null) break missing;
         missingViewId = R.id.rlShowCodeJump;
         RelativeLayout rlShowCodeJump = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rlShowCodeJump == null) break missing;
         missingViewId = R.id.tvMyBarTitle;
         TextView tvMyBarTitle = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvMyBarTitle == null) break missing;
         missingViewId = R.id.tvShowCodeContent;
         TextView tvShowCodeContent = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvShowCodeContent == null) break missing;
         missingViewId = R.id.tvShowCodeJump;
         TextView tvShowCodeJump = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvShowCodeJump == null) break missing;
         missingViewId = R.id.tvShowCodeTime;
         TextView tvShowCodeTime = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvShowCodeTime == null) break missing;
         missingViewId = R.id.tvShowCodeType;
         TextView tvShowCodeType = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvShowCodeType == null) break missing;
         missingViewId = R.id.tvShowCodeTypeDes;
         TextView tvShowCodeTypeDes = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvShowCodeTypeDes == null) break missing;
         // The arguments are in the constructor's order, not alphabetical order, so adding a view
         // means changing both lists in step.
         return new ActivityShowCodeBinding((ConstraintLayout) rootView, iBtnScanner, iBtnVip, ivShowCode, ivShowCodeType, lLShowCodeBeautify, lLShowCodeSave, lLShowCodeShare, rlAd, rlMyBar, rlShowCodeJump, tvMyBarTitle, tvShowCodeContent, tvShowCodeJump, tvShowCodeTime, tvShowCodeType, tvShowCodeTypeDes);
      }
      // The numeric id is turned into its readable resource name for the message. An id that is
      // not a resource would make this call throw Resources.NotFoundException.
      String missingId = rootView.getResources().getResourceName(missingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
