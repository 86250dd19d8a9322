/*
 * Implements the scheduled time DAO on top of a RoomDatabase. It binds model fields into SQL
 * statements and maps cursor rows back into DNDScheduledTimeModel objects. The constructor builds
 * one insertion adapter and one shared delete statement, and the write methods reuse both. Every
 * write runs inside a transaction, so an exception partway through rolls the table back. The
 * synchronous reads run one query and free it straight away. The LiveData reads instead hand a
 * Callable to the invalidation tracker, which reruns it whenever dndScheduledTimeModel changes.
 */
package com.portfolio.platform.data.source.local.dnd;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.DNDScheduledTimeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DNDScheduledTimeDao_Impl implements DNDScheduledTimeDao {
    public final RoomDatabase __db;
    /**
     * Because the statement is INSERT OR REPLACE and scheduledTimeName is the primary key,
     * inserting a model whose name already exists overwrites that row instead of failing. For
     * example, inserting ("a", 30, 1) over an existing ("a", 10, 0) leaves only ("a", 30, 1).
     */
    public final EntityInsertionAdapter __insertionAdapterOfDNDScheduledTimeModel;
    /**
     * Handed out by acquire and taken back by release, so repeated delete calls reuse one compiled
     * statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public DNDScheduledTimeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDNDScheduledTimeModel = new EntityInsertionAdapter<DNDScheduledTimeModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dndScheduledTimeModel`(`scheduledTimeName`,`minutes`,`scheduledTimeType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DNDScheduledTimeModel dNDScheduledTimeModel) {
                // The placeholder indexes follow the column order in the INSERT text: 1 is the
                // name, 2 the minutes and 3 the type. A null name is bound as SQL NULL rather than
                // passed to bindString.
                if (dNDScheduledTimeModel.getScheduledTimeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dNDScheduledTimeModel.getScheduledTimeName());
                }
                supportSQLiteStatement.bindLong(2, dNDScheduledTimeModel.getMinutes());
                supportSQLiteStatement.bindLong(3, dNDScheduledTimeModel.getScheduledTimeType());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM dndScheduledTimeModel";
            }
        };
    }

    @Override
    public void insertListDNDScheduledTime(List<DNDScheduledTimeModel> list) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row of the
        // list.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDNDScheduledTimeModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertDNDScheduledTime(DNDScheduledTimeModel dNDScheduledTimeModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the same transaction wrapper as the list insert, here for a single row.
            this.__insertionAdapterOfDNDScheduledTimeModel.insert(dNDScheduledTimeModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it never goes back to the pool while it is still executing.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            // There is no WHERE clause, so every row is removed.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    @Override
    public List<DNDScheduledTimeModel> getListDNDScheduledTimeModel() {
        // The second argument is zero because the SQL has no placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dndScheduledTimeModel", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeType");
            // The list is presized to the row count; an empty table returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new DNDScheduledTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor and the query are freed even when mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<DNDScheduledTimeModel> getDNDScheduledTimeWithFieldScheduledTimeType(int i) {
        // The argument is bound once, and every later rerun of the Callable reuses this same query
        // object. That is why the query is released in finalize and not at the end of each call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dndScheduledTimeModel WHERE scheduledTimeType = ?", 1);
        acquire.bindLong(1, i);
        // The tracker runs call again each time dndScheduledTimeModel is invalidated and posts the
        // result to observers. Passing false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dndScheduledTimeModel"}, false, new Callable<DNDScheduledTimeModel>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public DNDScheduledTimeModel call() throws Exception {
                DNDScheduledTimeModel dNDScheduledTimeModel;
                Cursor query = DBUtil.query(DNDScheduledTimeDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeType");
                    // Only the first matching row is mapped, because several rows may share one
                    // type. When no row matches, observers receive null.
                    if (query.moveToFirst()) {
                        dNDScheduledTimeModel = new DNDScheduledTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                    } else {
                        dNDScheduledTimeModel = null;
                    }
                    return dNDScheduledTimeModel;
                } finally {
                    // Only the cursor is closed here, since the query must survive for the next
                    // rerun.
                    query.close();
                }
            }
        });
    }

    @Override
    public DNDScheduledTimeModel getDNDScheduledTimeModelWithFieldScheduledTimeType(int i) {
        // This is the same lookup as the LiveData form but runs once on the calling thread. If no
        // row has the requested type, for example any type on an empty table, the result is null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dndScheduledTimeModel WHERE scheduledTimeType = ?", 1);
        acquire.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeType");
            DNDScheduledTimeModel dNDScheduledTimeModel = null;
            if (query.moveToFirst()) {
                dNDScheduledTimeModel = new DNDScheduledTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            }
            return dNDScheduledTimeModel;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<DNDScheduledTimeModel>> getListDNDScheduledTime() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dndScheduledTimeModel", 0);
        // As in the single-row LiveData read, the query is kept alive across reruns and released
        // only in finalize.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dndScheduledTimeModel"}, false, new Callable<List<DNDScheduledTimeModel>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<DNDScheduledTimeModel> call() throws Exception {
                Cursor query = DBUtil.query(DNDScheduledTimeDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeName");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scheduledTimeType");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new DNDScheduledTimeModel(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
