/*
 * Text watcher that behaves like EventRefreshTextWatcher: only afterTextChanged does work, posting
 * code 10002 with a null second argument and 2 as the third on the default EventBus.
 */
package app.createcode;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.EventPoster;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

// 文本变化后发布事件的TextWatcher
public final class EventRefreshTextWatcherTwo implements TextWatcher {
	// 空实现
	@Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
	}
	// 空实现
	@Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
	}
	// 文本变化后，获取默认的EventBus实例，然后使用EventPoster.postEvent方法发布新的事件。
	// 事件的类型为10002
	@Override
    public void afterTextChanged(@Nullable Editable editable) {
		// Uses the process-wide default bus, so every subscriber registered there for this event
		// sees it.
		EventBus bus = EventBus.getDefault();
		EventPoster.postEvent(10002, null, 2, bus);
	}
}
