/*
 * Keeps WatchAppLastSetting rows, each with three string columns, in the watchAppLastSetting table
 * through Room. The write path binds an entity into an INSERT OR REPLACE statement, while cleanUp
 * and deleteWatchAppLastSettingById each reuse their own shared DELETE statement. Every write runs
 * in a transaction that is committed only when the statement finishes. Reads acquire a pooled
 * query, map columns by name into entities, then close the cursor and release the query. The
 * LiveData read is the exception: it keeps its query until its callable is finalized.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.WatchAppLastSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchAppLastSettingDao_Impl implements WatchAppLastSettingDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<WatchAppLastSetting> __insertionAdapterOfWatchAppLastSetting;
    /**
     * Shared statement that deletes every row; it is acquired and released around each cleanUp
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfCleanUp;
    /**
     * Shared statement with one placeholder for the id; each call binds the placeholder again
     * before executing.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteWatchAppLastSettingById;

    public WatchAppLastSettingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWatchAppLastSetting = new EntityInsertionAdapter<WatchAppLastSetting>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, WatchAppLastSetting watchAppLastSetting) {
                if (watchAppLastSetting.getWatchAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, watchAppLastSetting.getWatchAppId());
                }
                if (watchAppLastSetting.getUpdatedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, watchAppLastSetting.getUpdatedAt());
                }
                if (watchAppLastSetting.getSetting() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, watchAppLastSetting.getSetting());
                }
            }

            @Override
            public String createQuery() {
                // A row that collides on a unique key is replaced by the new one, so
                // upsertWatchAppLastSetting both inserts and updates.
                return "INSERT OR REPLACE INTO `watchAppLastSetting`(`watchAppId`,`updatedAt`,`setting`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteWatchAppLastSettingById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM watchAppLastSetting WHERE watchAppId=?";
            }
        };
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM watchAppLastSetting";
            }
        };
    }

    @Override
    public void cleanUp() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfCleanUp.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement goes back to the shared pool after the transaction ends, whether or
            // not the delete threw.
            this.__preparedStmtOfCleanUp.release(statement);
        }
    }

    @Override
    public void deleteWatchAppLastSettingById(String watchAppId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteWatchAppLastSettingById.acquire();
        // The id is bound on the acquired statement before the transaction starts. A null id is
        // bound as NULL, and watchAppId=NULL never matches under SQL rules, so nothing is deleted.
        if (watchAppId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, watchAppId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction would roll the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteWatchAppLastSettingById.release(statement);
        }
    }

    @Override
    public List<WatchAppLastSetting> getAllWatchAppLastSetting() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchAppLastSetting", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int watchAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchAppId");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int settingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "setting");
            // The row count gives the starting capacity; an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new WatchAppLastSetting(cursor.getString(watchAppIdIndex), cursor.getString(updatedAtIndex), cursor.getString(settingIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<WatchAppLastSetting>> getAllWatchAppLastSettingAsLiveData() {
        // Acquired once and shared by every run of the callable below, so it is released only in
        // finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchAppLastSetting", 0);
        // Room re-runs the callable whenever a write invalidates the watchAppLastSetting table and
        // posts the new list to active observers.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"watchAppLastSetting"}, false, new Callable<List<WatchAppLastSetting>>() {
            @Override
            public List<WatchAppLastSetting> call() throws Exception {
                Cursor cursor = DBUtil.query(WatchAppLastSettingDao_Impl.this.__db, statement, false);
                try {
                    int watchAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchAppId");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int settingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "setting");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WatchAppLastSetting(cursor.getString(watchAppIdIndex), cursor.getString(updatedAtIndex), cursor.getString(settingIndex)));
                    }
                    return arrayList;
                } finally {
                    // The query stays open here because the next invalidation runs it again.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public WatchAppLastSetting getWatchAppLastSetting(String watchAppId) {
        WatchAppLastSetting watchAppLastSetting;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchAppLastSetting WHERE watchAppId=? ", 1);
        if (watchAppId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, watchAppId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int watchAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchAppId");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int settingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "setting");
            // Only the first row is read. No match returns null, and a null id also returns null
            // because watchAppId=NULL is never true.
            if (cursor.moveToFirst()) {
                watchAppLastSetting = new WatchAppLastSetting(cursor.getString(watchAppIdIndex), cursor.getString(updatedAtIndex), cursor.getString(settingIndex));
            } else {
                watchAppLastSetting = null;
            }
            // The finally block still closes the cursor and releases the query after this return
            // value is computed.
            return watchAppLastSetting;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void upsertWatchAppLastSetting(WatchAppLastSetting watchAppLastSetting) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One entity is written inside its own transaction; an exception skips
            // setTransactionSuccessful, and endTransaction rolls the write back.
            this.__insertionAdapterOfWatchAppLastSetting.insert(watchAppLastSetting);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
