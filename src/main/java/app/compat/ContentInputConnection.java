/*
 * Wraps an IME input connection so that committed rich content, such as images, goes first to a
 * listener. The listener is always used as a Dispatcher, which hands the content to a view as a
 * ContentInfoCompat.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Gives an OnCommitContentListener the first chance at IME content. If the listener returns false,
 * the wrapped connection handles it as usual.
 */
public class ContentInputConnection extends InputConnectionWrapper {
    public final OnCommitContentListener callback;

    /**
     * The flag z is passed to InputConnectionWrapper unchanged as its mutable flag.
     */
    public ContentInputConnection(InputConnection inputConnection, boolean z, OnCommitContentListener commitContentListener) {
        super(inputConnection, z);
        this.callback = commitContentListener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        OnCommitContentListener commitContentListener = this.callback;
        // The platform InputContentInfo class exists only from API 25, so it is wrapped there;
        // below 25, or when no info arrives, the listener gets null.
        InputContentInfoCompat contentInfo = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : InputContentInfoCompat.wrap(inputContentInfo);
        // The listener must be a Dispatcher, because it is cast to one.
        if (((Dispatcher) commitContentListener).onCommitContent(contentInfo, i, bundle)) {
            return true;
        }
        // The wrapped connection gets the content only when the listener did not consume it.
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
