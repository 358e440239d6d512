/*
 * Implements SupportSQLiteDatabase and carries a single mutable Database.Session reference.
 */
package app.db.wrapper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ConnectionHolder implements SupportSQLiteDatabase {

    public Database.Session session;
}
