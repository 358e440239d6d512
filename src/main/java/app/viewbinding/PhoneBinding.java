package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-field forms (ScrollView + etCreateCodeText): fragment_create_phone_code (0),
 * fragment_create_url_code (1) and fragment_create_text_code (2).
 */
public final class PhoneBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText textField;
    public final int layoutKind;

    public PhoneBinding(ScrollView rootView, EditText textField, int layoutKind) {
        this.rootView = rootView;
        this.textField = textField;
        this.layoutKind = layoutKind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
