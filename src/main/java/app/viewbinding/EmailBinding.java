/*
 * Holds the three text fields of the email create form so the form can be read and filled by
 * field. The NestedScrollView root is returned from getRoot as a plain View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_create_email_code: address, subject and body (text) fields.
 */
public final class EmailBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;
   @NonNull
   public final EditText address;
   @NonNull
   public final EditText subject;
   /**
    * text is the message body field. All three EditTexts are required non-null and fixed at
    * construction.
    */
   @NonNull
   public final EditText text;

   public EmailBinding(@NonNull NestedScrollView rootView, @NonNull EditText address, @NonNull EditText subject, @NonNull EditText text) {
      this.rootView = rootView;
      this.address = address;
      this.subject = subject;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
