package app.callbacks;

import pd.h0_2;
import kotlinx.coroutines.Job;

import u.e_2;
import u.g_2;

/**
 * Wraps a Deferred in a listenable future.
 */
public final class DeferredFutureAdapter {
    // The tag argument is not used; the default label applies only when bit 0 of mask is set.
    public static t6.a_2 asListenableFuture(h0_2 deferred, Object tag, int mask) {
        String label;
        if ((mask & 1) != 0) {
            label = "Deferred.asListenableFuture";
        } else {
            label = null;
        }
        e_2 future = new e_2<>();
        g_2 delegate = new g_2<>(future);
        // The delegate is linked before the handler is registered, so a handler that runs right
        // away finds b set.
        future.b = delegate;
        // Placeholder tag, replaced by the label only when bit 0 was set and registration
        // succeeded.
        future.a = ActionDispatcher.class;
        try {
            DeferredCancelHandler handler = new DeferredCancelHandler(future, deferred);
            ((Job) deferred).f(false, true, handler);
            if (label != null) {
                future.a = label;
            }
        } catch (Exception e) {
            // A registration failure goes to the delegate rather than being thrown, so a future is
            // always returned.
            delegate.d.i(e);
        }
        return delegate;
    }
}
