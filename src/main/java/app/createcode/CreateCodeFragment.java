package app.createcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import app.compat.EventPoster;
import kotlin.text.StringsKt;
import app.viewbinding.PhoneBinding;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class CreateCodeFragment extends BaseCreateCodeFragment {

    @Nullable
    public PhoneBinding binding;

    @Override
    @NotNull
    public String getContent() {
        EditText editText;
        Editable editableText;
        PhoneBinding phoneBinding = this.binding;
        // Returns an empty string, never null, when the view has not been created yet or its
        // binding is gone.
        if (phoneBinding == null || (editText = phoneBinding.etContent) == null || (editableText = editText.getText()) == null) {
            return "";
        }
        String obj = editableText.toString();
        return obj == null ? "" : obj;
    }

    @Override
    public boolean isInputValid() {
        EditText editText;
        Editable editableText;
        PhoneBinding phoneBinding = this.binding;
        String obj = (phoneBinding == null || (editText = phoneBinding.etContent) == null || (editableText = editText.getText()) == null) ? null : editableText.toString();
        if (obj == null) {
            obj = "";
        }
        // Text made only of whitespace is invalid, the same as empty or missing text.
        return !StringsKt.isBlank(obj);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_create_url_code, container, false);
        int i10 = R.id.etCreateCodeText;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i10);
        if (editText == null) {
            // The message names the resource missing from the layout, so a layout that drops this
            // view fails here at inflation.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        }
        PhoneBinding phoneBinding = new PhoneBinding((ScrollView) inflate, editText, 1);
        this.binding = phoneBinding;
        return phoneBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EditText editText;
        PhoneBinding phoneBinding = this.binding;
        if (phoneBinding != null && (editText = phoneBinding.etContent) != null) {
            editText.addTextChangedListener(new TextChangeNotifier());
        }
        // Posts event code 10002 once at view creation, in addition to the posts the text watcher
        // sends after each edit.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }
}
