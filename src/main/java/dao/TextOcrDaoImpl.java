package dao;

import android.database.Cursor;

import app.code.TextOcr;

import java.util.ArrayList;
import java.util.List;

import app.db.wrapper.m_2;
import app.db.wrapper.s_2;
import app.db.wrapper.v_2;

/**
 * Maps TextOcr objects to the TextOcr table, reading columns by name.
 */
public final class TextOcrDaoImpl implements TextOcrDao {
    public final s_2 database;

    public final m_2<TextOcr> insertionAdapter;

    public TextOcrDaoImpl(s_2 database) {
        this.database = database;
        this.insertionAdapter = new m_2(database) {
            @Override
            public String c() {
                // nullif turns a rowId of 0 into NULL, so SQLite picks a fresh id; a constraint
                // clash aborts the insert.
                return "INSERT OR ABORT INTO `TextOcr` (`content`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void e(r1.f_2 statement, Object item) {
                // Bind order is content, time, rowId; a null content is stored as SQL NULL.
                TextOcr entity = (TextOcr) item;
                if (entity.content == null) {
                    statement.F(1);
                } else {
                    statement.y(1, entity.content);
                }
                statement.A(2, entity.time);
                statement.A(3, entity.rowId);
            }
        };
    }

    @Override
    public void insert(TextOcr textOcr) {
        this.database.b();
        this.database.a();
        this.database.i();
        // n() is reached only when the insert returns normally; j() runs either way.
        try {
            this.insertionAdapter.f(textOcr);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public List<TextOcr> getAll() {
        // Newest first; rows with equal time come back in no fixed order.
        final String _sql = "SELECT * FROM TextOcr order by time desc";
        final v_2 _statement = v_2.c(_sql, 0);
        this.database.b();
        final Cursor _cursor = q1.c_2.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfContent = q1.b_2.a(_cursor, "content");
            final int _cursorIndexOfTime = q1.b_2.a(_cursor, "time");
            final int _cursorIndexOfRowId = q1.b_2.a(_cursor, "id");
            // Sized from the row count; an empty table gives an empty list, never null.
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
                // rowId is not a constructor argument, so it is set after the object is built.
                _item = new TextOcr(_tmpContent, _tmpTime);
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and statement are released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

}
