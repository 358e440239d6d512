/*
 * Inserts one entity per call through a reusable Room statement, with subclasses filling in the
 * bound values.
 */
package app.db.wrapper;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityWriter<T> extends SharedSQLiteStatement {

    public EntityWriter(RoomDatabase database) {
        super(database);
    }

    public final void insert(T entity) {
        SupportSQLiteStatement statement = acquire();

        try {
            bind(statement, entity);
            statement.executeInsert();
        } catch (Throwable th) {
            // Releasing before the rethrow keeps a failed bind or insert from leaving the
            // statement held.
            release(statement);
            throw th;
        }
        // On success, free the shared statement if it was the one handed out.
        release(statement);
    }

    /**
     * Called once per insert, before executeInsert.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
