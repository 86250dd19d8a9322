/*
 * Queues active-time entries for Google Fit in a Room table, storing each entry's activeTimes as
 * one text column produced by ActiveTimeConverter. The constructor builds three helpers once
 * against the shared database: an insertion adapter, a delete-by-id adapter and a shared clear-all
 * statement. Each public write runs its helper between beginTransaction and endTransaction.
 * getAllGFitActiveTime turns every row back into an entity through the same converter, so stored
 * values round-trip only while toJson and fromJson stay inverse.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.ActiveTimeConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitActiveTime;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `gFitActiveTime` table that ThirdPartyDatabase_Impl creates. Every write runs inside its
 * own transaction. An id of 0 (never saved) is written as NULL, so the row gets a new id.
 */
public final class GFitActiveTimeDao_Impl implements GFitActiveTimeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GFitActiveTime> __insertionAdapterOfGFitActiveTime;
    public final EntityDeletionOrUpdateAdapter<GFitActiveTime> __deletionAdapterOfGFitActiveTime;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Both bind and the reader use this one instance, so writing and reading go through the same
     * conversion.
     */
    public final ActiveTimeConverter __activeTimeConverter = new ActiveTimeConverter();

    public GFitActiveTimeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfGFitActiveTime = new EntityInsertionAdapter<GFitActiveTime>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes the insert an upsert. Saving an entry whose id is 7 overwrites
                // row 7 instead of failing on the key, so one call both adds new entries and
                // updates saved ones.
                return "INSERT OR REPLACE INTO `gFitActiveTime`(`id`,`activeTimes`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitActiveTime value) {
                stmt.bindLong(1, value.getId());
                String json = __activeTimeConverter.toJson(value.getActiveTimes());
                // A null conversion result is stored as SQL NULL rather than as text, and the
                // reader later hands the stored column straight to fromJson.
                if (json == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, json);
                }
            }
        };
        this.__deletionAdapterOfGFitActiveTime = new EntityDeletionOrUpdateAdapter<GFitActiveTime>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `gFitActiveTime` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GFitActiveTime value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gFitActiveTime";
            }
        };
    }

    @Override
    public void insertGFitActiveTime(GFitActiveTime item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if insert returns. An exception skips it,
            // and endTransaction in finally then rolls the write back.
            __insertionAdapterOfGFitActiveTime.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertListGFitActiveTime(List<GFitActiveTime> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list shares one transaction, so one failing entry leaves none of the list
            // saved. An empty list commits without writing a row.
            __insertionAdapterOfGFitActiveTime.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteListGFitActiveTime(List<GFitActiveTime> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entry is matched by id alone. Entries whose id is not in the table delete
            // nothing, and the row count handleMultiple returns is dropped.
            __deletionAdapterOfGFitActiveTime.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released in finally after it ends, so
        // it returns to its pool for the next clearAll even if the delete throws.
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
    public List<GFitActiveTime> getAllGFitActiveTime() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM gFitActiveTime", 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy. The finally block closes the cursor and
        // releases the pooled query on every exit, including a throw from a column lookup.
        Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int activeTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeTimes");
            List<GFitActiveTime> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes only the converted list, so the id is set afterwards. With
                // no ORDER BY, rows come in whatever order SQLite yields, and an empty table gives
                // an empty list rather than null.
                GFitActiveTime item = new GFitActiveTime(__activeTimeConverter.fromJson(cursor.getString(activeTimesIndex)));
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
