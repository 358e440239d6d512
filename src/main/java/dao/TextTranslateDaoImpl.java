package dao;

import android.database.Cursor;

import app.code.TextTranslate;

import java.util.ArrayList;
import java.util.List;

import app.db.wrapper.m_2;
import app.db.wrapper.s_2;
import app.db.wrapper.v_2;

/**
 * Maps TextTranslate objects to the TextTranslate table, reading columns by name.
 */
public final class TextTranslateDaoImpl implements TextTranslateDao {
    public final s_2 database;

    public final m_2<TextTranslate> insertionAdapter;

    public TextTranslateDaoImpl(s_2 database) {
        this.database = database;
        this.insertionAdapter = new m_2(database) {
            @Override
            public String c() {
                // nullif turns a rowId of 0 into NULL, so SQLite picks a fresh id. Any other rowId
                // is written as given, and a constraint clash aborts the statement.
                return "INSERT OR ABORT INTO `TextTranslate` (`source_tag`,`target_tag`,`source_content`,`target_content`,`time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(r1.f_2 statement, Object item) {
                // Bind positions 1 to 4 are the two tags and two texts in INSERT column order,
                // each null bound as SQL NULL; time and rowId follow.
                TextTranslate entity = (TextTranslate) item;
                if (entity.sourceTag == null) {
                    statement.F(1);
                } else {
                    statement.y(1, entity.sourceTag);
                }
                if (entity.targetTag == null) {
                    statement.F(2);
                } else {
                    statement.y(2, entity.targetTag);
                }
                if (entity.sourceContent == null) {
                    statement.F(3);
                } else {
                    statement.y(3, entity.sourceContent);
                }
                if (entity.targetContent == null) {
                    statement.F(4);
                } else {
                    statement.y(4, entity.targetContent);
                }
                statement.A(5, entity.time);
                statement.A(6, entity.rowId);
            }
        };
    }

    @Override
    public void insert(TextTranslate textTranslate) {
        this.database.b();
        this.database.a();
        this.database.i();
        // n() is reached only when the insert returns normally; j() runs either way, including
        // when the insert throws.
        try {
            this.insertionAdapter.f(textTranslate);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public List<TextTranslate> getAll() {
        // Newest first; rows with equal time come back in no fixed order.
        final String _sql = "SELECT * FROM TextTranslate order by time desc";
        final v_2 _statement = v_2.c(_sql, 0);
        this.database.b();
        final Cursor _cursor = q1.c_2.b(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order behind SELECT * does not matter.
            final int _cursorIndexOfSourceTag = q1.b_2.a(_cursor, "source_tag");
            final int _cursorIndexOfTargetTag = q1.b_2.a(_cursor, "target_tag");
            final int _cursorIndexOfSourceContent = q1.b_2.a(_cursor, "source_content");
            final int _cursorIndexOfTargetContent = q1.b_2.a(_cursor, "target_content");
            final int _cursorIndexOfTime = q1.b_2.a(_cursor, "time");
            final int _cursorIndexOfRowId = q1.b_2.a(_cursor, "id");
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<TextTranslate> _result = new ArrayList<TextTranslate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpSourceTag;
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
                // rowId is not a constructor argument, so it is set after the object is built.
                _item = new TextTranslate(_tmpSourceTag, _tmpTargetTag, _tmpSourceContent, _tmpTargetContent, _tmpTime);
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
