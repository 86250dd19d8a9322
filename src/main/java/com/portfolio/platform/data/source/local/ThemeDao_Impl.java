/*
 * Stores and reads Theme rows in one SQLite table through Room, one row per id. The constructor
 * prepares one insertion adapter and three reusable update or delete statements on the same
 * database. Write methods run these inside a transaction and release the shared statement in a
 * finally block. Read methods acquire a pooled query, map cursor rows to Theme objects, then close
 * the cursor and release the query. The isCurrentTheme column marks the current theme:
 * resetAllCurrentTheme clears it on every row and setCurrentThemeId sets it on one, and nothing
 * here stops more than one row from being flagged.
 */
package com.portfolio.platform.data.source.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.StyleConverter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.Theme;

import java.util.ArrayList;
import java.util.List;

public final class ThemeDao_Impl extends ThemeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfTheme;
    public final SharedSQLiteStatement __preparedStmtOfClearThemeTable;
    public final SharedSQLiteStatement __preparedStmtOfResetAllCurrentTheme;
    public final SharedSQLiteStatement __preparedStmtOfSetCurrentThemeId;
    /**
     * One converter instance serves both the insertion adapter's bind and every read method, so
     * styles written with toJson3 are read back through fromJson3 on the same object.
     */
    public final StyleConverter __themeConverter = new StyleConverter();

    public ThemeDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        // The adapter uses INSERT OR REPLACE, and id is the table's primary key. Inserting a Theme
        // whose id already exists therefore replaces the stored row instead of failing, so
        // insertTheme also acts as an update.
        this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `theme` (`isCurrentTheme`,`type`,`id`,`name`,`styles`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Theme value) {
                // Booleans are stored as integers, true as 1 and false as 0; every reader treats
                // any nonzero value as true.
                stmt.bindLong(1, value.isCurrentTheme() ? 1 : 0);
                // A null field binds SQL NULL, but the table declares every column NOT NULL, so a
                // Theme with a null type, id, name or converted styles makes SQLite reject the
                // row.
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // The styles column holds whatever text toJson3 returns for the styles value, and
                // it is bound only after conversion.
                String tmp = ThemeDao_Impl.this.__themeConverter.toJson3(value.getStyles());
                if (tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, tmp);
                }
            }
        };
        // Each shared statement is handed out through acquire and release, so repeated calls can
        // reuse the compiled statement.
        this.__preparedStmtOfResetAllCurrentTheme = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "UPDATE theme SET isCurrentTheme=0";
            }
        };
        // This sets the flag only on the matching row and leaves other rows' flags untouched, so
        // running resetAllCurrentTheme first leaves at most one flagged row.
        this.__preparedStmtOfSetCurrentThemeId = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "UPDATE theme SET isCurrentTheme=1 WHERE id=?";
            }
        };
        this.__preparedStmtOfClearThemeTable = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE FROM theme";
            }
        };
    }

    @Override
    public void insertTheme(Theme theme) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so no partial write remains.
        try {
            this.__insertionAdapterOfTheme.insert(theme);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertListTheme(List<Theme> themes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction. If any row fails, the exception rolls
            // back every row inserted before it, so either all themes are stored or none are.
            this.__insertionAdapterOfTheme.insert(themes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void resetAllCurrentTheme() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it returns for reuse even when the update throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfResetAllCurrentTheme.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetAllCurrentTheme.release(_stmt);
        }
    }

    @Override
    public void setCurrentThemeId(String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetCurrentThemeId.acquire();
        // A null id binds NULL, and id=NULL never matches in SQL, so the update then changes no
        // rows.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetCurrentThemeId.release(_stmt);
        }
    }

    @Override
    public void clearThemeTable() {
        this.__db.assertNotSuspendingTransaction();
        // Deletes every row, including the current theme. getCurrentTheme returns null afterwards
        // until a theme is inserted and flagged again.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearThemeTable.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearThemeTable.release(_stmt);
        }
    }

    @Override
    public Theme getCurrentTheme() {
        // Returns the first flagged row the cursor yields, or null when no row has
        // isCurrentTheme=1. The query has no ORDER BY, so if several rows are flagged, which one
        // comes first is not fixed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM theme WHERE isCurrentTheme=1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            boolean z;
            // Column positions are resolved by name once and then reused for reading the row.
            int _cursorIndexOfIsCurrentTheme = CursorUtils.getColumnIndexOrThrow(_cursor, "isCurrentTheme");
            int _cursorIndexOfType = CursorUtils.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStyles = CursorUtils.getColumnIndexOrThrow(_cursor, "styles");
            Theme _result = null;
            if (_cursor.moveToFirst()) {
                // The constructor takes id, name and the styles rebuilt by fromJson3. The current
                // flag and the type are not constructor arguments, so they are set afterwards
                // through setters.
                _result = new Theme(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), this.__themeConverter.fromJson3(_cursor.getString(_cursorIndexOfStyles)));
                if (_cursor.getInt(_cursorIndexOfIsCurrentTheme) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _result.setCurrentTheme(z);
                _result.setType(_cursor.getString(_cursorIndexOfType));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getCurrentThemeId() {
        // The query selects only id, so column 0 is read directly; the result is null when no row
        // is flagged.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM theme WHERE isCurrentTheme=1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            String str = null;
            if (_cursor.moveToFirst()) {
                str = _cursor.getString(0);
            }
            return str;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getListThemeId() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM theme", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // The list is presized to the cursor's row count, and an empty table yields an empty
            // list rather than null.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getListThemeIdByType(String type) {
        // A null type binds NULL, which equals nothing in SQL, so the result is then an empty
        // list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM theme WHERE type=?", 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getNameById(String id) {
        // Because id is the primary key, at most one row matches. The result is null when no row
        // has this id or when id is null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM theme WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            String str = null;
            if (_cursor.moveToFirst()) {
                str = _cursor.getString(0);
            }
            return str;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Theme getThemeById(String id) {
        // The flag starts true and is cleared only when the stored value is 0, which gives the
        // same mapping as the other readers: nonzero means current.
        boolean z = true;
        // At most one row matches, since id is the primary key. Null is returned for a missing id
        // and for a null id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM theme WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfIsCurrentTheme = CursorUtils.getColumnIndexOrThrow(_cursor, "isCurrentTheme");
            int _cursorIndexOfType = CursorUtils.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStyles = CursorUtils.getColumnIndexOrThrow(_cursor, "styles");
            Theme _result = null;
            if (_cursor.moveToFirst()) {
                Theme _result2 = new Theme(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), this.__themeConverter.fromJson3(_cursor.getString(_cursorIndexOfStyles)));
                if (_cursor.getInt(_cursorIndexOfIsCurrentTheme) == 0) {
                    z = false;
                }
                _result2.setCurrentTheme(z);
                _result2.setType(_cursor.getString(_cursorIndexOfType));
                _result = _result2;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Theme> getListTheme() {
        boolean z;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM theme", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfIsCurrentTheme = CursorUtils.getColumnIndexOrThrow(_cursor, "isCurrentTheme");
            int _cursorIndexOfType = CursorUtils.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStyles = CursorUtils.getColumnIndexOrThrow(_cursor, "styles");
            // Every row becomes a Theme in cursor order, built the same way as in getCurrentTheme;
            // an empty table gives an empty list.
            List<Theme> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Theme _item = new Theme(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), this.__themeConverter.fromJson3(_cursor.getString(_cursorIndexOfStyles)));
                if (_cursor.getInt(_cursorIndexOfIsCurrentTheme) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _item.setCurrentTheme(z);
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
