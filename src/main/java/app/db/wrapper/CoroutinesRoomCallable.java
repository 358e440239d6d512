/*
 * Wraps a Callable as a two-argument suspend block so that a database call can run under a
 * dispatcher. CoroutinesRoomExecutor builds one with a null continuation and passes it to
 * Scheduling.withDispatcher. create makes a fresh copy bound to a new continuation that shares the
 * same Callable. invokeSuspend and invoke then run the Callable and return its value.
 */
package app.db.wrapper;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.Continuation2;
import coroutine.WorkScope;
import function.TwoArgFunction;
import outcome.NoValue;
import outcome.Outcomes;
import suspension.DebugInfo;
import suspension.SuspendBlock;

// androidx.room.CoroutinesRoom$Companion$execute$2
@DebugInfo(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutinesRoomCallable extends SuspendBlock implements TwoArgFunction {

    public final Callable<Object> $callable;

    public CoroutinesRoomCallable(Callable<Object> callable, Continuation2<? super CoroutinesRoomCallable> continuation2) {
        // The 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation2) continuation2);
        this.$callable = callable;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            // A failed prior outcome is rethrown here before the Callable runs, so its work never
            // starts after a failure.
            Outcomes.throwOnFailure(obj);
            return this.$callable.call();
        } catch (Throwable th) {
            // Checked exceptions from call leave unwrapped, so callers see the original exception
            // type.
            throw sneakyThrow(th);
        }
    }

    @Override
    @NotNull
    public final Continuation2<NoValue> create(@Nullable Object obj, @NotNull Continuation2<?> continuation2) {
        return (Continuation2<NoValue>) (Continuation2) new CoroutinesRoomCallable(this.$callable, (Continuation2) continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        try {
            WorkScope scope = (WorkScope) obj;
            Continuation2 continuation2 = (Continuation2) obj2;
            Callable<Object> callable;
            new CoroutinesRoomCallable(callable = this.$callable, continuation2);
            Outcomes.throwOnFailure(NoValue.INSTANCE);
            return callable.call();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
