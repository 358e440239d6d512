/*
 * Builds a one-field screen whose text becomes the code content exactly as typed, with no scheme
 * or prefix added. onCreateView wraps the single EditText in binding. onViewCreated attaches a
 * PhoneTextWatcher and posts event 10002 once. isInputValid accepts any non-blank text, and
 * buildCodeText returns the raw text.
 */
package app.createcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.PhoneBinding;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class PhoneCodeFragment extends BaseCreateCodeFragment {
    @Nullable
    public PhoneBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle inState) {
        // This layout's root is a ScrollView with a single field to find, so the error message
        // uses that field's ID directly, without a running ID variable.
        View view = inflater.inflate(R.layout.fragment_create_phone_code, container, false);
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etCreateCodeText);
        if (editText != null) {
            PhoneBinding phoneBinding = new PhoneBinding((ScrollView) view, editText, 0);
            this.binding = phoneBinding;
            return phoneBinding.getRoot();
        }
        String name = view.getResources().getResourceName(R.id.etCreateCodeText);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhoneBinding phoneBinding = this.binding;
        if (phoneBinding != null) {
            EditText editText = phoneBinding.etContent;
            if (editText != null) {
                editText.addTextChangedListener(new PhoneTextWatcher());
            }
        }
        // Posted once after the watcher is attached, so a receiver hears from this screen before
        // the first edit.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    public boolean isInputValid() {
        // Defaults to "" so a missing binding, field or text reads as blank and makes the form
        // invalid.
        String etText = "";
        PhoneBinding phoneBinding = this.binding;
        if (phoneBinding != null) {
            EditText editText = phoneBinding.etContent;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    String phoneNumber = text.toString();
                    if (phoneNumber != null) {
                        etText = phoneNumber;
                    }
                }
            }
        }
        // Any text that kotlin.text.StringsKt.isBlank does not reject counts as valid; digits are not checked.
        return !kotlin.text.StringsKt.isBlank(etText);
    }

    @Override
    @NotNull
    public String buildCodeText() {
        // The text is returned without trimming; e.g. a typed " 555 " comes back as " 555 ".
        PhoneBinding phoneBinding = this.binding;
        if (phoneBinding != null) {
            EditText phoneNumber = phoneBinding.etContent;
            if (phoneNumber != null) {
                Editable text = phoneNumber.getText();
                if (text != null) {
                    String codeText = text.toString();
                    if (codeText != null) {
                        return codeText;
                    }
                }
            }
        }
        // Reached only when the binding, field or text is null.
        return "";
    }
}
