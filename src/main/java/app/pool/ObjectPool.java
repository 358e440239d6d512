/*
 * A pool that hands out instances and takes them back, reporting whether a release was accepted.
 */
package app.pool;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
