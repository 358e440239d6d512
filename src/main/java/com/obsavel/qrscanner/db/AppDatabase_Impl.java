/*
 * Supplies the concrete database behind AppDatabase: it builds the open helper whose delegate
 * creates, validates and opens the six tables, sets up change tracking over them, and hands out
 * one DAO object of each kind. When a file is opened, Room compares its stored version with 3; a
 * new file goes through createAllTables, and an older one runs the migrations from AppDatabase.
 * After migrating, onValidateSchema must find every table in the expected shape before the
 * database can be used. The DAO accessors share this object's monitor as their lock, and each
 * caches its DAO in a volatile field.
 */
package com.obsavel.qrscanner.db;

import android.content.Context;

import androidx.room.InvalidationTracker;

import dao.CreateCodeDao;
import dao.CreateCodeDaoImpl;
import dao.ScannerCodeDao;
import dao.ScannerCodeDaoImpl;
import dao.SourceTranLangDao;
import dao.SourceTranLangDaoImpl;
import dao.TargetTranLangDao;
import dao.TargetTranLangDaoImpl;
import dao.TextOcrDao;
import dao.TextOcrDaoImpl;
import dao.TextTranslateDao;
import dao.TextTranslateDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these six fields is null until its accessor first runs, and then holds the single
     * DAO for this database; volatile lets readers see a fully built DAO without locking.
     */
    public volatile CreateCodeDao createCodeDao;
    public volatile ScannerCodeDao scannerCodeDao;
    public volatile SourceTranLangDao sourceTranLangDao;
    public volatile TargetTranLangDao targetTranLangDao;
    public volatile TextOcrDao textOcrDao;
    public volatile TextTranslateDao textTranslateDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables and no views for the tracker to map
        // to base tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only the tables named here are watched, so writes to any other table would not notify
        // observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "CreateCode", "ScannerCode", "TextOcr", "SourceTranLang", "TargetTranLang", "TextTranslate");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version a file is expected to have after opening; a file at a lower
        // version runs the registered migrations, and this number must equal the last migration's
        // end version.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) { // from class: com.obsavel.qrscanner.db.AppDatabase_Impl.1
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only when the file is new, so it builds every table straight at version 3
                // and no migration is applied.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CreateCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ScannerCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TextOcr` (`content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SourceTranLang` (`lang_tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TargetTranLang` (`lang_tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TextTranslate` (`source_tag` TEXT NOT NULL, `target_tag` TEXT NOT NULL, `source_content` TEXT NOT NULL, `target_content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The fixed id means INSERT OR REPLACE always rewrites the same single row, so the
                // table holds exactly one identity hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must be the same as the first hash string passed to RoomOpenHelper
                // below, which is what an opened file's stored identity is checked against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c83b87eeb5dc57c979a40a2ad4d8c5c7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the six entity tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `CreateCode`");
                db.execSQL("DROP TABLE IF EXISTS `ScannerCode`");
                db.execSQL("DROP TABLE IF EXISTS `TextOcr`");
                db.execSQL("DROP TABLE IF EXISTS `SourceTranLang`");
                db.execSQL("DROP TABLE IF EXISTS `TargetTranLang`");
                db.execSQL("DROP TABLE IF EXISTS `TextTranslate`");

                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is set up and before callbacks run, so
                // both see an open connection through this object.
                AppDatabase_Impl.this.mDatabase = db;
                // Installs the tracker's triggers on this connection; only after this do writes to
                // the six watched tables notify observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the content-sync triggers Room uses for FTS tables before migrations
                // run; none of the six tables here is declared as FTS.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each TableInfo.Column gives name, type, a NOT NULL flag and the primary-key
                // position, where 0 means not part of the key and 1 means the first key column.
                HashMap hashMap = new HashMap(6);
                hashMap.put("code_type", new TableInfo.Column("code_type", "INTEGER", true, 0, null, 1));
                hashMap.put("code_format_type", new TableInfo.Column("code_format_type", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo createCodeExpected = new TableInfo("CreateCode", hashMap, hashSet, hashSet2);
                // Reads the columns of the table as it really is in the file, so a migration that
                // made a mismatched table shows up here.
                TableInfo createCodeFound = TableInfo.read(db, "CreateCode");
                // TableInfo compares columns as a name-keyed map, so the migrations declaring id
                // first and this schema putting it last still match.
                if (!createCodeExpected.equals(createCodeFound)) {
                    // The first table that differs ends the check; RoomOpenHelper then throws with
                    // this message, which lists the expected and found shapes side by side.
                    return new RoomOpenHelper.ValidationResult(false, "CreateCode(com.obsavel.qrscanner.db.entity.CreateCode).\n Expected:\n" + createCodeExpected + "\n Found:\n" + createCodeFound);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("code_type", new TableInfo.Column("code_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("code_format_type", new TableInfo.Column("code_format_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap2.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo scannerCodeExpected = new TableInfo("ScannerCode", hashMap2, hashSet3, hashSet4);
                TableInfo scannerCodeFound = TableInfo.read(db, "ScannerCode");
                if (!scannerCodeExpected.equals(scannerCodeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ScannerCode(com.obsavel.qrscanner.db.entity.ScannerCode).\n Expected:\n" + scannerCodeExpected + "\n Found:\n" + scannerCodeFound);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo textOcrExpected = new TableInfo("TextOcr", hashMap3, hashSet5, hashSet6);
                TableInfo textOcrFound = TableInfo.read(db, "TextOcr");
                if (!textOcrExpected.equals(textOcrFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "TextOcr(com.obsavel.qrscanner.db.entity.TextOcr).\n Expected:\n" + textOcrExpected + "\n Found:\n" + textOcrFound);
                }
                HashMap hashMap4 = new HashMap(3);
                // For example, a lang_tag created without NOT NULL would read back with its NOT
                // NULL flag false instead of true, and SourceTranLang would fail here.
                hashMap4.put("lang_tag", new TableInfo.Column("lang_tag", "TEXT", true, 0, null, 1));
                hashMap4.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo sourceTranLangExpected = new TableInfo("SourceTranLang", hashMap4, hashSet7, hashSet8);
                TableInfo sourceTranLangFound = TableInfo.read(db, "SourceTranLang");
                if (!sourceTranLangExpected.equals(sourceTranLangFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "SourceTranLang(com.obsavel.qrscanner.db.entity.SourceTranLang).\n Expected:\n" + sourceTranLangExpected + "\n Found:\n" + sourceTranLangFound);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("lang_tag", new TableInfo.Column("lang_tag", "TEXT", true, 0, null, 1));
                hashMap5.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo targetTranLangExpected = new TableInfo("TargetTranLang", hashMap5, hashSet9, hashSet10);
                TableInfo targetTranLangFound = TableInfo.read(db, "TargetTranLang");
                if (!targetTranLangExpected.equals(targetTranLangFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "TargetTranLang(com.obsavel.qrscanner.db.entity.TargetTranLang).\n Expected:\n" + targetTranLangExpected + "\n Found:\n" + targetTranLangFound);
                }
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("source_tag", new TableInfo.Column("source_tag", "TEXT", true, 0, null, 1));
                hashMap6.put("target_tag", new TableInfo.Column("target_tag", "TEXT", true, 0, null, 1));
                hashMap6.put("source_content", new TableInfo.Column("source_content", "TEXT", true, 0, null, 1));
                hashMap6.put("target_content", new TableInfo.Column("target_content", "TEXT", true, 0, null, 1));
                hashMap6.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo textTranslateExpected = new TableInfo("TextTranslate", hashMap6, hashSet11, hashSet12);
                TableInfo textTranslateFound = TableInfo.read(db, "TextTranslate");
                // On the last table the test is reversed: a match means all six tables passed, so
                // success is returned with no message.
                if (textTranslateExpected.equals(textTranslateFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "TextTranslate(com.obsavel.qrscanner.db.entity.TextTranslate).\n Expected:\n" + textTranslateExpected + "\n Found:\n" + textTranslateFound);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "c83b87eeb5dc57c979a40a2ad4d8c5c7", "99cd5817edb437b13b5c42f90b3fe695");
        Context context = configuration.context;
        String str = configuration.name;
        // configuration.name here is the file name given to the builder in AppDatabase.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false));
        }
        // Without a context the open helper cannot find the database file, so opening stops here.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All six deletes commit together or none do, so a failure partway leaves every table as
        // it was.
        beginTransaction();
        try {
            for (String table : new String[]{"CreateCode", "ScannerCode", "TextOcr", "SourceTranLang", "TargetTranLang", "TextTranslate"}) {
                // Deleting rows keeps the schema and room_master_table, and SQLite keeps its
                // AUTOINCREMENT counters: if a table's highest id ever used was 7, the next insert
                // after clearing gets id 8, not 1.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // An empty list for each DAO means none of them needs a type converter supplied to the
        // builder.
        hashMap.put(CreateCodeDao.class, Collections.emptyList());
        hashMap.put(ScannerCodeDao.class, Collections.emptyList());
        hashMap.put(TextOcrDao.class, Collections.emptyList());
        hashMap.put(SourceTranLangDao.class, Collections.emptyList());
        hashMap.put(TargetTranLangDao.class, Collections.emptyList());
        hashMap.put(TextTranslateDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public CreateCodeDao createCodeDao() {
        CreateCodeDao createCodeDao;
        // The fast path reads the volatile field without locking once the DAO exists.
        if (this.createCodeDao != null) {
            return this.createCodeDao;
        }
        // The field is checked again under the lock, so two threads that both found null still end
        // up sharing a single CreateCodeDaoImpl.
        synchronized (this) {
            if (this.createCodeDao == null) {
                // The DAO receives this database and works through it, so it lives exactly as long
                // as this instance.
                this.createCodeDao = new CreateCodeDaoImpl(this);
            }
            createCodeDao = this.createCodeDao;
        }
        return createCodeDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public ScannerCodeDao scannerCodeDao() {
        ScannerCodeDao scannerCodeDao;
        // Same double-checked pattern as createCodeDao, guarded by the same monitor.
        if (this.scannerCodeDao != null) {
            return this.scannerCodeDao;
        }
        synchronized (this) {
            if (this.scannerCodeDao == null) {
                this.scannerCodeDao = new ScannerCodeDaoImpl(this);
            }
            scannerCodeDao = this.scannerCodeDao;
        }
        return scannerCodeDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public SourceTranLangDao sourceTranLangDao() {
        SourceTranLangDao sourceTranLangDao;
        // Same double-checked pattern as createCodeDao, guarded by the same monitor.
        if (this.sourceTranLangDao != null) {
            return this.sourceTranLangDao;
        }
        synchronized (this) {
            if (this.sourceTranLangDao == null) {
                this.sourceTranLangDao = new SourceTranLangDaoImpl(this);
            }
            sourceTranLangDao = this.sourceTranLangDao;
        }
        return sourceTranLangDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public TargetTranLangDao targetTranLangDao() {
        TargetTranLangDao targetTranLangDao;
        // Same double-checked pattern as createCodeDao, guarded by the same monitor.
        if (this.targetTranLangDao != null) {
            return this.targetTranLangDao;
        }
        synchronized (this) {
            if (this.targetTranLangDao == null) {
                this.targetTranLangDao = new TargetTranLangDaoImpl(this);
            }
            targetTranLangDao = this.targetTranLangDao;
        }
        return targetTranLangDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public TextOcrDao textOcrDao() {
        TextOcrDao textOcrDao;
        // Same double-checked pattern as createCodeDao, guarded by the same monitor.
        if (this.textOcrDao != null) {
            return this.textOcrDao;
        }
        synchronized (this) {
            if (this.textOcrDao == null) {
                this.textOcrDao = new TextOcrDaoImpl(this);
            }
            textOcrDao = this.textOcrDao;
        }
        return textOcrDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public TextTranslateDao textTranslateDao() {
        TextTranslateDao textTranslateDao;
        // Same double-checked pattern as createCodeDao; because every accessor locks this object,
        // creating one DAO briefly blocks first-time creation of the others.
        if (this.textTranslateDao != null) {
            return this.textTranslateDao;
        }
        synchronized (this) {
            if (this.textTranslateDao == null) {
                this.textTranslateDao = new TextTranslateDaoImpl(this);
            }
            textTranslateDao = this.textTranslateDao;
        }
        return textTranslateDao;
    }
}
