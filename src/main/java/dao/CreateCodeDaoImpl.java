package dao;

import android.database.Cursor;

import app.code.CreateCode;

import java.util.ArrayList;
import java.util.List;

import app.db.wrapper.m_2;
import app.db.wrapper.s_2;
import app.db.wrapper.v_2;

/**
 * Maps CreateCode objects to the CreateCode table, reading columns by name.
 */
public final class CreateCodeDaoImpl implements CreateCodeDao {
    public final s_2 database;

    public final m_2<CreateCode> insertionAdapter;

    public CreateCodeDaoImpl(s_2 database) {
        this.database = database;
        this.insertionAdapter = new m_2(database) {
            @Override
            public String c() {
                // nullif turns a rowId of 0 into NULL, so SQLite picks a fresh id. Any other rowId
                // is written as given, and a constraint clash aborts the statement.
                return "INSERT OR ABORT INTO `CreateCode` (`code_type`,`code_format_type`,`title`,`content`,`time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(r1.f_2 statement, Object item) {
                // Bind positions are 1-based and must follow the column order of the INSERT above;
                // rowId goes last to feed the nullif.
                CreateCode entity = (CreateCode) item;
                statement.A(1, entity.codeType);
                statement.A(2, entity.codeFormatType);
                // A null title is bound as SQL NULL, and getAll turns it back into null.
                if (entity.title == null) {
                    statement.F(3);
                } else {
                    statement.y(3, entity.title);
                }
                if (entity.content == null) {
                    statement.F(4);
                } else {
                    statement.y(4, entity.content);
                }
                statement.A(5, entity.time);
                statement.A(6, entity.rowId);
            }
        };
    }

    @Override
    public void insert(CreateCode createCode) {
        this.database.b();
        this.database.a();
        this.database.i();
        // n() is reached only when the insert returns normally; j() runs either way, including
        // when the insert throws.
        try {
            this.insertionAdapter.f(createCode);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public List<CreateCode> getAll() {
        // Newest first; rows with equal time come back in no fixed order.
        final String _sql = "SELECT * FROM CreateCode order by time desc";
        final v_2 _statement = v_2.c(_sql, 0);
        this.database.b();
        final Cursor _cursor = q1.c_2.b(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order behind SELECT * does not matter.
            final int _cursorIndexOfCodeType = q1.b_2.a(_cursor, "code_type");
            final int _cursorIndexOfCodeFormatType = q1.b_2.a(_cursor, "code_format_type");
            final int _cursorIndexOfTitle = q1.b_2.a(_cursor, "title");
            final int _cursorIndexOfContent = q1.b_2.a(_cursor, "content");
            final int _cursorIndexOfTime = q1.b_2.a(_cursor, "time");
            final int _cursorIndexOfRowId = q1.b_2.a(_cursor, "id");
            // Sized from the row count; an empty table gives an empty list, never null.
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
                // rowId is not a constructor argument, so it is set after the object is built.
                _item = new CreateCode(_tmpCodeType, _tmpCodeFormatType, _tmpTitle, _tmpContent, _tmpTime);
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
