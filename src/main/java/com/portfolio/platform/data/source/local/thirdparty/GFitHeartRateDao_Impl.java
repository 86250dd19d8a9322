/*
 * Queues heart-rate readings for Google Fit in a Room table, one row per reading with its value
 * and start and end times. The constructor builds the write helpers once against the shared
 * database. Insert, list insert, list delete and clear-all each wrap their helper in a transaction
 * on it, and getAllGFitHeartRate maps every row back to an entity. The placeholder order in the
 * insert SQL, the bind indexes and the reader's constructor arguments must all agree field by
 * field.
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
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitHeartRate;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `gFitHeartRate` table that ThirdPartyDatabase_Impl creates. Every write runs inside its
 * own transaction. An id of 0 (never saved) is written as NULL, so the row gets a new id.
 */
public final class GFitHeartRateDao_Impl implements GFitHeartRateDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GFitHeartRate> __insertionAdapterOfGFitHeartRate;
    public final EntityDeletionOrUpdateAdapter<GFitHeartRate> __deletionAdapterOfGFitHeartRate;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public GFitHeartRateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGFitHeartRate = new EntityInsertionAdapter<GFitHeartRate>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a reading that already carries id 12 overwrites row 12 rather
                // than raising a key conflict, so the same call adds new readings and rewrites
                // saved ones.
                return "INSERT OR REPLACE INTO `gFitHeartRate`(`id`,`value`, `startTime`, `endTime`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitHeartRate value) {
                // Indexes 1 to 4 follow the placeholders in createQuery, with id first. Adding a
                // column means changing the SQL, these binds and the reader together.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getValue());
                stmt.bindLong(3, value.getStartTime());
                stmt.bindLong(4, value.getEndTime());
            }
        };
        this.__deletionAdapterOfGFitHeartRate = new EntityDeletionOrUpdateAdapter<GFitHeartRate>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `gFitHeartRate` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitHeartRate value) {
                // Only the id is bound, so a delete matches by key and ignores value and times.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gFitHeartRate";
            }
        };
    }

    @Override
    public void insertGFitHeartRate(GFitHeartRate item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An exception from insert skips setTransactionSuccessful, and endTransaction in
            // finally then rolls back.
            __insertionAdapterOfGFitHeartRate.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertListGFitHeartRate(List<GFitHeartRate> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list. A single failing reading leaves none of them
            // saved, and an empty list writes nothing.
            __insertionAdapterOfGFitHeartRate.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteListGFitHeartRate(List<GFitHeartRate> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Readings whose id is not in the table delete nothing, and the count handleMultiple
            // returns is not used.
            __deletionAdapterOfGFitHeartRate.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before beginTransaction and released after endTransaction in
        // finally, so it goes back for reuse even when the delete throws.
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
    public List<GFitHeartRate> getAllGFitHeartRate() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM gFitHeartRate", 0);
        __db.assertNotSuspendingTransaction();
        // The finally block closes the cursor and releases the pooled query on every exit path.
        Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            List<GFitHeartRate> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments go in the order value, startTime, endTime. The id is not a constructor
                // argument, so it is set on the next line. A table with no rows returns an empty
                // list, not null.
                GFitHeartRate item = new GFitHeartRate(cursor.getFloat(valueIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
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
