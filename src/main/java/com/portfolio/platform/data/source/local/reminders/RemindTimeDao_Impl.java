/*
 * Implements reminder time storage on the remindTimeModel table, whose rows hold a name key and a
 * minute count. The constructor prepares an INSERT OR REPLACE adapter and a delete-all statement,
 * which the write methods run in transactions. Both reads return at most one RemindTimeModel,
 * mapped from the first cursor row. One read runs once on the caller's thread; the other is
 * LiveData that the invalidation tracker recomputes after each change to the table.
 */
package com.portfolio.platform.data.source.local.reminders;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.RemindTimeModel;

import java.util.concurrent.Callable;

public final class RemindTimeDao_Impl implements RemindTimeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfRemindTimeModel;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public RemindTimeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRemindTimeModel = new EntityInsertionAdapter<RemindTimeModel>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // remindTimeName is the primary key, so upserting ("daily", 15) over an existing
                // ("daily", 10) row leaves one row with 15 minutes.
                return "INSERT OR REPLACE INTO `remindTimeModel`(`remindTimeName`,`minutes`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, RemindTimeModel remindTimeModel) {
                // A null name binds SQL NULL into a NOT NULL column without a default, so the
                // insert aborts.
                if (remindTimeModel.getRemindTimeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, remindTimeModel.getRemindTimeName());
                }
                supportSQLiteStatement.bindLong(2, remindTimeModel.getMinutes());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Clears every reminder row.
                return "DELETE FROM remindTimeModel";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindTimeDao
    public RemindTimeModel getRemindTimeModel() {
        RemindTimeModel remindTimeModel;
        // The query has no filter and no ORDER BY, so if several names are stored, SQLite decides
        // which row comes first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM remindTimeModel", 0);
        // Fails fast when called inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "remindTimeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
            // An empty table returns null instead of throwing.
            if (query.moveToFirst()) {
                remindTimeModel = new RemindTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
            } else {
                remindTimeModel = null;
            }
            return remindTimeModel;
        } finally {
            query.close();
            // Released here because this query runs only once, unlike the observable read, which
            // keeps its query.
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindTimeDao
    public LiveData<RemindTimeModel> getRemindTime() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM remindTimeModel", 0);
        // Reruns the callable whenever remindTimeModel is invalidated, so observers get the first
        // row, or null, after each change.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"remindTimeModel"}, false, new Callable<RemindTimeModel>() {

            @Override // java.util.concurrent.Callable
            public RemindTimeModel call() throws Exception {
                RemindTimeModel remindTimeModel;
                Cursor query = DBUtil.query(RemindTimeDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "remindTimeName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    if (query.moveToFirst()) {
                        remindTimeModel = new RemindTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
                    } else {
                        remindTimeModel = null;
                    }
                    return remindTimeModel;
                } finally {
                    query.close();
                }
            }

            // Frees the pooled query only when the callable is collected, since every rerun reuses
            // it.
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindTimeDao
    public void upsertRemindTimeModel(RemindTimeModel remindTimeModel) {
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the replace atomic and lets the invalidation tracker refresh
        // observable reads after it commits.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRemindTimeModel.insert(remindTimeModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindTimeDao
    public void delete() {
        this.__db.assertNotSuspendingTransaction();
        // Borrowed before the transaction and returned in finally, so later delete calls can reuse
        // the compiled statement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }
}
