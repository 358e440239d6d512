/*
 * Keeps one Room database, stored in the file code.db, for the whole process and gives out the six
 * DAOs through which the rest of the program reaches its tables. Callers go through getInstance,
 * which builds the database on first use with both migrations registered, so a file at schema 1 or
 * 2 is brought up to 3 before any DAO touches it. Later calls return the object already held in
 * INSTANCE.
 */
package com.obsavel.qrscanner.db;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import dao.CreateCodeDao;
import dao.ScannerCodeDao;
import dao.SourceTranLangDao;
import dao.TargetTranLangDao;
import dao.TextOcrDao;
import dao.TextTranslateDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppDatabase extends RoomDatabase {
    @Nullable
    public static volatile AppDatabase INSTANCE = null;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();
    @NotNull
    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();

    /**
     * The same instance for Kotlin callers, which resolve AppDatabase.Companion to the nested
     * class rather than to the field.
     */
    @NotNull
    public static AppDatabase getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        @NotNull
        public final AppDatabase getInstance(@NotNull Context context) {
            AppDatabase instance;
            // Throws at once with the parameter name if context is null, before any lock is taken.
            Intrinsics.checkNotNullParameter(context, "context");
            instance = AppDatabase.INSTANCE;
            // The first check skips the lock once the database exists; the second check inside the
            // lock stops two threads that both saw null from building two databases.
            if (instance == null) {
                synchronized (this) {
                    instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                        // The application context is passed so the singleton does not keep a
                        // shorter-lived context such as an activity alive.
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "code.db");
                        // Room chains migrations by their start and end versions: a version-1 file
                        // runs 1→2 and then 2→3, and a version-2 file runs only 2→3.
                        builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3);
                        // Lets DAO queries run on the UI thread without tripping Room's
                        // main-thread check.
                        builder.allowMainThreadQueries();
                        instance = (AppDatabase) builder.build();
                        AppDatabase.INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
    }

    @NotNull
    public abstract CreateCodeDao createCodeDao();

    @NotNull
    public abstract ScannerCodeDao scannerCodeDao();

    @NotNull
    public abstract SourceTranLangDao sourceTranLangDao();

    @NotNull
    public abstract TargetTranLangDao targetTranLangDao();

    @NotNull
    public abstract TextOcrDao textOcrDao();

    @NotNull
    public abstract TextTranslateDao textTranslateDao();

    /** Schema version 1 to 2: adds the language and OCR tables. */
    private static final class Migration1To2 extends Migration {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");

            // if not exists leaves an existing table alone, so this step does not fail on a file
            // that already has one of these tables; CreateCode and ScannerCode are not created
            // here and must already exist in a version-1 file for the later schema check to pass.
            database.execSQL("create table if not exists SourceTranLang(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,lang_tag TEXT NOT NULL,time INTEGER NOT NULL)");

            database.execSQL("create table if not exists TargetTranLang(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,lang_tag TEXT NOT NULL,time INTEGER NOT NULL)");

            database.execSQL("create table if not exists TextOcr(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,content TEXT NOT NULL,time INTEGER NOT NULL)");
        }
    }

    /** Schema version 2 to 3: adds the translation table. */
    private static final class Migration2To3 extends Migration {
        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");

            // Column names, types and NOT NULL flags must match what AppDatabase_Impl checks after
            // migrating, or opening fails; column order does not matter to that check.
            database.execSQL("create table if not exists TextTranslate(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,source_tag TEXT NOT NULL,target_tag TEXT NOT NULL,source_content TEXT NOT NULL,target_content TEXT NOT NULL,time INTEGER NOT NULL)");
        }
    }
}
