package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-field create forms (a ScrollView holding etCreateCodeText). variant records
 * which form: 0 phone, 1 website.
 */
public final class PhoneBinding implements ViewBinding {
   public final int variant;
   @NonNull
   public final ScrollView rootView;
   @NonNull
   public final EditText etContent;

   public PhoneBinding(@NonNull ScrollView rootView, @NonNull EditText etContent, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.etContent = etContent;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
