package app.viewbinding;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_create_email_code: address, subject and body (text). */
public final class EmailBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final EditText address;
    public final EditText subject;
    public final EditText text;

    public EmailBinding(NestedScrollView rootView, EditText address, EditText subject, EditText text) {
        this.rootView = rootView;
        this.address = address;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
