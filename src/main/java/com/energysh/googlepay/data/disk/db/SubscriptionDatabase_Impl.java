/*
 * Room's implementation of SubscriptionDatabase, with one table, subscriptions, at schema version
 * 1. createOpenHelper supplies the callbacks that create, drop and check that table. On open, the
 * same helper stores the handle and starts change tracking. clearAllTables empties the table
 * inside a transaction. subscriptionStatusDao creates the DAO lazily, and the DAO writes rows
 * through this database.
 */
package com.energysh.googlepay.data.disk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Room's implementation of SubscriptionDatabase: the one subscriptions table, version 1. */
public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
    /**
     * Volatile, so a DAO created on one thread is seen by others; creation itself is guarded by
     * the synchronized getter.
     */
    public volatile SubscriptionStatusDao subscriptionStatusDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the subscriptions table is tracked for changes; there are no views or shadow
        // tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "subscriptions");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; a stored database at another version goes through migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // order_id is the primary key, so the DAO's INSERT OR REPLACE overwrites the
                // earlier row for the same order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`order_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `product_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `receipt` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash, which Room compares with the hash passed to
                // RoomOpenHelper below when the database is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e0a1b8c2f3d4e6a7b8c9d0e1f2a3b4c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open handle for the database's own use, then starts invalidation
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                // The Column arguments are name, type, not-null, primary-key position, default
                // value and creation source. order_id alone has position 1, which makes it the
                // single-column key.
                columns.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, 1));
                columns.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                columns.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                columns.put("receipt", new TableInfo.Column("receipt", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("subscriptions", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "subscriptions");
                // The table as read from disk must match the expected columns exactly; otherwise
                // Room fails the open with the expected and found descriptions.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "subscriptions.\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "5e0a1b8c2f3d4e6a7b8c9d0e1f2a3b4c", "5e0a1b8c2f3d4e6a7b8c9d0e1f2a3b4c");
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // The call throws when it runs on the main thread. The delete runs inside a transaction so
        // that it is applied as a whole.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `subscriptions`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters.
        return Collections.singletonMap(SubscriptionStatusDao.class, Collections.emptyList());
    }

    @Override
    public synchronized SubscriptionStatusDao subscriptionStatusDao() {
        // The DAO is created on first use and the same one is returned after that.
        if (subscriptionStatusDao == null) {
            subscriptionStatusDao = new SubscriptionStatusDao(this);
        }
        return subscriptionStatusDao;
    }
}
