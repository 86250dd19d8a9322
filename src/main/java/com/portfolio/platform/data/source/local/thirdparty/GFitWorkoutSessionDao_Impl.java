/*
 * Persists workout sessions in the gFitWorkoutSession table through the RoomDatabase passed to the
 * constructor. The constructor builds three reusable statements: an insert-or-replace adapter, a
 * delete-by-id adapter and a shared delete-all statement. The write methods run these statements
 * inside a transaction on that database, and the read method maps rows back into
 * GFitWorkoutSession objects. The steps, calories, distances and heart-rate lists are stored as
 * text. The same four converter instances turn them into strings when binding and back into
 * objects when reading, so a change to one converter's format affects both directions.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.GFitWOCaloriesConverter;
import com.solrerio.GFitWODistancesConverter;
import com.solrerio.GFitWOHeartRateConverter;
import com.solrerio.GFitWOStepsConverter;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession;

import java.util.ArrayList;
import java.util.List;

public final class GFitWorkoutSessionDao_Impl implements GFitWorkoutSessionDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfGFitWorkoutSession;
    public final EntityInsertionAdapter __insertionAdapterOfGFitWorkoutSession;
    /**
     * The four converters are created once per DAO and shared by the insertion adapter's bind and
     * by getAllGFitWorkoutSession, so rows are written and read through the same string form.
     */
    public final GFitWOCaloriesConverter __gFitWOCaloriesConverter = new GFitWOCaloriesConverter();

    public final GFitWODistancesConverter __gFitWODistancesConverter = new GFitWODistancesConverter();

    public final GFitWOHeartRateConverter __gFitWOHeartRatesConverter = new GFitWOHeartRateConverter();

    public final GFitWOStepsConverter __gFitWOStepsConverter = new GFitWOStepsConverter();

    /**
     * Prepared once and borrowed by clearAll through acquire and release, so repeated calls can
     * reuse one compiled statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public GFitWorkoutSessionDao_Impl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        this.__insertionAdapterOfGFitWorkoutSession = new EntityInsertionAdapter<GFitWorkoutSession>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT
                // id. For example, a new session with id 0 gets a fresh row, while one with id 7
                // replaces any existing row 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `gFitWorkoutSession`(`id`,`startTime`,`endTime`,`workoutType`,`steps`,`calories`,`distances`,`heartRates`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement,
                             GFitWorkoutSession gFitWorkoutSession) {
                // Placeholder positions 1 to 8 follow the column list in createQuery; reordering
                // one without the other would write values into the wrong columns.
                supportSQLiteStatement.bindLong(1, gFitWorkoutSession.getId());
                supportSQLiteStatement.bindLong(2, gFitWorkoutSession.getStartTime());
                supportSQLiteStatement.bindLong(3, gFitWorkoutSession.getEndTime());
                supportSQLiteStatement.bindLong(4, gFitWorkoutSession.getWorkoutType());
                // Each list field is turned into text by its converter; a null result is bound as
                // SQL NULL, otherwise the string is bound as is.
                String json = GFitWorkoutSessionDao_Impl.this.__gFitWOStepsConverter.toJson(
                        gFitWorkoutSession.getSteps());
                if (json == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, json);
                }
                String json2 = GFitWorkoutSessionDao_Impl.this.__gFitWOCaloriesConverter.toJson(
                        gFitWorkoutSession.getCalories());
                if (json2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, json2);
                }
                String json3 = GFitWorkoutSessionDao_Impl.this.__gFitWODistancesConverter.toJson(
                        gFitWorkoutSession.getDistances());
                if (json3 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, json3);
                }
                String json4 = GFitWorkoutSessionDao_Impl.this.__gFitWOHeartRatesConverter.toJson(
                        gFitWorkoutSession.getHeartRates());
                if (json4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, json4);
                }
            }
        };
        this.__deletionAdapterOfGFitWorkoutSession = new EntityDeletionOrUpdateAdapter<GFitWorkoutSession>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the primary key identifies the row to delete, so the other fields of the
                // passed session are ignored, and a session whose id matches no row deletes
                // nothing.
                return "DELETE FROM `gFitWorkoutSession` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement,
                             GFitWorkoutSession gFitWorkoutSession) {
                supportSQLiteStatement.bindLong(1, gFitWorkoutSession.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gFitWorkoutSession";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.GFitWorkoutSessionDao
    public void clearAll() {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAll.acquire();
        // The shared statement runs inside a transaction and is released in finally even if the
        // delete throws, so it can be handed out again.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.GFitWorkoutSessionDao
    public void deleteGFitWorkoutSession(GFitWorkoutSession gFitWorkoutSession) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The transaction commits only if setTransactionSuccessful is reached; an exception
            // skips it and endTransaction rolls the delete back.
            this.__deletionAdapterOfGFitWorkoutSession.handle(gFitWorkoutSession);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.GFitWorkoutSessionDao
    public List<GFitWorkoutSession> getAllGFitWorkoutSession() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM gFitWorkoutSession", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false);
        try {
            // Column positions are resolved once before the loop rather than for every row.
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int startTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "endTime");
            int workoutTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "workoutType");
            int stepsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "steps");
            int caloriesIndex = CursorUtils.getColumnIndexOrThrow(cursor, "calories");
            int distancesIndex = CursorUtils.getColumnIndexOrThrow(cursor, "distances");
            int heartRatesIndex = CursorUtils.getColumnIndexOrThrow(cursor, "heartRates");
            // Sized to the row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                GFitWorkoutSession gFitWorkoutSession = new GFitWorkoutSession(cursor.getLong(startTimeIndex),
                        cursor.getLong(endTimeIndex), cursor.getInt(workoutTypeIndex),
                        this.__gFitWOStepsConverter.fromJson(cursor.getString(stepsIndex)),
                        this.__gFitWOCaloriesConverter.fromJson(cursor.getString(caloriesIndex)),
                        this.__gFitWODistancesConverter.fromJson(cursor.getString(distancesIndex)),
                        this.__gFitWOHeartRatesConverter.fromJson(cursor.getString(heartRatesIndex)));
                // The id is set after construction because the constructor takes only the data
                // fields.
                gFitWorkoutSession.setId(cursor.getInt(idIndex));
                arrayList.add(gFitWorkoutSession);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query object handed back to Room on every path,
            // including when mapping a row throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.GFitWorkoutSessionDao
    public void insertGFitWorkoutSession(GFitWorkoutSession gFitWorkoutSession) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGFitWorkoutSession.insert(gFitWorkoutSession);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.GFitWorkoutSessionDao
    public void insertListGFitWorkoutSession(List<GFitWorkoutSession> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so if any row fails none of them is
            // kept.
            this.__insertionAdapterOfGFitWorkoutSession.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
