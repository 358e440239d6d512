/*
 * Binds the text-recognition screen's views to final fields. inflate builds activity_text_ocr
 * without a parent and hands the root to bind. bind finds each of eleven ids in order and throws
 * at the first absent one, naming it. Otherwise it stores all eleven through the constructor. One
 * field, previewImage, is filled from a view whose id has a different name, so field names cannot
 * always be used to search the layout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * Binding of activity_text_ocr: the recognised text (etTextOcrContent), the picture panel
 * (lLTextOcrPic with previewImage) and its show/hide toggle, and the bottom actions.
 */
public final class ActivityTextOcrBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final EditText etTextOcrContent;
   @NonNull
   public final ImageButton iBtnBack;
   @NonNull
   public final ImageButton iBtnComplete;
   @NonNull
   public final LinearLayout lLTextOcrBottomCopy;
   @NonNull
   public final LinearLayout lLTextOcrBottomExport;
   @NonNull
   public final LinearLayout lLTextOcrBottomShare;
   @NonNull
   public final LinearLayout lLTextOcrBottomTran;
   @NonNull
   public final LinearLayout lLTextOcrPic;
   /**
    * This field is named previewImage, but bind fills it from the view with id ivTextOcrPic, so
    * searching the layout for previewImage finds nothing.
    */
   @NonNull
   public final ImageView previewImage;
   @NonNull
   public final RelativeLayout rLTextOcrShowPic;
   @NonNull
   public final RobotoRegularTextView tvTextOcrShowPic;

   public ActivityTextOcrBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTextOcrContent, @NonNull ImageButton iBtnBack, @NonNull ImageButton iBtnComplete, @NonNull LinearLayout lLTextOcrBottomCopy, @NonNull LinearLayout lLTextOcrBottomExport, @NonNull LinearLayout lLTextOcrBottomShare, @NonNull LinearLayout lLTextOcrBottomTran, @NonNull LinearLayout lLTextOcrPic, @NonNull ImageView previewImage, @NonNull RelativeLayout rLTextOcrShowPic, @NonNull RobotoRegularTextView tvTextOcrShowPic) {
      this.rootView = rootView;
      this.etTextOcrContent = etTextOcrContent;
      this.iBtnBack = iBtnBack;
      this.iBtnComplete = iBtnComplete;
      this.lLTextOcrBottomCopy = lLTextOcrBottomCopy;
      this.lLTextOcrBottomExport = lLTextOcrBottomExport;
      this.lLTextOcrBottomShare = lLTextOcrBottomShare;
      this.lLTextOcrBottomTran = lLTextOcrBottomTran;
      this.lLTextOcrPic = lLTextOcrPic;
      this.previewImage = previewImage;
      this.rLTextOcrShowPic = rLTextOcrShowPic;
      this.tvTextOcrShowPic = tvTextOcrShowPic;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityTextOcrBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the returned root is detached, and the caller
      // has to attach it.
      return bind(inflater.inflate(R.layout.activity_text_ocr, null, false));
   }

   /**
    * rootView must be a ConstraintLayout and must contain all eleven ids. The first id not found
    * ends the search with an exception, and a wrong root type fails at the final cast.
    */
   @NonNull
   public static ActivityTextOcrBinding bind(@NonNull View rootView) {
      // This holds the id of the current lookup, so when a break happens it names the view that
      // was not found.
      int missingViewId;
      missing: {
         missingViewId = R.id.etTextOcrContent;
         EditText etTextOcrContent = ViewBindings.findChildViewById(rootView, missingViewId);
         if (etTextOcrContent == null) break missing;
         missingViewId = R.id.iBtnBack;
         ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnBack == null) break missing;
         missingViewId = R.id.iBtnComplete;
         ImageButton iBtnComplete = ViewBindings.findChildViewById(rootView, missingViewId);
         if (iBtnComplete == null) break missing;
         missingViewId = R.id.lLTextOcrBottomCopy;
         LinearLayout lLTextOcrBottomCopy = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLTextOcrBottomCopy == null) break missing;
         missingViewId = R.id.lLTextOcrBottomExport;
         LinearLayout lLTextOcrBottomExport = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLTextOcrBottomExport == null) break missing;
         missingViewId = R.id.lLTextOcrBottomShare;
         LinearLayout lLTextOcrBottomShare = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLTextOcrBottomShare == null) break missing;
         missingViewId = R.id.lLTextOcrBottomTran;
         LinearLayout lLTextOcrBottomTran = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLTextOcrBottomTran == null) break missing;
         missingViewId = R.id.lLTextOcrPic;
         LinearLayout lLTextOcrPic = ViewBindings.findChildViewById(rootView, missingViewId);
         if (lLTextOcrPic == null) break missing;
         // The id here differs from the field name. If this view is missing, the exception names
         // ivTextOcrPic, not previewImage.
         missingViewId = R.id.ivTextOcrPic;
         ImageView previewImage = ViewBindings.findChildViewById(rootView, missingViewId);
         if (previewImage == null) break missing;
         missingViewId = R.id.rLTextOcrShowPic;
         RelativeLayout rLTextOcrShowPic = ViewBindings.findChildViewById(rootView, missingViewId);
         if (rLTextOcrShowPic == null) break missing;
         missingViewId = R.id.tvTextOcrShowPic;
         RobotoRegularTextView tvTextOcrShowPic = ViewBindings.findChildViewById(rootView, missingViewId);
         if (tvTextOcrShowPic == null) break missing;
         // This is reached only after all eleven lookups return non-null views, which is why every
         // field can be marked @NonNull.
         return new ActivityTextOcrBinding((ConstraintLayout) rootView, etTextOcrContent, iBtnBack, iBtnComplete, lLTextOcrBottomCopy, lLTextOcrBottomExport, lLTextOcrBottomShare, lLTextOcrBottomTran, lLTextOcrPic, previewImage, rLTextOcrShowPic, tvTextOcrShowPic);
      }
      // Example: if tvTextOcrShowPic is missing, the ten earlier lookups pass, and the message
      // ends with that id's full resource name.
      String missingId = rootView.getResources().getResourceName(missingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
