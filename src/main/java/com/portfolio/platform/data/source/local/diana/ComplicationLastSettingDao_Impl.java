/*
 * DAO implementation for complicationLastSetting rows made of complicationId, updatedAt and
 * setting, all stored as strings. The constructor prepares an INSERT OR REPLACE adapter and two
 * reusable DELETE statements, one filtered by complicationId and one without a filter. Each write
 * runs in its own transaction, and the shared statements are released in finally. Reads map cursor
 * rows to ComplicationLastSetting through column positions resolved by name. The LiveData variant
 * reruns its query whenever the invalidation tracker sees the table change.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.ComplicationLastSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ComplicationLastSettingDao_Impl implements ComplicationLastSettingDao {
    public final RoomDatabase __db;
    /**
     * Writes one row per call; positions 1 to 3 follow the column list in its query.
     */
    public final EntityInsertionAdapter<ComplicationLastSetting> __insertionAdapterOfComplicationLastSetting;
    public final SharedSQLiteStatement __preparedStmtOfCleanUp;
    public final SharedSQLiteStatement __preparedStmtOfDeleteComplicationLastSettingByComplicationId;

    public ComplicationLastSettingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfComplicationLastSetting = new EntityInsertionAdapter<ComplicationLastSetting>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // A row that conflicts on a unique or primary key is replaced, so this insert also
                // serves as an update.
                return "INSERT OR REPLACE INTO `complicationLastSetting`(`complicationId`,`updatedAt`,`setting`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ComplicationLastSetting complicationLastSetting) {
                if (complicationLastSetting.getComplicationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, complicationLastSetting.getComplicationId());
                }
                if (complicationLastSetting.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, complicationLastSetting.getUpdatedAt());
                }
                if (complicationLastSetting.getSetting() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, complicationLastSetting.getSetting());
                }
            }
        };
        this.__preparedStmtOfDeleteComplicationLastSettingByComplicationId = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // One shared statement with one placeholder, which
                // deleteComplicationLastSettingByComplicationId binds on each call.
                return "DELETE FROM complicationLastSetting WHERE complicationId=?";
            }
        };
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Unfiltered, so cleanUp removes every row.
                return "DELETE FROM complicationLastSetting";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public void cleanUp() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfCleanUp.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUp.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public void deleteComplicationLastSettingByComplicationId(String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteComplicationLastSettingByComplicationId.acquire();
        // A null id binds NULL, and complicationId = NULL matches no row, so nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Binding happens before the transaction opens; release in finally returns the statement
        // even when the delete throws.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteComplicationLastSettingByComplicationId.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public List<ComplicationLastSetting> getAllComplicationLastSetting() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complicationLastSetting", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
            // Presized to the row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ComplicationLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public LiveData<List<ComplicationLastSetting>> getAllComplicationLastSettingAsLiveData() {
        // Kept for as long as the LiveData can rerun call and released in the callable's finalize,
        // because each table change may run it again.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complicationLastSetting", 0);
        Callable<List<ComplicationLastSetting>> callable = new Callable<List<ComplicationLastSetting>>() {

            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<ComplicationLastSetting> call() throws Exception {
                // Only the cursor is closed per run; the query object stays usable for the next
                // run.
                Cursor query = DBUtil.query(ComplicationLastSettingDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ComplicationLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        };
        // Observes complicationLastSetting only, and queries outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"complicationLastSetting"}, false, callable);
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public ComplicationLastSetting getComplicationLastSetting(String str) {
        ComplicationLastSetting complicationLastSetting;
        // The trailing space in the SQL text does not affect matching.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complicationLastSetting WHERE complicationId=? ", 1);
        // A null id can never equal a stored value, so the method then returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
            // Only the first matching row is read; no match gives null.
            if (query.moveToFirst()) {
                complicationLastSetting = new ComplicationLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3));
            } else {
                complicationLastSetting = null;
            }
            return complicationLastSetting;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao
    public void upsertComplicationLastSetting(ComplicationLastSetting complicationLastSetting) {
        // A single row in its own transaction; endTransaction rolls back if insert throws before
        // setTransactionSuccessful.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfComplicationLastSetting.insert(complicationLastSetting);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
