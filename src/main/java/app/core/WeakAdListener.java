/*
 * Forwards onAdLoad and onError to an l_2 listener held only weakly, so this wrapper does not keep
 * it alive; once that listener is collected, both calls do nothing.
 */
package app.core;

import java.lang.ref.WeakReference;

import ra.l_2;
import ta.a_2;

public class WeakAdListener implements l_2 {
    public WeakReference<l_2> listenerRef;

    public WeakAdListener(l_2 listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onAdLoad(String adCode) {
        l_2 listener = this.listenerRef.get();
        if (listener != null) {
            listener.onAdLoad(adCode);
        }
    }

    @Override
    public void onError(String adCode, a_2 adError) {
        l_2 listener = this.listenerRef.get();
        if (listener != null) {
            listener.onError(adCode, adError);
        }
    }

}
