package app.db.wrapper;

import sqlite.OpenHelper;

/**
 * Lets callers reach the open helper behind a wrapping object.
 */
public interface HelperProvider {

    OpenHelper getHelper();
}
