/*
 * Text watcher that does nothing before or during a change and, after every edit, posts event code
 * 10002 on the default EventBus through EventPoster.
 */
package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.EventPoster;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class EventRefreshTextWatcher implements TextWatcher {
	// 空实现
    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

	// 空实现
    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    // 发布新的事件-10002
    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        // Runs once per edit, so typing a five-character word posts five events.
        EventBus bus = EventBus.getDefault();
        EventPoster.postEvent(10002, null, 2, bus);
    }
}
