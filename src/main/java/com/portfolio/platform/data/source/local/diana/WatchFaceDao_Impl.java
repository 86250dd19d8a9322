/*
 * Stores and reads watch faces in the SQLite table watch_face through a Room database. Writes go
 * through one shared insertion adapter or one of three reusable delete statements, each run inside
 * its own transaction. Reads bind their arguments into a pooled query, then map every cursor row
 * into a WatchFace, turning the ring style and background columns back into objects with the same
 * PresetConverter that encoded them on insert. Two of the reads return LiveData that reruns the
 * query whenever Room reports that watch_face has changed.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.PresetConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.preset.WatchFace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchFaceDao_Impl implements WatchFaceDao {
    /**
     * Database that every method runs against; it owns the transactions and the invalidation
     * tracker used by the LiveData queries.
     */
    public final RoomDatabase __db;
    /**
     * Shared by both insert methods so the insert SQL and the bind order are defined in one place.
     */
    public final EntityInsertionAdapter<WatchFace> __insertionAdapterOfWatchFace;
    /**
     * One converter instance serves both directions, so the strings written for ring styles and
     * backgrounds are read back by the same code.
     */
    public final PresetConverter __watchFaceTypeConverter = new PresetConverter();
    /**
     * Each SharedSQLiteStatement is acquired before use and must be released afterwards so the
     * compiled statement can be reused by the next call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteWatchFace;
    public final SharedSQLiteStatement __preparedStmtOfDeleteWatchFacesWithSerial;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllBackgroundWatchface;

    public WatchFaceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfWatchFace = new EntityInsertionAdapter<WatchFace>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key of the table is replaced
                // instead of making the insert fail, so saving an existing face again overwrites
                // it.
                return "INSERT OR REPLACE INTO `watch_face`(`id`,`name`,`ringStyleItems`,`background`,`previewUrl`,`serial`,`watchFaceType`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement smt, WatchFace entity) {
                // Null strings must be bound with bindNull because bindString takes no null; the
                // same pattern repeats for every nullable column.
                if (entity.getId() == null) {
                    smt.bindNull(1);
                } else {
                    smt.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    smt.bindNull(2);
                } else {
                    smt.bindString(2, entity.getName());
                }
                // Ring style items are stored as one text column; the converter's result may be
                // null, which is stored as SQL NULL.
                String _tmp = WatchFaceDao_Impl.this.__watchFaceTypeConverter.fromRingStyleList(entity.getRingStyleItems());
                if (_tmp == null) {
                    smt.bindNull(3);
                } else {
                    smt.bindString(3, _tmp);
                }
                String _tmp1 = WatchFaceDao_Impl.this.__watchFaceTypeConverter.fromBackground(entity.getBackground());
                if (_tmp1 == null) {
                    smt.bindNull(4);
                } else {
                    smt.bindString(4, _tmp1);
                }
                if (entity.getPreviewUrl() == null) {
                    smt.bindNull(5);
                } else {
                    smt.bindString(5, entity.getPreviewUrl());
                }
                if (entity.getSerial() == null) {
                    smt.bindNull(6);
                } else {
                    smt.bindString(6, entity.getSerial());
                }
                // watchFaceType is a primitive int, so it is always bound and needs no null check.
                smt.bindLong(7, entity.getWatchFaceType());
            }
        };
        this.__preparedStmtOfDeleteWatchFacesWithSerial = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM watch_face WHERE serial = ?";
            }
        };
        this.__preparedStmtOfDeleteWatchFace = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM watch_face WHERE id = ? and watchFaceType = ?";
            }
        };
        this.__preparedStmtOfDeleteAllBackgroundWatchface = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM watch_face WHERE watchFaceType = 0";
            }
        };
    }

    @Override
    public void insertAllWatchFaces(List<WatchFace> watchfaces) {
        // Room's guard against making this blocking call while a suspending transaction is open.
        this.__db.assertNotSuspendingTransaction();
        // One transaction wraps the whole list, so if any row fails, endTransaction runs without
        // the success mark and none of the list is kept.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWatchFace.insert(watchfaces);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure; without setTransactionSuccessful having been
            // reached, the transaction is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertWatchFace(WatchFace watchFace) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWatchFace.insert(watchFace);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteWatchFace(String id, int watchfaceType) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts and released in finally after it
        // ends, so it returns to the pool even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWatchFace.acquire();
        // A null id is bound as NULL, and id = NULL is never true in SQL, so such a call deletes
        // no rows.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // Both id and watchFaceType must match, so the same id under another type is left in
        // place.
        _stmt.bindLong(2, watchfaceType);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteWatchFace.release(_stmt);
        }
    }

    @Override
    public void deleteWatchFacesWithSerial(String serial) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWatchFacesWithSerial.acquire();
        // As with deleteWatchFace, a null serial matches no row and the delete is a no-op.
        if (serial == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, serial);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteWatchFacesWithSerial.release(_stmt);
        }
    }

    @Override
    public void deleteAllBackgroundWatchface() {
        this.__db.assertNotSuspendingTransaction();
        // The query has no placeholders, so nothing is bound; it removes every row whose
        // watchFaceType is 0, whatever its serial.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllBackgroundWatchface.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction so the shared statement can be acquired again by the
            // next call.
            this.__preparedStmtOfDeleteAllBackgroundWatchface.release(_stmt);
        }
    }

    @Override
    public WatchFace getWatchFaceWithId(String id) {
        String _sql = "SELECT * FROM watch_face WHERE id = ?";
        // Acquire takes a pooled query sized for one argument; it is released in the finally block
        // once the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, which matches no row, so the method then returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexDao = DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are looked up once by name before any row is read, so the mapping
            // does not depend on the column order of SELECT *.
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "name");
            int _cursorIndexOfRingStyleItems = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "ringStyleItems");
            int _cursorIndexOfBackground = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "background");
            int _cursorIndexOfPreviewUrl = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "previewUrl");
            int _cursorIndexOfSerial = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "serial");
            int _cursorIndexOfWatchFaceType = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "watchFaceType");
            WatchFace _result = null;
            // Only the first row is mapped; if no row matches, the result stays null.
            if (_cursorIndexDao.moveToFirst()) {
                // Text columns are decoded with the converter, reversing what the insert adapter's
                // bind wrote.
                _result = new WatchFace(_cursorIndexDao.getString(_cursorIndexOfId), _cursorIndexDao.getString(_cursorIndexOfName), this.__watchFaceTypeConverter.toRingStyleList(_cursorIndexDao.getString(_cursorIndexOfRingStyleItems)), this.__watchFaceTypeConverter.toBackground(_cursorIndexDao.getString(_cursorIndexOfBackground)), _cursorIndexDao.getString(_cursorIndexOfPreviewUrl), _cursorIndexDao.getString(_cursorIndexOfSerial), _cursorIndexDao.getInt(_cursorIndexOfWatchFaceType));
            }
            return _result;
        } finally {
            _cursorIndexDao.close();
            _statement.release();
        }
    }

    @Override
    public String getLatestWatchFaceName(int type) {
        // id is bound and read as text, so ORDER BY id DESC sorts by string order: of ids "9" and
        // "10", "9" comes first because '9' sorts after '1'.
        String _sql = "SELECT name FROM watch_face WHERE watchFaceType = ? ORDER BY id DESC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The type is bound as a number to match the integer column watchFaceType.
        _statement.bindLong(1, type);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexDao = DBUtil.query(this.__db, _statement, false);
        try {
            String name = null;
            if (_cursorIndexDao.moveToFirst()) {
                // Index 0 is safe because the query selects only the name column.
                name = _cursorIndexDao.getString(0);
            }
            // Null when no row has this type, and also when the newest row's name is NULL.
            return name;
        } finally {
            _cursorIndexDao.close();
            _statement.release();
        }
    }

    @Override
    public List<WatchFace> getWatchFacesWithSerial(String serial) {
        String _sql = "SELECT * FROM watch_face WHERE serial = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (serial == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serial);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is closed and the pooled statement released in finally, on both return and
        // exception.
        Cursor _cursorIndexDao = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "name");
            int _cursorIndexOfRingStyleItems = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "ringStyleItems");
            int _cursorIndexOfBackground = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "background");
            int _cursorIndexOfPreviewUrl = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "previewUrl");
            int _cursorIndexOfSerial = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "serial");
            int _cursorIndexOfWatchFaceType = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "watchFaceType");
            // The list is sized to the row count up front; an empty cursor gives an empty list,
            // never null.
            List<WatchFace> _result = new ArrayList<>(_cursorIndexDao.getCount());
            // moveToNext from the start position visits every row exactly once, beginning with the
            // first.
            while (_cursorIndexDao.moveToNext()) {
                _result.add(new WatchFace(_cursorIndexDao.getString(_cursorIndexOfId), _cursorIndexDao.getString(_cursorIndexOfName), this.__watchFaceTypeConverter.toRingStyleList(_cursorIndexDao.getString(_cursorIndexOfRingStyleItems)), this.__watchFaceTypeConverter.toBackground(_cursorIndexDao.getString(_cursorIndexOfBackground)), _cursorIndexDao.getString(_cursorIndexOfPreviewUrl), _cursorIndexDao.getString(_cursorIndexOfSerial), _cursorIndexDao.getInt(_cursorIndexOfWatchFaceType)));
            }
            return _result;
        } finally {
            _cursorIndexDao.close();
            _statement.release();
        }
    }

    @Override
    public List<WatchFace> getWatchFacesWithType(String serial, int watchfaceType) {
        // Both conditions must hold; a null serial binds NULL and so yields an empty list.
        String _sql = "SELECT * FROM watch_face WHERE  serial = ? and watchFaceType = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (serial == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serial);
        }
        // The type is bound at position 2 because it is the second placeholder in the query.
        _statement.bindLong(2, watchfaceType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexDao = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "id");
            int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "name");
            int _cursorIndexOfRingStyleItems = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "ringStyleItems");
            int _cursorIndexOfBackground = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "background");
            int _cursorIndexOfPreviewUrl = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "previewUrl");
            int _cursorIndexOfSerial = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "serial");
            int _cursorIndexOfWatchFaceType = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "watchFaceType");
            // Same row mapping as getWatchFacesWithSerial, but over the narrower match by serial
            // and type.
            List<WatchFace> _result = new ArrayList<>(_cursorIndexDao.getCount());
            while (_cursorIndexDao.moveToNext()) {
                _result.add(new WatchFace(_cursorIndexDao.getString(_cursorIndexOfId), _cursorIndexDao.getString(_cursorIndexOfName), this.__watchFaceTypeConverter.toRingStyleList(_cursorIndexDao.getString(_cursorIndexOfRingStyleItems)), this.__watchFaceTypeConverter.toBackground(_cursorIndexDao.getString(_cursorIndexOfBackground)), _cursorIndexDao.getString(_cursorIndexOfPreviewUrl), _cursorIndexDao.getString(_cursorIndexOfSerial), _cursorIndexDao.getInt(_cursorIndexOfWatchFaceType)));
            }
            return _result;
        } finally {
            _cursorIndexDao.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<WatchFace>> getWatchFacesLiveData(String serial) {
        String _sql = "SELECT * FROM watch_face WHERE serial = ? ";
        // The statement is bound once here and reused by every later run of call(), so it is not
        // released when this method returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (serial == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serial);
        }
        // The LiveData watches only the watch_face table; any insert or delete through this class
        // marks it invalid and makes call() run again with the same bound serial.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"watch_face"}, false, new Callable<List<WatchFace>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<WatchFace> call() throws Exception {
                // Runs off the caller's thread each time the data is refreshed; the fresh cursor
                // is closed after each run, while the shared statement stays open.
                Cursor _cursorIndexDao = DBUtil.query(WatchFaceDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "id");
                    int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "name");
                    int _cursorIndexOfRingStyleItems = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "ringStyleItems");
                    int _cursorIndexOfBackground = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "background");
                    int _cursorIndexOfPreviewUrl = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "previewUrl");
                    int _cursorIndexOfSerial = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "serial");
                    int _cursorIndexOfWatchFaceType = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "watchFaceType");
                    // Each refresh builds a new list, so observers receive a new object rather
                    // than an edited one.
                    List<WatchFace> _result = new ArrayList<>(_cursorIndexDao.getCount());
                    while (_cursorIndexDao.moveToNext()) {
                        _result.add(new WatchFace(_cursorIndexDao.getString(_cursorIndexOfId), _cursorIndexDao.getString(_cursorIndexOfName), WatchFaceDao_Impl.this.__watchFaceTypeConverter.toRingStyleList(_cursorIndexDao.getString(_cursorIndexOfRingStyleItems)), WatchFaceDao_Impl.this.__watchFaceTypeConverter.toBackground(_cursorIndexDao.getString(_cursorIndexOfBackground)), _cursorIndexDao.getString(_cursorIndexOfPreviewUrl), _cursorIndexDao.getString(_cursorIndexOfSerial), _cursorIndexDao.getInt(_cursorIndexOfWatchFaceType)));
                    }
                    return _result;
                } finally {
                    _cursorIndexDao.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<WatchFace>> getWatchFacesLiveDataWithType(String serial, int watchfaceType) {
        // Serial and type are bound once and stay fixed for the life of the returned LiveData; a
        // different filter needs a new call.
        String _sql = "SELECT * FROM watch_face WHERE serial = ? and watchFaceType = ? ";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (serial == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serial);
        }
        _statement.bindLong(2, watchfaceType);
        // Like getWatchFacesLiveData, this refreshes on any change to watch_face, even rows with
        // another serial or type, since the watch is on the whole table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"watch_face"}, false, new Callable<List<WatchFace>>() {
            @Override
            public void finalize() {
                // Releases the pooled query only when this callable is finalized, after the
                // LiveData no longer holds it.
                _statement.release();
            }

            @Override
            public List<WatchFace> call() throws Exception {
                // The query runs with the serial and type bound at creation time, so each refresh
                // repeats the same filter.
                Cursor _cursorIndexDao = DBUtil.query(WatchFaceDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "id");
                    int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "name");
                    int _cursorIndexOfRingStyleItems = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "ringStyleItems");
                    int _cursorIndexOfBackground = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "background");
                    int _cursorIndexOfPreviewUrl = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "previewUrl");
                    int _cursorIndexOfSerial = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "serial");
                    int _cursorIndexOfWatchFaceType = CursorUtils.getColumnIndexOrThrow(_cursorIndexDao, "watchFaceType");
                    // Rows are mapped the same way as in the synchronous queries, using the shared
                    // converter of the enclosing instance.
                    List<WatchFace> _result = new ArrayList<>(_cursorIndexDao.getCount());
                    while (_cursorIndexDao.moveToNext()) {
                        _result.add(new WatchFace(_cursorIndexDao.getString(_cursorIndexOfId), _cursorIndexDao.getString(_cursorIndexOfName), WatchFaceDao_Impl.this.__watchFaceTypeConverter.toRingStyleList(_cursorIndexDao.getString(_cursorIndexOfRingStyleItems)), WatchFaceDao_Impl.this.__watchFaceTypeConverter.toBackground(_cursorIndexDao.getString(_cursorIndexOfBackground)), _cursorIndexDao.getString(_cursorIndexOfPreviewUrl), _cursorIndexDao.getString(_cursorIndexOfSerial), _cursorIndexDao.getInt(_cursorIndexOfWatchFaceType)));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; closing the statement would break the next
                    // refresh.
                    _cursorIndexDao.close();
                }
            }
        });
    }
}
