package app.db.wrapper;

import sqlite.SqlStatement;

/**
 * Subclasses supply only bind; insert handles acquiring and freeing the statement.
 */
public abstract class EntityWriter<T> extends SharedStatement {

    public EntityWriter(Database database) {
        super(database);
    }

    public final void insert(T entity) {
        SqlStatement statement = acquire();

        try {
            bind(statement, entity);
            statement.executeInsert();
        } catch (Throwable th) {
            release(statement);
            throw th;
        }
        // On success, free the shared statement if it was the one handed out.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }

    public abstract void bind(SqlStatement statement, T entity);
}
