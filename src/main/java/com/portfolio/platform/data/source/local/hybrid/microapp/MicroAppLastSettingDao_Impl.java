/*
 * Persists the latest setting for each micro-app in the SQLite table microAppLastSetting through
 * Room, with appId, updatedAt and setting stored as text columns. The constructor builds three
 * statements once and every call reuses them: an INSERT OR REPLACE adapter for upserts and two
 * shared DELETE statements. Each write runs inside a database transaction that is committed only
 * if setTransactionSuccessful is reached before endTransaction. Reads map cursor rows into
 * MicroAppLastSetting objects, looking up each column by name. The LiveData read re-runs the same
 * SELECT whenever Room reports that the table has changed.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.microapp.MicroAppLastSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MicroAppLastSettingDao_Impl implements MicroAppLastSettingDao {
    public final RoomDatabase __db;
    /**
     * Binds appId, updatedAt and setting to placeholders 1, 2 and 3 in that order. Because of OR
     * REPLACE, a row that would clash with an existing row on a uniqueness constraint replaces
     * that row instead of failing the insert.
     */
    public final EntityInsertionAdapter __insertionAdapterOfMicroAppLastSetting;
    /**
     * Acquired and released on every cleanUp call, so one compiled DELETE is shared rather than
     * built each time.
     */
    public final SharedSQLiteStatement __preparedStmtOfCleanUp;
    /**
     * Has one placeholder for appId, which is bound fresh on each acquire.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteMicroAppLastSettingById;

    public MicroAppLastSettingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMicroAppLastSetting = new EntityInsertionAdapter<MicroAppLastSetting>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `microAppLastSetting`(`appId`,`updatedAt`,`setting`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MicroAppLastSetting microAppLastSetting) {
                // Each getter is checked so that a null field is bound as SQL NULL instead of
                // being passed to bindString.
                if (microAppLastSetting.getAppId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, microAppLastSetting.getAppId());
                }
                if (microAppLastSetting.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, microAppLastSetting.getUpdatedAt());
                }
                if (microAppLastSetting.getSetting() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, microAppLastSetting.getSetting());
                }
            }
        };
        this.__preparedStmtOfDeleteMicroAppLastSettingById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM microAppLastSetting WHERE appId=?";
            }
        };
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM microAppLastSetting";
            }
        };
    }

    @Override
    public void upsertMicroAppLastSetting(MicroAppLastSetting microAppLastSetting) {
        // This is Room's guard against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMicroAppLastSetting.insert(microAppLastSetting);
            // If insert throws, this line is skipped, and the endTransaction in the finally block
            // then rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsertMicroAppLastSettingList(List<MicroAppLastSetting> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element leaves
            // none of them stored. An empty list commits with no change.
            this.__insertionAdapterOfMicroAppLastSetting.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteMicroAppLastSettingById(String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteMicroAppLastSettingById.acquire();
        // A null id is bound as NULL, and in SQL "appId=NULL" is never true, so that call deletes
        // no rows.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction ends so the shared slot can be
            // reused by the next delete.
            this.__preparedStmtOfDeleteMicroAppLastSettingById.release(acquire);
        }
    }

    @Override
    public void cleanUp() {
        // This removes every row. Because the write goes through Room's transaction, observers of
        // the LiveData read are told about the change once it commits.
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

    @Override
    public List<MicroAppLastSetting> getAllMicroAppLastSetting() {
        // The query takes no arguments, so it is acquired with a bind count of 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM microAppLastSetting", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Columns are found by name, so the order that SELECT * returns does not matter. A
            // missing column throws.
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
            // The list is sized from the row count up front, so an empty table returns an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new MicroAppLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<MicroAppLastSetting>> getAllMicroAppLastSettingAsLiveData() {
        // This query object lives as long as the returned LiveData, because call() runs it again
        // after every change.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM microAppLastSetting", 0);
        // Listing microAppLastSetting here makes any committed write to that table, including
        // upserts and deletes from this class, re-run call().
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"microAppLastSetting"}, false, new Callable<List<MicroAppLastSetting>>() {
            @Override
            public void finalize() {
                // The pooled query is released only when the Callable itself is collected, not
                // after each run.
                acquire.release();
            }

            @Override
            public List<MicroAppLastSetting> call() throws Exception {
                Cursor query = DBUtil.query(MicroAppLastSettingDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "appId");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new MicroAppLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays bound for the next re-run.
                    query.close();
                }
            }
        });
    }

    @Override
    public MicroAppLastSetting getMicroAppLastSetting(String str) {
        MicroAppLastSetting microAppLastSetting;
        // The single placeholder takes the appId that is bound below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM microAppLastSetting WHERE appId=? ", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "setting");
            // Only the first row is read. With no match, for example an unknown id or a null id
            // bound as NULL, the method returns null.
            if (query.moveToFirst()) {
                microAppLastSetting = new MicroAppLastSetting(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3));
            } else {
                microAppLastSetting = null;
            }
            return microAppLastSetting;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
