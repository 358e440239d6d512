/*
 * Writes CreateCode rows to a Room database and reads them back. The constructor builds one
 * insertion adapter. Its SQL and its bind method must agree on the order of the six parameters.
 * insert runs that adapter inside its own transaction. getAll reads every row, with the largest
 * time first, and rebuilds each entity by looking up its columns by name. Both methods work
 * through the same database handle, and insert also checks that it is not running on the main
 * thread.
 */
package dao;

import android.database.Cursor;

import app.code.CreateCode;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CreateCodeDaoImpl implements CreateCodeDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CreateCode> insertionAdapter;

    public CreateCodeDaoImpl(RoomDatabase database) {
        this.database = database;
        // A single adapter is reused for every insert. It is tied to the database given here, so
        // it writes only to that database.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row, such as a duplicate id, fail the statement.
                // nullif turns a rowId of 0 into NULL for the id column: rowId 0 gives nullif(0,
                // 0) = NULL, while rowId 7 stays 7.
                return "INSERT OR ABORT INTO `CreateCode` (`code_type`,`code_format_type`,`title`,`content`,`time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                // The positions 1 to 6 follow the column list in createQuery. A null title or
                // content is bound as SQL NULL, not as a string.
                CreateCode entity = (CreateCode) item;
                statement.bindLong(1, entity.codeType);
                statement.bindLong(2, entity.codeFormatType);
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.time);
                // rowId goes in last, as the argument that nullif tests.
                statement.bindLong(6, entity.rowId);
            }
        };
    }

    @Override
    public void insert(CreateCode createCode) {
        // Room's thread and transaction checks run before the transaction opens, so a call from
        // the wrong context fails without touching the table.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.insertionAdapter.insert(createCode);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CreateCode> getAll() {
        final String _sql = "SELECT * FROM CreateCode order by time desc";
        // The statement comes from Room's pool and takes zero bind arguments. It must be released
        // afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // The column indices are found once by name, before the loop. A missing column throws
            // here, not partway through the rows.
            final int _cursorIndexOfCodeType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code_type");
            final int _cursorIndexOfCodeFormatType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code_format_type");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the row count. An empty table returns an empty list, not
            // null.
            final List<CreateCode> _result = new ArrayList<CreateCode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpCodeType;
                _tmpCodeType = _cursor.getInt(_cursorIndexOfCodeType);
                final int _tmpCodeFormatType;
                _tmpCodeFormatType = _cursor.getInt(_cursorIndexOfCodeFormatType);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final CreateCode _item;
                _item = new CreateCode(_tmpCodeType, _tmpCodeFormatType, _tmpTitle, _tmpContent, _tmpTime);
                final long _tmpRowId;
                // The constructor takes no id, so the stored id is copied into rowId after the
                // entity is built.
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
