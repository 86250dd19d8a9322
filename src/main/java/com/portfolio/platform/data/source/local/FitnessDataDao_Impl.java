/*
 * Room implementation of FitnessDataDao that stores each FitnessDataWrapper as one fitness_data
 * row. The nested values (steps, active minutes, calories, distance, stress, resting, heart rate,
 * sleeps, workouts) go through GsonJsonConverter to TEXT columns. The three times go through
 * DateTimeUtcStringConverter to strings, both when binding writes and query bounds and when
 * rebuilding wrappers from a cursor. Every write runs in its own transaction on __db, and all
 * three readers map cursor rows the same way. The LiveData reader reruns its query whenever the
 * invalidation tracker reports a change to fitness_data.
 */
package com.portfolio.platform.data.source.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.solrerio.DateTimeUtcStringConverter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.GsonJsonConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class FitnessDataDao_Impl extends FitnessDataDao {
    /**
     * The database that supplies the transactions, the query pool and the invalidation tracker
     * used by every method here.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<FitnessDataWrapper> __deletionAdapterOfFitnessDataWrapper;
    /**
     * Converts the nested fitness fields to and from their TEXT column values; the insert adapter
     * and all three readers share it.
     */
    public final GsonJsonConverter __fitnessDataConverter = new GsonJsonConverter();
    public final EntityInsertionAdapter<FitnessDataWrapper> __insertionAdapterOfFitnessDataWrapper;
    /**
     * Holds one reusable compiled statement for deleting every row.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllFitnessData;
    /**
     * Converts DateTime values to the strings stored in startTime, endTime and syncTime, and back.
     * The same conversion builds query bounds and delete keys, so a stored string and a bound
     * string only match while this conversion gives the same output for the same time.
     */
    public final DateTimeUtcStringConverter __dateTimeUTCStringConverter;

    public FitnessDataDao_Impl(RoomDatabase roomDatabase) {
        this.__dateTimeUTCStringConverter = new DateTimeUtcStringConverter();
        this.__db = roomDatabase;
        // Each adapter compiles its SQL through the database when it is first used and reuses it
        // on later calls.
        this.__insertionAdapterOfFitnessDataWrapper = new EntityInsertionAdapter<FitnessDataWrapper>(roomDatabase) {

            @Override
            public String createQuery() {
                // OR IGNORE means a row that would break a uniqueness constraint is skipped
                // without an error, and the stored row keeps its old values. The 14 placeholders
                // follow this column list, and bind must fill them in the same order.
                return "INSERT OR IGNORE INTO `fitness_data`(`step`,`activeMinute`,`calorie`,`distance`,`stress`,`resting`,`heartRate`,`sleeps`,`workouts`,`startTime`,`endTime`,`syncTime`,`timezoneOffsetInSecond`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FitnessDataWrapper fitnessDataWrapper) {
                String stepToString = FitnessDataDao_Impl.this.__fitnessDataConverter.stepToString(fitnessDataWrapper.step);
                if (stepToString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stepToString);
                }
                String activeMinuteToString = FitnessDataDao_Impl.this.__fitnessDataConverter.activeMinuteToString(fitnessDataWrapper.activeMinute);
                if (activeMinuteToString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, activeMinuteToString);
                }
                String calorieToString = FitnessDataDao_Impl.this.__fitnessDataConverter.calorieToString(fitnessDataWrapper.calorie);
                if (calorieToString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, calorieToString);
                }
                String distanceToString = FitnessDataDao_Impl.this.__fitnessDataConverter.distanceToString(fitnessDataWrapper.distance);
                if (distanceToString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, distanceToString);
                }
                String stressToString = FitnessDataDao_Impl.this.__fitnessDataConverter.stressToString(fitnessDataWrapper.getStress());
                if (stressToString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stressToString);
                }
                String restingToString = FitnessDataDao_Impl.this.__fitnessDataConverter.restingToString(fitnessDataWrapper.getResting());
                if (restingToString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, restingToString);
                }
                String heartRateToString = FitnessDataDao_Impl.this.__fitnessDataConverter.heartRateToString(fitnessDataWrapper.getHeartRate());
                if (heartRateToString == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, heartRateToString);
                }
                String sleepSessionsToString = FitnessDataDao_Impl.this.__fitnessDataConverter.sleepSessionsToString(fitnessDataWrapper.getSleeps());
                if (sleepSessionsToString == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, sleepSessionsToString);
                }
                String workoutSessionsToString = FitnessDataDao_Impl.this.__fitnessDataConverter.workoutSessionsToString(fitnessDataWrapper.getWorkouts());
                if (workoutSessionsToString == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, workoutSessionsToString);
                }
                // The three times use the server string form, the same form the range queries bind
                // as their bounds.
                String startTimeString = FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.toServerString(fitnessDataWrapper.getStartTime());
                if (startTimeString == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, startTimeString);
                }
                String endTimeString = FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.toServerString(fitnessDataWrapper.getEndTime());
                if (endTimeString == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, endTimeString);
                }
                String syncTimeString = FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.toServerString(fitnessDataWrapper.getSyncTime());
                if (syncTimeString == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, syncTimeString);
                }
                // The timezone offset is bound as a number with no null branch, so this column is
                // always filled.
                statement.bindLong(13, fitnessDataWrapper.getTimezoneOffsetInSecond());
                if (fitnessDataWrapper.getSerialNumber() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, fitnessDataWrapper.getSerialNumber());
                }
            }
        };
        this.__deletionAdapterOfFitnessDataWrapper = new EntityDeletionOrUpdateAdapter<FitnessDataWrapper>(roomDatabase) {

            @Override
            public String createQuery() {
                // Matches on the startTime string alone. Deleting one wrapper therefore removes
                // every stored row whose startTime string equals this wrapper's converted start
                // time.
                return "DELETE FROM `fitness_data` WHERE `startTime` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FitnessDataWrapper fitnessDataWrapper) {
                String startTimeString = FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.toServerString(fitnessDataWrapper.getStartTime());
                // A null start time binds NULL, and `startTime = NULL` is never true in SQL, so
                // such a wrapper deletes nothing.
                if (startTimeString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, startTimeString);
                }
            }
        };
        this.__preparedStmtOfDeleteAllFitnessData = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Unconditional delete of every row. It is shared so repeated calls reuse the
                // compiled statement.
                return "DELETE FROM fitness_data";
            }
        };
    }

    @Override
    public void deleteAllFitnessData() {
        // Throws when called from inside a suspending Room transaction, before a statement is
        // taken from the shared slot.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllFitnessData.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is returned by the statement but not used.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Runs in finally so the statement goes back to the shared slot even when the delete
            // throws; otherwise later calls would have to compile a new one.
            this.__preparedStmtOfDeleteAllFitnessData.release(acquire);
        }
    }

    @Override
    public void deleteFitnessData(List<FitnessDataWrapper> list) {
        // Same guard as deleteAllFitnessData, before the transaction opens.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per element. All elements share this
            // transaction, so a failure partway rolls back the earlier deletes. An empty list
            // commits with nothing changed.
            this.__deletionAdapterOfFitnessDataWrapper.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<FitnessDataWrapper> getListFitnessData(DateTime dateTime, DateTime dateTime2) {
        // Both bounds are inclusive and are compared as TEXT. The result follows time order only
        // as far as the converter's strings sort in time order. For example, bounds for one day
        // return every row whose startTime string lies between that day's two converted bounds,
        // oldest first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM fitness_data WHERE startTime >= ? AND startTime <= ? ORDER BY startTime ASC", 2);
        String serverString = this.__dateTimeUTCStringConverter.toServerString(dateTime);
        // A null bound binds NULL, and a comparison with NULL is never true, so the query then
        // returns an empty list.
        if (serverString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, serverString);
        }
        String serverString2 = this.__dateTimeUTCStringConverter.toServerString(dateTime2);
        if (serverString2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, serverString2);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column indexes are looked up once, before the loop. A missing column throws here
            // rather than on every row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "step");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "activeMinute");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calorie");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "distance");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "stress");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "resting");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "heartRate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sleeps");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "workouts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "syncTime");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "timezoneOffsetInSecond");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            // getCount sizes the list up front. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes the three times, the timezone offset and the serial
                // number. The nested fields are filled in afterwards from their JSON text.
                FitnessDataWrapper fitnessDataWrapper = new FitnessDataWrapper(this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow10)), this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow11)), this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow12)), query.getInt(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                fitnessDataWrapper.step = this.__fitnessDataConverter.toStep(query.getString(columnIndexOrThrow));
                fitnessDataWrapper.activeMinute = this.__fitnessDataConverter.toActiveMinute(query.getString(columnIndexOrThrow2));
                fitnessDataWrapper.calorie = this.__fitnessDataConverter.toCalorie(query.getString(columnIndexOrThrow3));
                fitnessDataWrapper.distance = this.__fitnessDataConverter.toDistance(query.getString(columnIndexOrThrow4));
                fitnessDataWrapper.setStress(this.__fitnessDataConverter.toStress(query.getString(columnIndexOrThrow5)));
                fitnessDataWrapper.setResting(this.__fitnessDataConverter.toRestingList(query.getString(columnIndexOrThrow6)));
                fitnessDataWrapper.setHeartRate(this.__fitnessDataConverter.toHeartRate(query.getString(columnIndexOrThrow7)));
                fitnessDataWrapper.setSleeps(this.__fitnessDataConverter.toSleepSessionList(query.getString(columnIndexOrThrow8)));
                fitnessDataWrapper.setWorkouts(this.__fitnessDataConverter.toWorkoutSessionList(query.getString(columnIndexOrThrow9)));
                arrayList.add(fitnessDataWrapper);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if a converter throws
            // partway through the rows.
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<FitnessDataWrapper>> getListFitnessDataLiveData(DateTime dateTime, DateTime dateTime2) {
        // Final because the callable below reuses this bound query on every rerun; releasing it
        // after the first read would break later reruns.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM fitness_data WHERE startTime >= ? AND startTime <= ? ORDER BY startTime ASC", 2);
        String serverString = this.__dateTimeUTCStringConverter.toServerString(dateTime);
        if (serverString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, serverString);
        }
        String serverString2 = this.__dateTimeUTCStringConverter.toServerString(dateTime2);
        if (serverString2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, serverString2);
        }
        // createLiveData watches fitness_data and reruns call whenever that table changes while
        // the LiveData is observed. false means each run is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"fitness_data"}, false, new Callable<List<FitnessDataWrapper>>() {

            @Override
            public List<FitnessDataWrapper> call() throws Exception {
                // Maps rows exactly as getListFitnessData does, but without the
                // suspending-transaction check that the one-shot readers make.
                Cursor query = DBUtil.query(FitnessDataDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "step");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "activeMinute");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calorie");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "distance");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "stress");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "resting");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "heartRate");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sleeps");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "workouts");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "syncTime");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "timezoneOffsetInSecond");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        FitnessDataWrapper fitnessDataWrapper = new FitnessDataWrapper(FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow10)), FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow11)), FitnessDataDao_Impl.this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow12)), query.getInt(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                        fitnessDataWrapper.step = FitnessDataDao_Impl.this.__fitnessDataConverter.toStep(query.getString(columnIndexOrThrow));
                        fitnessDataWrapper.activeMinute = FitnessDataDao_Impl.this.__fitnessDataConverter.toActiveMinute(query.getString(columnIndexOrThrow2));
                        fitnessDataWrapper.calorie = FitnessDataDao_Impl.this.__fitnessDataConverter.toCalorie(query.getString(columnIndexOrThrow3));
                        fitnessDataWrapper.distance = FitnessDataDao_Impl.this.__fitnessDataConverter.toDistance(query.getString(columnIndexOrThrow4));
                        fitnessDataWrapper.setStress(FitnessDataDao_Impl.this.__fitnessDataConverter.toStress(query.getString(columnIndexOrThrow5)));
                        fitnessDataWrapper.setResting(FitnessDataDao_Impl.this.__fitnessDataConverter.toRestingList(query.getString(columnIndexOrThrow6)));
                        fitnessDataWrapper.setHeartRate(FitnessDataDao_Impl.this.__fitnessDataConverter.toHeartRate(query.getString(columnIndexOrThrow7)));
                        fitnessDataWrapper.setSleeps(FitnessDataDao_Impl.this.__fitnessDataConverter.toSleepSessionList(query.getString(columnIndexOrThrow8)));
                        fitnessDataWrapper.setWorkouts(FitnessDataDao_Impl.this.__fitnessDataConverter.toWorkoutSessionList(query.getString(columnIndexOrThrow9)));
                        arrayList.add(fitnessDataWrapper);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed on each run; the query stays bound for the next
                    // invalidation.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Has no bounds and no filter, so it returns every fitness_data row, not a subset.
     */
    @Override
    public List<FitnessDataWrapper> getPendingFitnessData() {
        // Zero arguments to bind; rows come back oldest startTime first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM fitness_data ORDER BY startTime ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "step");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "activeMinute");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "calorie");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "distance");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "stress");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "resting");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "heartRate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sleeps");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "workouts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "syncTime");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "timezoneOffsetInSecond");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            // The row mapping here is identical to the range readers, so a new column has to be
            // added in all three places.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FitnessDataWrapper fitnessDataWrapper = new FitnessDataWrapper(this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow10)), this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow11)), this.__dateTimeUTCStringConverter.fromServerString(query.getString(columnIndexOrThrow12)), query.getInt(columnIndexOrThrow13), query.getString(columnIndexOrThrow14));
                fitnessDataWrapper.step = this.__fitnessDataConverter.toStep(query.getString(columnIndexOrThrow));
                fitnessDataWrapper.activeMinute = this.__fitnessDataConverter.toActiveMinute(query.getString(columnIndexOrThrow2));
                fitnessDataWrapper.calorie = this.__fitnessDataConverter.toCalorie(query.getString(columnIndexOrThrow3));
                fitnessDataWrapper.distance = this.__fitnessDataConverter.toDistance(query.getString(columnIndexOrThrow4));
                fitnessDataWrapper.setStress(this.__fitnessDataConverter.toStress(query.getString(columnIndexOrThrow5)));
                fitnessDataWrapper.setResting(this.__fitnessDataConverter.toRestingList(query.getString(columnIndexOrThrow6)));
                fitnessDataWrapper.setHeartRate(this.__fitnessDataConverter.toHeartRate(query.getString(columnIndexOrThrow7)));
                fitnessDataWrapper.setSleeps(this.__fitnessDataConverter.toSleepSessionList(query.getString(columnIndexOrThrow8)));
                fitnessDataWrapper.setWorkouts(this.__fitnessDataConverter.toWorkoutSessionList(query.getString(columnIndexOrThrow9)));
                arrayList.add(fitnessDataWrapper);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertFitnessDataList(List<FitnessDataWrapper> list) {
        // The guard runs before the transaction opens, as in the other writes.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert runs the INSERT OR IGNORE once per element inside this transaction. If any
            // element throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // the rows already written. Ignored conflicts do not throw, so they do not cause a
            // rollback.
            this.__insertionAdapterOfFitnessDataWrapper.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
