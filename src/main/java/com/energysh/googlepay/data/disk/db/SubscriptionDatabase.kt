package com.energysh.googlepay.data.disk.db

import androidx.room.RoomDatabase

/** The billing library's own database of purchases; SubscriptionDatabase_Impl is its Room implementation. */
abstract class SubscriptionDatabase : RoomDatabase() {
    abstract fun subscriptionStatusDao(): SubscriptionStatusDao

    companion object {
        @Volatile
        @JvmField
        var instance: SubscriptionDatabase? = null
    }
}
