/*
 * Builds a plain text code from one field. onCreateView finds the field and wraps it in the
 * binding, throwing if it is missing. onViewCreated attaches a change listener and posts event
 * 10002 once. isInputValid is defined through buildCodeText, so the two always judge the same
 * text.
 */
package app.createcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;
import app.viewbinding.PhoneBinding;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Text form: the code text is the typed text as is; valid when not blank. */
public final class TextCodeFragment extends BaseCreateCodeFragment {
    @Nullable
    public PhoneBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle inState) {
        View view = inflater.inflate(R.layout.fragment_create_text_code, container, false);
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etCreateCodeText);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.etCreateCodeText)));
        }
        // etContent is the field found above, and buildCodeText reads it later.
        binding = new PhoneBinding((ScrollView) view, editText, 2);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.etContent.addTextChangedListener(new TextChangeNotifier());
        }
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    public boolean isInputValid() {
        // Whitespace-only text counts as blank, so "   " is invalid even though buildCodeText
        // would return it as is.
        return !kotlin.text.StringsKt.isBlank(buildCodeText());
    }

    @Override
    @NotNull
    public String buildCodeText() {
        Editable text = binding != null ? binding.etContent.getText() : null;
        // A missing binding and a null Editable both give an empty string, which isInputValid
        // treats as invalid.
        return text != null ? text.toString() : "";
    }
}
