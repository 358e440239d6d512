/*
 * Saves TextOcr rows, each holding content, a time and an id, to a Room database and reads them
 * back. insert wraps the reusable adapter in a transaction. getAll returns every row, with the
 * largest time first, rebuilt by column name. The adapter binds by position, so its SQL and its
 * bind method must list the columns in the same order.
 */
package dao;

import android.database.Cursor;

import app.code.TextOcr;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TextOcrDaoImpl implements TextOcrDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<TextOcr> insertionAdapter;

    public TextOcrDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter is built once, for the database given here, and reused for each insert.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif stores NULL as id when rowId is 0, and keeps any other value. OR ABORT
                // makes a conflict throw.
                return "INSERT OR ABORT INTO `TextOcr` (`content`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                TextOcr entity = (TextOcr) item;
                // Null content is stored as SQL NULL.
                if (entity.content == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.content);
                }
                statement.bindLong(2, entity.time);
                statement.bindLong(3, entity.rowId);
            }
        };
    }

    @Override
    public void insert(TextOcr textOcr) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A thrown insert skips setTransactionSuccessful, so endTransaction rolls the change
            // back.
            this.insertionAdapter.insert(textOcr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TextOcr> getAll() {
        final String _sql = "SELECT * FROM TextOcr order by time desc";
        // The pooled query has no arguments and is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name once, before any row is mapped.
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the row count. An empty table returns an empty list.
            final List<TextOcr> _result = new ArrayList<TextOcr>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final TextOcr _item;
                _item = new TextOcr(_tmpContent, _tmpTime);
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                // The id comes from the cursor separately, because the constructor does not take
                // it.
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

}
