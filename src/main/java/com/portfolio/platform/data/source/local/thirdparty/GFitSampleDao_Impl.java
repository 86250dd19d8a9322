/*
 * Queues step, distance and calorie samples for Google Fit in a Room table, one row per sample
 * with its start and end times. Three helpers are built once in the constructor and reused by
 * every call: an upserting insert, a delete keyed on id and a shared statement that empties the
 * table. Each write method runs its helper inside its own transaction on the shared database. The
 * reader rebuilds entities column by column, so the insert's column order, the bind indexes and
 * the constructor's argument order have to move together.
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
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `gFitSample` table that ThirdPartyDatabase_Impl creates. Every write runs inside its
 * own transaction. An id of 0 (never saved) is written as NULL, so the row gets a new id.
 */
public final class GFitSampleDao_Impl implements GFitSampleDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GFitSample> __insertionAdapterOfGFitSample;
    public final EntityDeletionOrUpdateAdapter<GFitSample> __deletionAdapterOfGFitSample;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public GFitSampleDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGFitSample = new EntityInsertionAdapter<GFitSample>(roomDatabase) {
            @Override
            public String createQuery() {
                // Six placeholders cover id plus five fields. A sample with id 0 adds a new row,
                // and saving it again later with its assigned id replaces that row in place
                // because of OR REPLACE.
                return "INSERT OR REPLACE INTO `gFitSample`(`id`,`step`, `distance`, `calorie`, `startTime`, `endTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitSample value) {
                stmt.bindLong(1, value.getId());
                // Step and the two times are bound as integers, and distance and calorie as
                // doubles. Indexes 2 to 6 follow the column order after id.
                stmt.bindLong(2, value.getStep());
                stmt.bindDouble(3, value.getDistance());
                stmt.bindDouble(4, value.getCalorie());
                stmt.bindLong(5, value.getStartTime());
                stmt.bindLong(6, value.getEndTime());
            }
        };
        this.__deletionAdapterOfGFitSample = new EntityDeletionOrUpdateAdapter<GFitSample>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `gFitSample` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitSample value) {
                // The delete binds only the id, so two samples with equal fields but different ids
                // are distinct rows.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gFitSample";
            }
        };
    }

    @Override
    public void insertGFitSample(GFitSample item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // row back.
            __insertionAdapterOfGFitSample.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertListGFitSample(List<GFitSample> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list shares one transaction and one prepared statement. Any failure drops the
            // whole batch, and an empty list commits with nothing written.
            __insertionAdapterOfGFitSample.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteListGFitSample(List<GFitSample> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Samples not present by id delete nothing, and the affected-row count is discarded.
            __deletionAdapterOfGFitSample.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired first and released only after endTransaction, inside finally,
        // so the shared statement is always handed back.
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
    public List<GFitSample> getAllGFitSample() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM gFitSample", 0);
        __db.assertNotSuspendingTransaction();
        // With no cursor copy requested, rows are read straight off the query cursor. finally
        // closes it and releases the pooled query.
        Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int calorieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calorie");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            List<GFitSample> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order is step, distance, calorie, startTime, endTime, matching the
                // insert's columns. Distance and calorie are both read with getFloat, so a swap
                // between them would not show up as a type mismatch.
                GFitSample item = new GFitSample(cursor.getInt(stepIndex), cursor.getFloat(distanceIndex), cursor.getFloat(calorieIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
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
