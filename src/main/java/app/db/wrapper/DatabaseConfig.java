/*
 * Holds the settings a database is built with as final public fields, set once in the constructor.
 * The constructor normalizes two kinds of input: a null intent turns multi-instance invalidation
 * off, and null type-converter or auto-migration lists become empty lists. isMigrationRequired
 * combines the migration-check flag with the downgrade flag.
 */
package app.db.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfig {

    public final SupportSQLiteOpenHelper.Factory factory;

    public final Context context;

    public final String databaseName;

    public final RoomDatabase.MigrationContainer migrationContainer;

    public final List<RoomDatabase.Callback> callbacks;

    public final boolean allowMainThreadQueries;

    public final int journalMode;

    /**
     * True exactly when the constructor received a non-null intent.
     */
    public final boolean multiInstanceInvalidation;

    public final boolean requiresMigrationCheck;

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    /**
     * Never null after construction; an empty list is used when none was given.
     */
    public final List<Object> typeConverters;

    public final List<AutoMigrationSpec> autoMigrationSpecs;

    public final boolean allowDestructiveMigrationOnDowngrade;

    @SuppressLint({"LambdaLast"})
    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor, Intent intent, boolean requiresMigrationCheck, boolean allowDestructiveMigrationOnDowngrade, Set set, String source, File file, Callable callable, List typeConverters, List autoMigrationSpecs) {
        this.factory = factory;
        this.context = context;
        this.databaseName = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        boolean hasIntent = false;
        if (intent != null) {
            hasIntent = true;
        }
        this.multiInstanceInvalidation = hasIntent;
        this.requiresMigrationCheck = requiresMigrationCheck;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // Replacing null with Collections.emptyList lets readers iterate without null checks; that
        // list rejects modification.
        if (typeConverters == null) {
            typeConverters = Collections.emptyList();
        }
        this.typeConverters = typeConverters;
        if (autoMigrationSpecs == null) {
            autoMigrationSpecs = Collections.emptyList();
        }
        this.autoMigrationSpecs = autoMigrationSpecs;
    }

    /**
     * Returns false only when i exceeds i2 and destructive downgrade is allowed; every other case
     * returns requiresMigrationCheck. For example, i = 5 and i2 = 4 with the flag set gives false,
     * while i = 4 and i2 = 5 gives requiresMigrationCheck whatever the flag is.
     */
    public boolean isMigrationRequired(int i, int i2) {
        if (i > i2 && this.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return this.requiresMigrationCheck;
    }
}
