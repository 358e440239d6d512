package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;

/**
 * Used on the contact phone field. Like ContactNameWatcher, it posts 10002 after each edit and
 * does not pass the new text.
 */
public final class ContactPhoneWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }
}
