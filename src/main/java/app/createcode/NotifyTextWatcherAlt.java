/*
 * Same behavior as NotifyTextWatcher: after each text change it posts one EventPoster event with
 * fixed arguments to the default EventBus, and the other callbacks are empty.
 */
package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.EventPoster;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class NotifyTextWatcherAlt implements TextWatcher {

    @Override
    // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        // The arguments match NotifyTextWatcher and the initial post in CreateCodeFragment
        // exactly.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence charSequence, int i10, int i11, int i12) {
    }
}
