/*
 * Inflates one history entry row and binds its icon plus its time, title and type texts under a
 * ConstraintLayout root. inflate looks the four children up in a fixed order. The first one not
 * found aborts the whole binding with a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import androidx.viewbinding.ViewBindings;

public final class CodeHistoryContentBinding implements ViewBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final RobotoRegularTextView timeText;
   @NonNull
   public final RobotoRegularTextView titleText;
   @NonNull
   public final RobotoRegularTextView typeText;
   @NonNull
   public final ConstraintLayout rootView;

   public CodeHistoryContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull RobotoRegularTextView timeText, @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView typeText) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.timeText = timeText;
      this.titleText = titleText;
      this.typeText = typeText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CodeHistoryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by hand below; a true attachToParent with a null parent makes addView
      // throw.
      View root = inflater.inflate(R.layout.item_code_history_content, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // missingViewId is advanced just before each lookup, so after a failed lookup it names
      // exactly the view not found. For example, if the icon and time are found but the title is
      // not, it holds tvCodeHistoryTitle when the exception is built.
      int missingViewId = R.id.ivCodeHistory;
      ImageView iconView = (ImageView)ViewBindings.findChildViewById(root, R.id.ivCodeHistory);
      if (iconView != null) {
         missingViewId = R.id.tvCodeHistoryTime;
         RobotoRegularTextView timeText = (RobotoRegularTextView)ViewBindings.findChildViewById(root, R.id.tvCodeHistoryTime);
         if (timeText != null) {
            missingViewId = R.id.tvCodeHistoryTitle;
            RobotoRegularTextView titleText = (RobotoRegularTextView)ViewBindings.findChildViewById(root, R.id.tvCodeHistoryTitle);
            if (titleText != null) {
               missingViewId = R.id.tvCodeHistoryType;
               RobotoRegularTextView typeText = (RobotoRegularTextView)ViewBindings.findChildViewById(root, R.id.tvCodeHistoryType);
               if (typeText != null) {
                  return new CodeHistoryContentBinding((ConstraintLayout)root, iconView, timeText, titleText, typeText);
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message uses the resource name of the
      // recorded id.
      String missingId = root.getResources().getResourceName(missingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
