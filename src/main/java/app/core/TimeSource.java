/*
 * Supplies a time value as a long through one method, getTime.
 */
package app.core;

public interface TimeSource {
    long getTime();
}
