/*
 * Builds an SMS code from a number field and a message field. onCreateView finds both fields and
 * wraps them in the binding, throwing if either is missing. onViewCreated attaches change
 * listeners and posts event 10002 once. Both isInputValid and buildCodeText read the fields
 * through fieldText.
 */
package app.createcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;
import app.viewbinding.LoadingBinding;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * SMS form: number and message give "SMSTO:number:message" (read back by zxing as an SMS); valid
 * when the number is not blank. LoadingBinding variant 3 holds the number in progressBar and the
 * message in messageText.
 */
public final class SmsCodeFragment extends BaseCreateCodeFragment {
    @Nullable
    public LoadingBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle inState) {
        View view = inflater.inflate(R.layout.fragment_create_sms_code, container, false);
        // id is reassigned before each lookup, so the exception below names the view that was
        // actually missing.
        int id = R.id.etCreateCodeSmsNumber;
        EditText number = (EditText) ViewBindings.findChildViewById(view, id);
        if (number != null) {
            id = R.id.etCreateCodeText;
            EditText message = (EditText) ViewBindings.findChildViewById(view, id);
            if (message != null) {
                binding = new LoadingBinding((NestedScrollView) view, number, message);
                return binding.getRoot();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            ((EditText) binding.progressBar).addTextChangedListener(new TextChangeNotifier());
            ((EditText) binding.messageText).addTextChangedListener(new TextChangeNotifier());
            ((EditText) binding.messageText).setOnTouchListener(TouchFocusListener.INSTANCE);
        }
        // Posted even without a binding, so the form's starting state is announced once the view
        // exists.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    public boolean isInputValid() {
        // Only the number counts: a number of spaces alone is blank and invalid, while an empty
        // message is still accepted.
        return !kotlin.text.StringsKt.isBlank(fieldText(binding != null ? binding.progressBar : null));
    }

    @Override
    @NotNull
    public String buildCodeText() {
        if (binding == null) {
            return "";
        }
        // Example: number 555 and message hi give "SMSTO:555:hi". An empty message still keeps the
        // trailing colon, giving "SMSTO:555:".
        return "SMSTO:" + fieldText(binding.progressBar) + ":" + fieldText(binding.messageText);
    }

    private static String fieldText(Object field) {
        // The cast relies on onCreateView having placed EditText views in both binding slots. A
        // null field or null text gives an empty string.
        Editable text = field != null ? ((EditText) field).getText() : null;
        return text != null ? text.toString() : "";
    }
}
