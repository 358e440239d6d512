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

import app.db.wrapper.s_2;
import app.db.wrapper.u_2;

import q1.e_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile CreateCodeDao createCodeDao;
    public volatile ScannerCodeDao scannerCodeDao;
    public volatile SourceTranLangDao sourceTranLangDao;
    public volatile TargetTranLangDao targetTranLangDao;
    public volatile TextOcrDao textOcrDao;
    public volatile TextTranslateDao textTranslateDao;

    @Override
    public InvalidationTracker c() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Adding a table means adding its name here and also in the create, drop and
        // expected-schema steps of the open helper.
        return new InvalidationTracker(this, hashMap, hashMap2, "CreateCode", "ScannerCode", "TextOcr", "SourceTranLang", "TargetTranLang", "TextTranslate");
    }

    @Override
    public r1.c_2 d(o1.k_2 configuration) {
        // The 3 given here equals the target version of MIGRATION_2_3 in AppDatabase. A schema
        // change needs a new migration and a matching higher number here.
        u_2 openHelper = new u_2(configuration, new u_2.a_2(3) { // from class: com.obsavel.qrscanner.db.AppDatabase_Impl.1
            @Override
            public void a(r1.a_2 db) {
                db.N("CREATE TABLE IF NOT EXISTS `CreateCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS `ScannerCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS `TextOcr` (`content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS `SourceTranLang` (`lang_tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS `TargetTranLang` (`lang_tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS `TextTranslate` (`source_tag` TEXT NOT NULL, `target_tag` TEXT NOT NULL, `source_content` TEXT NOT NULL, `target_content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 is replaced on every create instead of being added again. Its
                // hash string must stay identical to the first hash passed to the open helper
                // below, so change both together when the schema changes.
                db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c83b87eeb5dc57c979a40a2ad4d8c5c7')");
            }

            @Override
            public void b(r1.a_2 db) {
                // Only the six app tables are dropped; room_master_table is kept.
                db.N("DROP TABLE IF EXISTS `CreateCode`");
                db.N("DROP TABLE IF EXISTS `ScannerCode`");
                db.N("DROP TABLE IF EXISTS `TextOcr`");
                db.N("DROP TABLE IF EXISTS `SourceTranLang`");
                db.N("DROP TABLE IF EXISTS `TargetTranLang`");
                db.N("DROP TABLE IF EXISTS `TextTranslate`");

                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry in g is only checked for null here. A null entry throws
                        // NullPointerException.
                        Objects.requireNonNull((s_2.b_2) AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void c(r1.a_2 db) {
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((s_2.b_2) AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void d(r1.a_2 db) {
                // The assignment and the call to k both come before the loop, so every entry in g
                // receives db only after it has been stored.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((s_2.b_2) AppDatabase_Impl.this.g.get(i)).a(db);
                    }
                }
            }

            @Override
            public void f(r1.a_2 db) {
                q1.c_2.a(db);
            }

            @Override
            public u_2.b_2 g(r1.a_2 db) {
                HashMap hashMap = new HashMap(6);
                // Each entry must agree with the CREATE statements above and with the migrations
                // in AppDatabase. For example, id is the only column with 1 in the fourth position
                // while the others have 0, matching its place as the sole PRIMARY KEY column.
                hashMap.put("code_type", new e_2.a_2("code_type", "INTEGER", true, 0, null, 1));
                hashMap.put("code_format_type", new e_2.a_2("code_format_type", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new e_2.a_2("content", "TEXT", true, 0, null, 1));
                hashMap.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                e_2 createCodeExpected = new e_2("CreateCode", hashMap, hashSet, hashSet2);
                e_2 createCodeFound = e_2.a(db, "CreateCode");
                if (!createCodeExpected.equals(createCodeFound)) {
                    return new u_2.b_2(false, "CreateCode(com.obsavel.qrscanner.db.entity.CreateCode).\n Expected:\n" + createCodeExpected + "\n Found:\n" + createCodeFound);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("code_type", new e_2.a_2("code_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("code_format_type", new e_2.a_2("code_format_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap2.put("content", new e_2.a_2("content", "TEXT", true, 0, null, 1));
                hashMap2.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                e_2 scannerCodeExpected = new e_2("ScannerCode", hashMap2, hashSet3, hashSet4);
                e_2 scannerCodeFound = e_2.a(db, "ScannerCode");
                if (!scannerCodeExpected.equals(scannerCodeFound)) {
                    return new u_2.b_2(false, "ScannerCode(com.obsavel.qrscanner.db.entity.ScannerCode).\n Expected:\n" + scannerCodeExpected + "\n Found:\n" + scannerCodeFound);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("content", new e_2.a_2("content", "TEXT", true, 0, null, 1));
                hashMap3.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap3.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                e_2 textOcrExpected = new e_2("TextOcr", hashMap3, hashSet5, hashSet6);
                e_2 textOcrFound = e_2.a(db, "TextOcr");
                if (!textOcrExpected.equals(textOcrFound)) {
                    return new u_2.b_2(false, "TextOcr(com.obsavel.qrscanner.db.entity.TextOcr).\n Expected:\n" + textOcrExpected + "\n Found:\n" + textOcrFound);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("lang_tag", new e_2.a_2("lang_tag", "TEXT", true, 0, null, 1));
                hashMap4.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap4.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                e_2 sourceTranLangExpected = new e_2("SourceTranLang", hashMap4, hashSet7, hashSet8);
                e_2 sourceTranLangFound = e_2.a(db, "SourceTranLang");
                if (!sourceTranLangExpected.equals(sourceTranLangFound)) {
                    return new u_2.b_2(false, "SourceTranLang(com.obsavel.qrscanner.db.entity.SourceTranLang).\n Expected:\n" + sourceTranLangExpected + "\n Found:\n" + sourceTranLangFound);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("lang_tag", new e_2.a_2("lang_tag", "TEXT", true, 0, null, 1));
                hashMap5.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap5.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                e_2 targetTranLangExpected = new e_2("TargetTranLang", hashMap5, hashSet9, hashSet10);
                e_2 targetTranLangFound = e_2.a(db, "TargetTranLang");
                if (!targetTranLangExpected.equals(targetTranLangFound)) {
                    return new u_2.b_2(false, "TargetTranLang(com.obsavel.qrscanner.db.entity.TargetTranLang).\n Expected:\n" + targetTranLangExpected + "\n Found:\n" + targetTranLangFound);
                }
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("source_tag", new e_2.a_2("source_tag", "TEXT", true, 0, null, 1));
                hashMap6.put("target_tag", new e_2.a_2("target_tag", "TEXT", true, 0, null, 1));
                hashMap6.put("source_content", new e_2.a_2("source_content", "TEXT", true, 0, null, 1));
                hashMap6.put("target_content", new e_2.a_2("target_content", "TEXT", true, 0, null, 1));
                hashMap6.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                hashMap6.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                e_2 textTranslateExpected = new e_2("TextTranslate", hashMap6, hashSet11, hashSet12);
                e_2 textTranslateFound = e_2.a(db, "TextTranslate");
                if (textTranslateExpected.equals(textTranslateFound)) {
                    return new u_2.b_2(true, null);
                }
                return new u_2.b_2(false, "TextTranslate(com.obsavel.qrscanner.db.entity.TextTranslate).\n Expected:\n" + textTranslateExpected + "\n Found:\n" + textTranslateFound);
            }

            @Override
            public void e(r1.a_2 db) {
            }
        }, "c83b87eeb5dc57c979a40a2ad4d8c5c7", "99cd5817edb437b13b5c42f90b3fe695");
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            // A null context in the configuration throws IllegalArgumentException instead of
            // building a helper.
            return configuration.a.a(new r1.c_2.b_2(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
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
        if (this.createCodeDao != null) {
            return this.createCodeDao;
        }
        synchronized (this) {
            if (this.createCodeDao == null) {
                this.createCodeDao = new CreateCodeDaoImpl(this);
            }
            createCodeDao = this.createCodeDao;
        }
        return createCodeDao;
    }

    @Override // com.obsavel.qrscanner.db.AppDatabase
    public ScannerCodeDao scannerCodeDao() {
        ScannerCodeDao scannerCodeDao;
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
