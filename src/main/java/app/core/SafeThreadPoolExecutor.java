/*
 * A ThreadPoolExecutor whose core threads may time out and whose execute and submit methods
 * swallow an OutOfMemoryError raised while handing off a task. execute drops the task silently,
 * and submit returns a new f_2 built from null. The Safely variants run a caller-supplied onError
 * callback at that point. Every submit builds its future with newTaskFor and passes it through
 * enqueue to the superclass execute.
 */
package app.core;

import cb.f_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SafeThreadPoolExecutor extends ThreadPoolExecutor {

    public SafeThreadPoolExecutor(int corePoolSize,
                           int maximumPoolSize,
                           long keepAliveTime,
                           TimeUnit unit,
                           BlockingQueue<Runnable> workQueue,
                           ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // Idle core threads exit after keepAliveTime, so an unused pool holds no threads.
        allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        try {
            super.execute(runnable);
        } catch (OutOfMemoryError ignored) {

        }
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        try {
            return enqueue(newTaskFor(runnable, null));
        } catch (OutOfMemoryError ignored) {

        }
        // This line is reached only after an OutOfMemoryError was caught above; the caller gets an
        // f_2 instead of an exception.
        return new f_2<>(null);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T value) {
        try {
            return enqueue(newTaskFor(runnable, value));
        } catch (OutOfMemoryError ignored) {

        }
        return new f_2<>(null);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        try {
            return enqueue(newTaskFor(callable));
        } catch (OutOfMemoryError ignored) {

        }
        return new f_2<>(null);
    }

    /**
     * Hands the task to ThreadPoolExecutor's execute, not the override above, so that an
     * OutOfMemoryError reaches the submit methods instead of leaving a future that never completes.
     */
    private <T> Future<T> enqueue(RunnableFuture<T> task) {
        super.execute(task);
        return task;
    }

    public void executeSafely(Runnable runnable, Runnable onError) {
        try {
            // The superclass is called directly so the OutOfMemoryError reaches this catch instead
            // of being swallowed by the override.
            super.execute(runnable);
        } catch (OutOfMemoryError ignored) {
            onError.run();
        }
    }

    public Future<?> submitSafely(Runnable runnable, Runnable onError) {
        try {
            return enqueue(newTaskFor(runnable, null));
        } catch (OutOfMemoryError ignored) {
            onError.run();
        }
        return new f_2<>(null);
    }
}
