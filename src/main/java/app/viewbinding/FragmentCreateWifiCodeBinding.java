/*
 * Gives the Wi-Fi create form direct handles on its name and password fields, the security-type
 * row with its label, and the line under the password field. All six references, root included,
 * are required non-null and fixed at construction.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/**
 * Binding of fragment_create_wifi_code: network name, password, the security type row and its
 * label, and the line under the password field.
 */
public final class FragmentCreateWifiCodeBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;
   @NonNull
   public final EditText etName;
   @NonNull
   public final EditText etPw;
   /**
    * The row and its label tvType are separate references: the container is a RelativeLayout and
    * the text sits in a child text view.
    */
   @NonNull
   public final RelativeLayout rlType;
   @NonNull
   public final RobotoRegularTextView tvType;
   /**
    * Typed only as View, so only general View operations such as visibility are available through
    * it.
    */
   @NonNull
   public final View viewPw;

   public FragmentCreateWifiCodeBinding(@NonNull ScrollView rootView, @NonNull EditText etName, @NonNull EditText etPw, @NonNull RelativeLayout rlType, @NonNull RobotoRegularTextView tvType, @NonNull View viewPw) {
      this.rootView = rootView;
      this.etName = etName;
      this.etPw = etPw;
      this.rlType = rlType;
      this.tvType = tvType;
      this.viewPw = viewPw;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
