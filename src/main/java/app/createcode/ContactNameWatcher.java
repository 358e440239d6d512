/*
 * Watches a text field and, after each finished edit, posts event code 10002 with null and 2
 * through EventPoster on the default EventBus; the edited text itself is never passed along.
 */
package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;

public final class ContactNameWatcher implements TextWatcher {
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
