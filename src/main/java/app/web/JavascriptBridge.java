/*
 * Lets WebView JavaScript call performAction, which logs the action and passes it to the listener.
 */
package app.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JavascriptBridge {

    public interface ActionListener {
        void onAction(String action);
    }

    public ActionListener listener;

    public JavascriptBridge(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * WebView invokes this on a background thread, not the UI thread.
     */
    @JavascriptInterface
    public void performAction(String action) {
        Log.d("JavascriptBridge", "actionClicked(" + action + ")");
        listener.onAction(action);
    }

}
