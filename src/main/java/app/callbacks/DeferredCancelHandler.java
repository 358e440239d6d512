/*
 * Bridges a coroutine Deferred's completion to the future held by the completer. Invoked with the
 * completion cause, it sorts the outcome into a cancellation, a failure or a value, and forwards
 * it.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

import pd.h0_2;

import u.e_2;

import kotlin.Unit;

/**
 * Completes the completer's future once the Deferred finishes, fails or is cancelled.
 */
public final class DeferredCancelHandler extends Lambda implements Function1 {
    public final e_2<Object> completer;
    public final h0_2<Object> deferred;

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        // A null cause means normal completion; a CancellationException cancels the future, and
        // any other throwable fails it.
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                e_2<Object> target = completer;
                // In every branch d is set before the future is touched, and a() on the completer
                // runs only when the call on the future returns true.
                target.d = true;
                u.g_2<Object> future = target.b;
                if (future != null && future.d.cancel(true)) {
                    target.a();
                }
            } else {
                e_2<Object> target = completer;
                target.d = true;
                u.g_2<Object> future = target.b;
                if (future != null && future.d.i(throwable)) {
                    target.a();
                }
            }
        } else {
            e_2<Object> target = completer;
            // The value is read only on the success path, after the Deferred has finished.
            Object result = deferred.c();
            target.d = true;
            u.g_2<Object> future = target.b;
            if (future != null && future.d.h(result)) {
                target.a();
            }
        }
        return Unit.INSTANCE;
    }

    public DeferredCancelHandler(e_2<Object> completer, h0_2<Object> deferred) {
        // super(1) declares the arity of this one-argument Lambda.
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }
}
