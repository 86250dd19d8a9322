/*
 * Queues sleep records for Google Fit in a Room table, each row holding minutes slept and the
 * start and end times. The constructor prepares an upsert, a delete by id and a clear-all
 * statement once. Every write method then runs one of them inside a transaction on the shared
 * database. getAllGFitSleep reads all rows back into entities, so column names and argument order
 * here must match the table the database creates.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `gFitSleep` table that ThirdPartyDatabase_Impl creates. Every write runs inside its
 * own transaction. An id of 0 (never saved) is written as NULL, so the row gets a new id.
 */
public final class GFitSleepDao_Impl implements GFitSleepDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GFitSleep> __insertionAdapterOfGFitSleep;
    public final EntityDeletionOrUpdateAdapter<GFitSleep> __deletionAdapterOfGFitSleep;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public GFitSleepDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGFitSleep = new EntityInsertionAdapter<GFitSleep>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a record carrying id 3 overwrites row 3, so saving an
                // already-stored record updates it instead of failing.
                return "INSERT OR REPLACE INTO `gFitSleep`(`id`,`sleepMins`, `startTime`, `endTime`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitSleep value) {
                stmt.bindLong(1, value.getId());
                // sleepMins, startTime and endTime are all bound as integers at positions 2 to 4,
                // after the id.
                stmt.bindLong(2, value.getSleepMins());
                stmt.bindLong(3, value.getStartTime());
                stmt.bindLong(4, value.getEndTime());
            }
        };
        this.__deletionAdapterOfGFitSleep = new EntityDeletionOrUpdateAdapter<GFitSleep>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `gFitSleep` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitSleep value) {
                // Only the id takes part in the delete, so the other fields of the passed record
                // do not matter.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gFitSleep";
            }
        };
    }

    @Override
    public void insertGFitSleep(GFitSleep item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A throw from insert skips setTransactionSuccessful, and endTransaction in finally
            // rolls back.
            __insertionAdapterOfGFitSleep.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertListGFitSleep(List<GFitSleep> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is committed or dropped as one, and an empty list writes nothing.
            __insertionAdapterOfGFitSleep.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteListGFitSleep(List<GFitSleep> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Records whose id is not in the table are skipped without error, and the returned
            // count is ignored.
            __deletionAdapterOfGFitSleep.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // Acquiring before the transaction and releasing in finally after endTransaction returns
        // the shared statement to its pool even when the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(stmt);
        }
    }

    @Override
    public List<GFitSleep> getAllGFitSleep() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM gFitSleep", 0);
        __db.assertNotSuspendingTransaction();
        // Reads the cursor directly, without a copy. finally closes it and releases the pooled
        // query however the method exits.
        Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sleepMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMins");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            List<GFitSleep> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor order is sleepMins, startTime, endTime, and the id is set separately
                // afterwards. With no ORDER BY, row order is whatever SQLite returns, and an empty
                // table yields an empty list.
                GFitSleep item = new GFitSleep(cursor.getInt(sleepMinsIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
                item.setId(cursor.getInt(idIndex));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
