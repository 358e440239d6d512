/*
 * Stores TargetTranLang rows, each holding a language tag, a time and an id, in a Room database.
 * The constructor sets up a reusable insertion adapter and a shared update statement. getAll
 * returns up to three rows with the largest time first. findIdByLangTag returns an id, or 0 if the
 * tag is absent. A caller can use that result to pick insert for a new tag or updateTime for an
 * existing one. The write methods open their own transactions and refuse to run on the main
 * thread.
 */
package dao;

import android.database.Cursor;

import app.code.TargetTranLang;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class TargetTranLangDaoImpl implements TargetTranLangDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<TargetTranLang> insertionAdapter;

    public final SharedSQLiteStatement updateStatement;

    public TargetTranLangDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter is created once and reused, binding by position against the column list of
        // its SQL.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // When rowId is 0, nullif makes id NULL: nullif(0, 0) is NULL, and nullif(9, 0) is
                // 9. A conflict aborts with an exception.
                return "INSERT OR ABORT INTO `TargetTranLang` (`lang_tag`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                TargetTranLang entity = (TargetTranLang) item;
                // A missing tag is written as SQL NULL instead of calling bindString.
                if (entity.langTag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.langTag);
                }
                statement.bindLong(2, entity.time);
                statement.bindLong(3, entity.rowId);
            }
        };
        // A single cached statement serves every updateTime call. Its parameters are the time
        // first, then the id.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE TargetTranLang set time = ? where id = ?";
            }
        };
    }

    @Override
    public List<TargetTranLang> getAll() {
        // At most three rows come back, ordered by descending time. A table with fewer rows
        // returns all of them.
        final String _sql = "SELECT * FROM TargetTranLang order by time desc limit 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // The column positions are found by name once, before iterating.
            final int _cursorIndexOfLangTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lang_tag");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<TargetTranLang> _result = new ArrayList<TargetTranLang>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpLangTag;
                if (_cursor.isNull(_cursorIndexOfLangTag)) {
                    _tmpLangTag = null;
                } else {
                    _tmpLangTag = _cursor.getString(_cursorIndexOfLangTag);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final TargetTranLang _item;
                // rowId is not a constructor argument, so it is assigned right after the entity is
                // built.
                _item = new TargetTranLang(_tmpLangTag, _tmpTime);
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateTime(long id, long time) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the thread check. It is released in finally
        // whatever happens.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        int _argIndex = 1;
        // Index 1 takes the time and index 2 the id, matching "set time = ? where id = ?".
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An unknown id affects zero rows, and no error is raised.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Give the cached statement back so it can be reused
            this.updateStatement.release(_stmt);
        }
    }

    @Override
    public long findIdByLangTag(String langTag) {
        final String _sql = "SELECT id FROM TargetTranLang where lang_tag = ?";
        // The query object comes from a pool and has one argument. Only id is selected, so the
        // value is read from column 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL here matches no row, because an SQL comparison with NULL is never true. The
        // method then returns 0.
        if (langTag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, langTag);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // The first row the cursor returns is taken. Several rows sharing a tag have no fixed
            // order here.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                // 0 signals that the tag was not found. For example, "fr" stored as id 2 yields 2,
                // while a missing tag yields 0.
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(TargetTranLang sourceTranLang) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If the insert throws, endTransaction in finally rolls it back.
            this.insertionAdapter.insert(sourceTranLang);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
