package com.obsavel.qrscanner.db;

/**
 * The app's database is a singleton that outlives a Robolectric application: closed after a test,
 * the next test opens its own.
 */
public final class FreshDatabase {
    private FreshDatabase() {
    }

    public static void close() {
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
    }
}
