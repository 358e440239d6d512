/*
 * Builds an email form with address, subject and body fields and turns it into a mailto: URI for a
 * code. onCreateView gathers the three fields into binding. onViewCreated gives the body a touch
 * listener and the address an EmailTextWatcher, then posts event 10002 once. isInputValid needs
 * only a non-blank address. buildCodeText adds the subject and body as percent-encoded query
 * parameters when they are not blank.
 */
package app.createcode;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.EmailBinding;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class EmailCodeFragment extends BaseCreateCodeFragment {

    public static final int DEFAULT_TYPE = 0;

    @Nullable
    public EmailBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_email_code, container, false);
        // i tracks the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.etCreateCodeEmailAddress;
        EditText etAddress = (EditText) ViewBindings.findChildViewById(view, R.id.etCreateCodeEmailAddress);
        if (etAddress != null) {
            i = R.id.etCreateCodeEmailSubject;
            EditText etSubject = (EditText) ViewBindings.findChildViewById(view, R.id.etCreateCodeEmailSubject);
            if (etSubject != null) {
                i = R.id.etCreateCodeText;
                EditText etText = (EditText) ViewBindings.findChildViewById(view, R.id.etCreateCodeText);
                if (etText != null) {
                    // The root must be a NestedScrollView; the three fields are later read back as
                    // address, subject and text.
                    EmailBinding emailBinding = new EmailBinding((NestedScrollView) view, etAddress, etSubject, etText);
                    this.binding = emailBinding;
                    return emailBinding.getRoot();
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmailBinding emailBinding = this.binding;
        if (emailBinding != null) {
            // The body field gets the shared TouchFocusListener.INSTANCE instead of a text
            // watcher.
            EditText editText = (EditText) emailBinding.text;
            if (editText != null) {
                editText.setOnTouchListener(TouchFocusListener.INSTANCE);
            }
        }
        EmailBinding emailBinding2 = this.binding;
        if (emailBinding2 != null) {
            // Only the address field gets a text watcher, so edits to the subject or body post no
            // event through a watcher.
            EditText et = (EditText) emailBinding2.address;
            if (et != null) {
                et.addTextChangedListener(new EmailTextWatcher());
            }
        }
        // Posted once after setup, so a receiver hears from this screen before any edit to the
        // address.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    public boolean isInputValid() {
        String address = "";
        EmailBinding emailBinding = this.binding;
        if (emailBinding != null) {
            EditText editText = (EditText) emailBinding.address;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    String value = text.toString();
                    if (value != null) {
                        address = value;
                    }
                }
            }
        }
        // Subject and body are not checked; e.g. address " " gives false, while "a" with nothing
        // else gives true.
        return !kotlin.text.StringsKt.isBlank(address);
    }

    @Override
    @NotNull
    public String buildCodeText() {
        // Each of the three values defaults to "" when the binding, field or text is null.
        String address = "";
        EmailBinding emailBinding = this.binding;
        if (emailBinding != null) {
            EditText etAddress = (EditText) emailBinding.address;
            if (etAddress != null) {
                Editable emailText = etAddress.getText();
                if (emailText != null) {
                    String value = emailText.toString();
                    if (value != null) {
                        address = value;
                    }
                }
            }
        }
        String subject = "";
        EmailBinding emailBinding2 = this.binding;
        if (emailBinding2 != null) {
            EditText etSubject = (EditText) emailBinding2.subject;
            if (etSubject != null) {
                Editable subjectText = etSubject.getText();
                if (subjectText != null) {
                    String value2 = subjectText.toString();
                    if (value2 != null) {
                        subject = value2;
                    }
                }
            }
        }
        String body = "";
        EmailBinding emailBinding3 = this.binding;
        if (emailBinding3 != null) {
            EditText etText = (EditText) emailBinding3.text;
            if (etText != null) {
                Editable bodyText = etText.getText();
                if (bodyText != null) {
                    String value3 = bodyText.toString();
                    if (value3 != null) {
                        body = value3;
                    }
                }
            }
        }
        StringBuilder codeText = new StringBuilder().append("mailto:").append(address);
        // With a blank subject, a non-blank body opens the query with "?" instead of "&". If both
        // are blank, the result is just mailto: followed by the address.
        if (kotlin.text.StringsKt.isBlank(subject)) {
            if (!kotlin.text.StringsKt.isBlank(body)) {
                codeText.append("?body=");
                codeText.append(Uri.encode(body));
            }
        } else {
            // Subject and body are percent-encoded, so spaces or "&" do not break the query.
            codeText.append("?subject=");
            codeText.append(Uri.encode(subject));
            if (!kotlin.text.StringsKt.isBlank(body)) {
                codeText.append("&body=");
                codeText.append(Uri.encode(body));
            }
        }
        String sb = codeText.toString();
        return sb;
    }
}
