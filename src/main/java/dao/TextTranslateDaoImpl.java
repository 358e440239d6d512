/*
 * Persists TextTranslate rows in a Room database, each holding two tags, two texts, a time and an
 * id. The constructor creates an insertion adapter whose SQL and bind method share a six-column
 * order. insert runs that adapter inside a transaction after the thread checks. getAll reads every
 * row with the largest time first and rebuilds each entity from columns looked up by name. The id
 * travels separately from the constructor as rowId, both when writing and when reading.
 */
package dao;

import android.database.Cursor;

import app.code.TextTranslate;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TextTranslateDaoImpl implements TextTranslateDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<TextTranslate> insertionAdapter;

    public TextTranslateDaoImpl(RoomDatabase database) {
        this.database = database;
        // A single adapter is reused for all inserts into this database.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR ABORT throws on a conflicting row. nullif makes the id NULL when rowId is 0,
                // so a rowId of 0 never becomes a stored id of 0.
                return "INSERT OR ABORT INTO `TextTranslate` (`source_tag`,`target_tag`,`source_content`,`target_content`,`time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                TextTranslate entity = (TextTranslate) item;
                // Each of the four strings is checked on its own. Any one of them may be null and
                // is stored as SQL NULL, while the others keep their values.
                if (entity.sourceTag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.sourceTag);
                }
                if (entity.targetTag == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.targetTag);
                }
                if (entity.sourceContent == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.sourceContent);
                }
                if (entity.targetContent == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.targetContent);
                }
                statement.bindLong(5, entity.time);
                // rowId is the sixth argument, the one wrapped in nullif.
                statement.bindLong(6, entity.rowId);
            }
        };
    }

    @Override
    public void insert(TextTranslate textTranslate) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An exception here leaves the transaction unmarked, and endTransaction in finally
            // discards it.
            this.insertionAdapter.insert(textTranslate);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TextTranslate> getAll() {
        final String _sql = "SELECT * FROM TextTranslate order by time desc";
        // The pooled query has zero arguments. It must be released, which happens in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // All six indices are resolved by name before the loop. A missing column throws at
            // once.
            final int _cursorIndexOfSourceTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_tag");
            final int _cursorIndexOfTargetTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "target_tag");
            final int _cursorIndexOfSourceContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_content");
            final int _cursorIndexOfTargetContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "target_content");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the row count. No rows gives an empty list.
            final List<TextTranslate> _result = new ArrayList<TextTranslate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSourceTag;
                // Every text column is null-checked before getString, so a NULL in the table comes
                // back as a null field.
                if (_cursor.isNull(_cursorIndexOfSourceTag)) {
                    _tmpSourceTag = null;
                } else {
                    _tmpSourceTag = _cursor.getString(_cursorIndexOfSourceTag);
                }
                final String _tmpTargetTag;
                if (_cursor.isNull(_cursorIndexOfTargetTag)) {
                    _tmpTargetTag = null;
                } else {
                    _tmpTargetTag = _cursor.getString(_cursorIndexOfTargetTag);
                }
                final String _tmpSourceContent;
                if (_cursor.isNull(_cursorIndexOfSourceContent)) {
                    _tmpSourceContent = null;
                } else {
                    _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
                }
                final String _tmpTargetContent;
                if (_cursor.isNull(_cursorIndexOfTargetContent)) {
                    _tmpTargetContent = null;
                } else {
                    _tmpTargetContent = _cursor.getString(_cursorIndexOfTargetContent);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final TextTranslate _item;
                // The constructor arguments follow the order source tag, target tag, source
                // content, target content, time. Swapping two strings would compile but mix up the
                // fields.
                _item = new TextTranslate(_tmpSourceTag, _tmpTargetTag, _tmpSourceContent, _tmpTargetContent, _tmpTime);
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                // rowId is set after construction because the constructor has no id parameter.
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cleanup runs on every exit path, including a failure while mapping.
            _cursor.close();
            _statement.release();
        }
    }
}
