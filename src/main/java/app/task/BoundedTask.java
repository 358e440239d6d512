/*
 * An abstract task holding a min and a max bound, whose subclasses act on a text pool in dispatch.
 */
package app.task;

import ads.AdTextPool;

public abstract class BoundedTask {

    public final int max;

    public final int min;

    public BoundedTask(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public abstract void dispatch(AdTextPool adTextPool);
}
