/*
 * Implements nudge time storage on the inactivityNudgeTimeModel table of a RoomDatabase. The
 * constructor builds two reusable statements, an INSERT OR REPLACE adapter and a delete-all
 * statement, and the write methods run them inside database transactions. Each read builds a query
 * and maps cursor rows to InactivityNudgeTimeModel through column indices found by name. It then
 * either returns the result directly or hands the mapping to the invalidation tracker as LiveData
 * that recomputes whenever the table changes. Blocking methods must not run while a suspending
 * transaction is active.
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
import com.portfolio.platform.data.InactivityNudgeTimeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InactivityNudgeTimeDao_Impl implements InactivityNudgeTimeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfInactivityNudgeTimeModel;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public InactivityNudgeTimeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfInactivityNudgeTimeModel = new EntityInsertionAdapter<InactivityNudgeTimeModel>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Because nudgeTimeName is the table's primary key, writing a row whose name
                // already exists replaces it. For example, upserting ("walk", 45, 2) over ("walk",
                // 30, 1) leaves one row with 45 minutes and type 2.
                return "INSERT OR REPLACE INTO `inactivityNudgeTimeModel`(`nudgeTimeName`,`minutes`,`nudgeTimeType`) VALUES (?,?,?)";
            }

            // Fills the three placeholders in the column order of the INSERT text, so any change
            // to that column list needs the same change to these indices.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InactivityNudgeTimeModel inactivityNudgeTimeModel) {
                // A null name is bound as SQL NULL. The column is NOT NULL with no default, so
                // SQLite aborts the insert even under OR REPLACE.
                if (inactivityNudgeTimeModel.getNudgeTimeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inactivityNudgeTimeModel.getNudgeTimeName());
                }
                supportSQLiteStatement.bindLong(2, inactivityNudgeTimeModel.getMinutes());
                supportSQLiteStatement.bindLong(3, inactivityNudgeTimeModel.getNudgeTimeType());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Has no WHERE clause, so it removes every row.
                return "DELETE FROM inactivityNudgeTimeModel";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public LiveData<List<InactivityNudgeTimeModel>> getListInactivityNudgeTime() {
        // Takes zero bind arguments, and the query object is kept for the LiveData's lifetime
        // rather than released after one run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inactivityNudgeTimeModel", 0);
        // The tracker reruns the callable each time a write invalidates inactivityNudgeTimeModel,
        // and posts the fresh list to active observers.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"inactivityNudgeTimeModel"}, false, new Callable<List<InactivityNudgeTimeModel>>() {

            @Override // java.util.concurrent.Callable
            public List<InactivityNudgeTimeModel> call() throws Exception {
                Cursor query = DBUtil.query(InactivityNudgeTimeDao_Impl.this.__db, acquire, false);
                try {
                    // Columns are looked up by name, so the mapping does not depend on SELECT *
                    // column order; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeType");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new InactivityNudgeTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // Releases the pooled query only when the callable itself is collected, because each
            // invalidation reuses the same bound query.
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public List<InactivityNudgeTimeModel> getListInactivityNudgeTimeModel() {
        // Runs the same query as the observable read, but once on the caller's thread, and
        // releases it in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inactivityNudgeTimeModel", 0);
        // Fails fast when called from within a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new InactivityNudgeTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public LiveData<InactivityNudgeTimeModel> getInactivityNudgeTimeWithFieldNudgeTimeType(int i) {
        // nudgeTimeType is not a key, so several rows may match. The query has no ORDER BY, and
        // only the first row the cursor returns is mapped.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inactivityNudgeTimeModel WHERE nudgeTimeType = ?", 1);
        // Binds the type before the LiveData exists, so every rerun filters by the same value.
        acquire.bindLong(1, i);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"inactivityNudgeTimeModel"}, false, new Callable<InactivityNudgeTimeModel>() {

            @Override // java.util.concurrent.Callable
            public InactivityNudgeTimeModel call() throws Exception {
                InactivityNudgeTimeModel inactivityNudgeTimeModel;
                Cursor query = DBUtil.query(InactivityNudgeTimeDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeType");
                    // No match gives null, which observers receive as the current value.
                    if (query.moveToFirst()) {
                        inactivityNudgeTimeModel = new InactivityNudgeTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                    } else {
                        inactivityNudgeTimeModel = null;
                    }
                    return inactivityNudgeTimeModel;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public InactivityNudgeTimeModel getInactivityNudgeTimeModelWithFieldNudgeTimeType(int i) {
        // Blocking counterpart of the observable lookup: it uses the same filter and returns null
        // when no row has the type.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inactivityNudgeTimeModel WHERE nudgeTimeType = ?", 1);
        acquire.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        InactivityNudgeTimeModel inactivityNudgeTimeModel;
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nudgeTimeType");
            if (query.moveToFirst()) {
                inactivityNudgeTimeModel = new InactivityNudgeTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            } else {
                inactivityNudgeTimeModel = null;
            }
            return inactivityNudgeTimeModel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public void upsertInactivityNudgeTime(InactivityNudgeTimeModel inactivityNudgeTimeModel) {
        this.__db.assertNotSuspendingTransaction();
        // Running even a single insert in a transaction lets Room notify the invalidation tracker
        // once the write commits, which refreshes LiveData reads of the table.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfInactivityNudgeTimeModel.insert(inactivityNudgeTimeModel);
            // Skipped if insert throws, so endTransaction rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public void upsertListInactivityNudgeTime(List<InactivityNudgeTimeModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is bound and executed in turn on the shared statement, and the whole
            // list commits or none of it does. Later duplicates of a name overwrite earlier ones:
            // for [("a",10,0),("a",20,0)] the row ends with 20 minutes.
            this.__insertionAdapterOfInactivityNudgeTimeModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.InactivityNudgeTimeDao
    public void delete() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and returned in finally, after
        // endTransaction, so later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            // Removes all rows; the affected count is not returned to the caller.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }
}
