/*
 * Looks up each view of the scan-result layout once and keeps it in a final field. inflate builds
 * the layout with no parent and passes its root to bind. bind searches that root for each id in a
 * fixed order. It either returns a complete binding or throws an exception naming the first id it
 * could not find. The constructor only stores what bind found, and getRoot returns the root for
 * the screen to show.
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
 * Binding of activity_scanner_result: the scanned code's type, content and time, the jump action,
 * copy, share and beautify, and the ad slot.
 */
public final class ActivityScannerResultBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout cLScannerResultBottom;
   @NonNull
   public final ImageButton iBtnBack;
   @NonNull
   public final ImageButton iBtnVip;
   @NonNull
   public final ImageView ivScannerResultShow;
   @NonNull
   public final ImageView ivScannerResultType;
   @NonNull
   public final LinearLayout lLScannerResultBeautify;
   @NonNull
   public final LinearLayout lLScannerResultCopy;
   @NonNull
   public final LinearLayout lLScannerResultShare;
   @NonNull
   public final RelativeLayout rlAd;
   @NonNull
   public final RelativeLayout rlScannerResultJump;
   @NonNull
   public final TextView tvScannerResultContent;
   @NonNull
   public final TextView tvScannerResultJump;
   @NonNull
   public final TextView tvScannerResultShow;
   @NonNull
   public final TextView tvScannerResultTime;
   @NonNull
   public final TextView tvScannerResultType;
   @NonNull
   public final TextView tvScannerResultTypeDes;

   public ActivityScannerResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLScannerResultBottom, @NonNull ImageButton iBtnBack, @NonNull ImageButton iBtnVip, @NonNull ImageView ivScannerResultShow, @NonNull ImageView ivScannerResultType, @NonNull LinearLayout lLScannerResultBeautify, @NonNull LinearLayout lLScannerResultCopy, @NonNull LinearLayout lLScannerResultShare, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlScannerResultJump, @NonNull TextView tvScannerResultContent, @NonNull TextView tvScannerResultJump, @NonNull TextView tvScannerResultShow, @NonNull TextView tvScannerResultTime, @NonNull TextView tvScannerResultType, @NonNull TextView tvScannerResultTypeDes) {
      this.rootView = rootView;
      this.cLScannerResultBottom = cLScannerResultBottom;
      this.iBtnBack = iBtnBack;
      this.iBtnVip = iBtnVip;
      this.ivScannerResultShow = ivScannerResultShow;
      this.ivScannerResultType = ivScannerResultType;
      this.lLScannerResultBeautify = lLScannerResultBeautify;
      this.lLScannerResultCopy = lLScannerResultCopy;
      this.lLScannerResultShare = lLScannerResultShare;
      this.rlAd = rlAd;
      this.rlScannerResultJump = rlScannerResultJump;
      this.tvScannerResultContent = tvScannerResultContent;
      this.tvScannerResultJump = tvScannerResultJump;
      this.tvScannerResultShow = tvScannerResultShow;
      this.tvScannerResultTime = tvScannerResultTime;
      this.tvScannerResultType = tvScannerResultType;
      this.tvScannerResultTypeDes = tvScannerResultTypeDes;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflating with a null parent and attachToRoot false leaves the root detached, and its layout
    * parameters are not resolved against any parent. The caller must attach it, for example
    * through setContentView.
    */
   @NonNull
   public static ActivityScannerResultBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_scanner_result, null, false));
   }

   /**
    * rootView must be the layout's ConstraintLayout root. Any other root type fails with a
    * ClassCastException at the final cast, after all the lookups have passed.
    */
   @NonNull
   public static ActivityScannerResultBinding bind(@NonNull View rootView) {
      // This is set to each id just before its lookup, so after a break it still holds the id of
      // the view that was not found.
      int missingViewId;
      // Breaking out of this labelled block skips the return and drops to the error path.
      // Finishing all sixteen lookups returns from inside the block.
      missing: {
         missingViewId = R.id.cLScannerResultBottom;
         // findChildViewById searches only the views below rootView, so a view with this id
         // somewhere else in the window does not count.
         ConstraintLayout cLScannerResultBottom = ViewBindings.findChildViewById(rootView, missingViewId);
         if (cLScannerResultBottom == null) break missing;
         missingViewId = R.id.iBtnBack;
         ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnBack == null) break missing;
         missingViewId = R.id.iBtnVip;
         ImageButton iBtnVip = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnVip == null) break missing;
         missingViewId = R.id.ivScannerResultShow;
         ImageView ivScannerResultShow = ViewBindings.findChildViewById(rootView, missingViewId);
         if (ivScannerResultShow == null) break missing;
         missingViewId = R.id.ivScannerResultType;
         ImageView ivScannerResultType = ViewBindings.findChildViewById(rootView, missingViewId);
         if (ivScannerResultType == null) break missing;
         missingViewId = R.id.lLScannerResultBeautify;
         LinearLayout lLScannerResultBeautify = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLScannerResultBeautify == null) break missing;
         missingViewId = R.id.lLScannerResultCopy;
         LinearLayout lLScannerResultCopy = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLScannerResultCopy == null) break missing;
         missingViewId = R.id.lLScannerResultShare;
         LinearLayout lLScannerResultShare = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLScannerResultShare == null) break missing;
         missingViewId = R.id.rlAd;
         RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rlAd == null) break missing;
         missingViewId = R.id.rlScannerResultJump;
         RelativeLayout rlScannerResultJump = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rlScannerResultJump == null) break missing;
         missingViewId = R.id.tvScannerResultContent;
         TextView tvScannerResultContent = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultContent == null) break missing;
         missingViewId = R.id.tvScannerResultJump;
         TextView tvScannerResultJump = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultJump == null) break missing;
         missingViewId = R.id.tvScannerResultShow;
         TextView tvScannerResultShow = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultShow == null) break missing;
         // Example: if tvScannerResultTime is missing, the thirteen lookups before it succeed and
         // this one returns null. The break leaves missingViewId at R.id.tvScannerResultTime, and
         // that id's name goes into the exception message.
         missingViewId = R.id.tvScannerResultTime;
         TextView tvScannerResultTime = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultTime == null) break missing;
         missingViewId = R.id.tvScannerResultType;
         TextView tvScannerResultType = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultType == null) break missing;
         missingViewId = R.id.tvScannerResultTypeDes;
         TextView tvScannerResultTypeDes = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvScannerResultTypeDes == null) break missing;
         // This line runs only when all sixteen views were found, which is why every field can be
         // marked @NonNull.
         return new ActivityScannerResultBinding((ConstraintLayout) rootView, cLScannerResultBottom, iBtnBack, iBtnVip, ivScannerResultShow, ivScannerResultType, lLScannerResultBeautify, lLScannerResultCopy, lLScannerResultShare, rlAd, rlScannerResultJump, tvScannerResultContent, tvScannerResultJump, tvScannerResultShow, tvScannerResultTime, tvScannerResultType, tvScannerResultTypeDes);
      }
      // getResourceName turns the recorded id into its full resource name for the message. An id
      // with no matching resource would throw Resources.NotFoundException here instead.
      String missingId = rootView.getResources().getResourceName(missingViewId);
      // A NullPointerException from this method means the layout and this binding disagree about
      // an id, not that the caller passed null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
