package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Gives a CommitContentListener the first chance at IME content. If the listener returns false,
 * the wrapped connection handles it as usual.
 */
public class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentInputConnection(InputConnection inputConnection, boolean z, CommitContentListener commitContentListener) {
        super(inputConnection, z);
        this.callback = commitContentListener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        CommitContentListener commitContentListener = this.callback;
        // The platform object is wrapped only on API 25+, where InputContentInfo exists. Otherwise
        // null is passed on.
        InputContentInfoCompat contentInfo = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new InputContentInfoCompat(new InputContentInfoCompat.Api25ContentInfo(inputContentInfo));
        // The listener is cast to Dispatcher here, so only a Dispatcher may be passed in, despite
        // the declared type.
        if (((Dispatcher) commitContentListener).handleCommit(contentInfo, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
