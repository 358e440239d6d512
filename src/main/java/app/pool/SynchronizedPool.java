/*
 * Wraps a fixed-size simple pool so that acquire and release run under one shared lock object,
 * letting several threads use the same pool.
 */
package app.pool;

import androidx.core.util.Pools.SimplePool;

public class SynchronizedPool<T> extends SimplePool {

    public final Object lock = new Object();

    /**
     * maxPoolSize is passed straight to the simple pool as its capacity.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        T instance;
        synchronized (this.lock) {
            instance = (T) super.acquire();
        }
        return instance;
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
