/*
 * Writes one purchase into the subscriptions table, with order_id as the key. A second write for
 * the same order replaces the earlier row instead of failing.
 */
package com.energysh.googlepay.data.disk.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import billing3.ProductResponse;

/** Writes a purchase into the subscriptions table, one row per order. */
public final class SubscriptionStatusDao {
    public final RoomDatabase database;

    public SubscriptionStatusDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(ProductResponse purchase) {
        // The call throws when it runs on the main thread, so it has to be called from a
        // background thread.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `subscriptions` (`order_id`,`product_id`,`product_type`,`timestamp`,`receipt`) VALUES (?,?,?,?,?)");
        // bindString is given each String column; all of these columns are declared NOT NULL.
        statement.bindString(1, purchase.orderId);
        statement.bindString(2, purchase.getProductId());
        statement.bindLong(3, purchase.getProductType());
        statement.bindLong(4, purchase.timestamp);
        statement.bindString(5, purchase.receipt);
        // The insert runs in a transaction and is committed only when executeInsert returns
        // without throwing.
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
