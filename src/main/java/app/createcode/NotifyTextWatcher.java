/*
 * Text watcher that posts one EventPoster event to the default EventBus after each text change,
 * with fixed arguments; the before and during callbacks do nothing.
 */
package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.EventPoster;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class NotifyTextWatcher implements TextWatcher {

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        // Called once per completed edit, after the new text is in place.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int i10, int i11, int i12) {
    }
}
