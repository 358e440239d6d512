/*
 * Holds one shared integer default, zero, for other code.
 */
package app.core;

public class Defaults {
    public static final int DEFAULT_INT = 0;
}
