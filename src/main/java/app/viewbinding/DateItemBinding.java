/*
 * Inflates the date header row of the history list and binds its date text and divider view,
 * reporting the first missing child by resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoMediumTextView;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import androidx.viewbinding.ViewBindings;

public final class DateItemBinding implements ViewBinding {
   @NonNull
   public final RobotoMediumTextView dateText;
   @NonNull
   public final View dividerView;
   @NonNull
   public final ConstraintLayout rootView;

   public DateItemBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoMediumTextView dateText, @NonNull View dividerView) {
      this.rootView = rootView;
      this.dateText = dateText;
      this.dividerView = dividerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is attached by hand only when attachToParent is true, which then requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_code_history_date, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // missingViewId tracks the lookup in progress: if the date text is absent it stays
      // tvCodeHistoryDate, and if only the divider is absent it becomes view.
      int missingViewId = R.id.tvCodeHistoryDate;
      RobotoMediumTextView dateText = (RobotoMediumTextView)ViewBindings.findChildViewById(root, R.id.tvCodeHistoryDate);
      if (dateText != null) {
         missingViewId = R.id.view;
         View dividerView = ViewBindings.findChildViewById(root, R.id.view);
         if (dividerView != null) {
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new DateItemBinding((ConstraintLayout)root, dateText, dividerView);
         }
      }

      String missingId = root.getResources().getResourceName(missingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
