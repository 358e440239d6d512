package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/** Binding of fragment_create_wifi_code. */
public final class FragmentCreateWifiCodeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText etName;
    public final EditText etPw;
    public final RelativeLayout rlType;
    public final RobotoRegularTextView tvType;
    public final View viewPw;

    public FragmentCreateWifiCodeBinding(ScrollView rootView, EditText etName, EditText etPw, RelativeLayout rlType,
                                         RobotoRegularTextView tvType, View viewPw) {
        this.rootView = rootView;
        this.etName = etName;
        this.etPw = etPw;
        this.rlType = rlType;
        this.tvType = tvType;
        this.viewPw = viewPw;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
