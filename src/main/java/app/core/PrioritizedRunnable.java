/*
 * Orders runnables by priority, highest first: compareTo reverses the Integer comparison, so
 * priority 5 sorts before priority 2, and any other kind of object sorts after this one.
 */
package app.core;

public abstract class PrioritizedRunnable implements Comparable, Runnable {

    public abstract Integer getPriority();

    @Override
    public int compareTo(Object other) {
        if (other instanceof PrioritizedRunnable) {
            Integer myPriority = getPriority();
            Integer theirPriority = ((PrioritizedRunnable) other).getPriority();
            return theirPriority.compareTo(myPriority); // descending order
        }
        return -1;
    }
}
