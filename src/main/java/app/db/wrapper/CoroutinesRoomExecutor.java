/*
 * Runs a Callable for the database either directly or through a coroutine dispatcher chosen by
 * call type. When the database is open and already in a transaction, the Callable runs inline.
 * Otherwise a dispatcher built over the transaction executor or the query executor is looked up in
 * the database's backingFieldMap, or created and stored there on first use. The work is then
 * handed to Scheduling.withDispatcher, wrapped in a CoroutinesRoomCallable. The cached dispatchers
 * are state shared by every later call on the same database.
 */
package app.db.wrapper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import continuation.Continuation2;
import coroutine.DispatchingExecutor;
import coroutine.ExecutorDispatcher;
import coroutine.Scheduling;
import coroutine.TaskDispatcher;

public final class CoroutinesRoomExecutor {

    @Nullable
    public static final <R> Object execute(@NotNull Database database, boolean inTransaction, @NotNull Callable<R> callable, @NotNull Continuation2<? super R> continuation2) {
        try {
            Object result;
            // Both checks must hold: an open database that is not in a transaction still goes
            // through a dispatcher.
            if (database.isOpen() && database.inTransaction()) {
                result = callable.call();
            } else {
                ContextEntry contextEntry = continuation2.getContext().get(ContextEntry.KEY);
                TaskDispatcher coroutineDispatcher;
                if (inTransaction) {
                    Map<String, Object> backingFieldMap = database.backingFieldMap;
                    Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
                    // The first transactional call creates an ExecutorDispatcher over
                    // transactionExecutor and stores it under this key; later calls reuse that
                    // same instance.
                    Object dispatcher = backingFieldMap.get("TransactionDispatcher");
                    if (dispatcher == null) {
                        Executor executor = database.transactionExecutor;
                        Intrinsics.checkNotNullExpressionValue(executor, "transactionExecutor");
                        if (executor instanceof DispatchingExecutor) {
                            DispatchingExecutor dispatchingExecutor = (DispatchingExecutor) executor;
                        }
                        dispatcher = new ExecutorDispatcher(executor);
                        backingFieldMap.put("TransactionDispatcher", dispatcher);
                    }
                    coroutineDispatcher = (TaskDispatcher) dispatcher;
                } else {
                    Map<String, Object> backingFieldMap = database.backingFieldMap;
                    Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
                    // Uses the same lazy caching as the transactional branch under its own key, so
                    // query and transaction work get separate dispatcher instances.
                    Object dispatcher = backingFieldMap.get("QueryDispatcher");
                    if (dispatcher == null) {
                        Executor executor = database.queryExecutor;
                        Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
                        if (executor instanceof DispatchingExecutor) {
                            DispatchingExecutor dispatchingExecutor = (DispatchingExecutor) executor;
                        }
                        dispatcher = new ExecutorDispatcher(executor);
                        backingFieldMap.put("QueryDispatcher", dispatcher);
                    }
                    coroutineDispatcher = (TaskDispatcher) dispatcher;
                }
                // The wrapper gets a null continuation; the caller's continuation goes to
                // withDispatcher, and its return value is passed back unchanged.
                result = Scheduling.withDispatcher(coroutineDispatcher, new CoroutinesRoomCallable((Callable) callable, null), continuation2);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
