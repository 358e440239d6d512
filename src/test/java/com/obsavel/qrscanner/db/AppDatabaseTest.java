/*
 * Exercises AppDatabase through its shared getInstance. It covers the recent-language DAOs and the
 * upgrade of a version 1 code.db file written by hand. The first test fills and reorders source
 * languages by time. The second writes an old file and expects its rows kept and the later tables
 * usable.
 */
package com.obsavel.qrscanner.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.code.SourceTranLang;
import app.code.TargetTranLang;
import app.code.TextOcr;
import app.code.TextTranslate;

import dao.SourceTranLangDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import registry.AppTestRunner;

import java.util.List;

@RunWith(AppTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AppDatabase database() {
        return AppDatabase.Companion.getInstance(context);
    }

    @Test
    public void recentLanguagesKeepThreeAndUpdatedTimeMovesFirst() {
        SourceTranLangDao source = database().sourceTranLangDao();
        String[] tags = {"en", "fr", "de", "es"};
        for (int i = 0; i < tags.length; i++) {
            // Four languages go in with times 100 to 103, so es is the newest.
            source.insert(new SourceTranLang(tags[i], 100L + i));
        }
        List<SourceTranLang> recent = source.getAll();
        // Only three come back, newest first, so es heads the list.
        assertEquals(3, recent.size());
        assertEquals("es", recent.get(0).langTag);

        long id = source.findIdByLangTag("en");
        // Time 500 is above every other time, so en moves to the front. A tag never stored, such
        // as ja, gives id 0.
        source.updateTime(id, 500L);
        assertEquals("en", source.getAll().get(0).langTag);
        assertEquals(0L, source.findIdByLangTag("ja"));

        database().targetTranLangDao().insert(new TargetTranLang("it", 1L));
        assertEquals("it", database().targetTranLangDao().getAll().get(0).langTag);
    }

    @Test
    public void versionOneFileMigratesToThree() {
        // The old schema is written with plain SQLite at the same database path, and the user
        // version is set to 1, so opening AppDatabase has to upgrade it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("code.db"), null);
        old.execSQL("CREATE TABLE IF NOT EXISTS `CreateCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `ScannerCode` (`code_type` INTEGER NOT NULL, `code_format_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("INSERT INTO ScannerCode (code_type, code_format_type, title, content, time) VALUES (0, 11, 'kept', 'kept', 1)");
        old.setVersion(1);
        old.close();

        // Opening the database runs the upgrade. The scanned row survives, and the translate and
        // OCR tables accept inserts and reads.
        AppDatabase db = database();
        assertEquals("kept", db.scannerCodeDao().getAll().get(0).content);
        db.textTranslateDao().insert(new TextTranslate("en", "de", "yes", "ja", 2L));
        db.textOcrDao().insert(new TextOcr("text", 3L));
        assertEquals("ja", db.textTranslateDao().getAll().get(0).targetContent);
        assertEquals(1, db.textOcrDao().getAll().size());
    }
}
