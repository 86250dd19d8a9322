/*
 * Runs the SQLite work behind ActivitySampleDao through Room. It holds an INSERT OR REPLACE
 * adapter and a shared DELETE statement for the activity_sample table, a one-row lookup by id, and
 * two LiveData range queries. Dates, times and intensity distributions are turned to and from text
 * by the converter fields, and each column must use the same converter for writing and reading;
 * for example, date goes through the short-date converter both when bound and when parsed. Writes
 * each run in their own transaction on the RoomDatabase given to the constructor. The LiveData
 * queries re-run whenever Room's invalidation tracker reports a change to the table they watch.
 */
package com.portfolio.platform.data.source.local.fitness;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.ActivityIntensitiesConverter;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import com.solrerio.DateLongStringConverter;
import com.solrerio.DateShortStringConverter;
import com.solrerio.DateTimeISOStringConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.room.fitness.ActivitySample;
import com.portfolio.platform.data.model.room.fitness.SampleRaw;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class ActivitySampleDao_Impl extends ActivitySampleDao {
    /**
     * Per-DAO converter instances. The short-date converter handles the date column and the ISO
     * converter handles startTime and endTime of activity_sample. The long converter handles the
     * sampleraw time bounds and columns, and the intensities converter handles
     * intensityDistInSteps text in both tables.
     */
    public final ActivityIntensitiesConverter __activityIntensitiesConverter = new ActivityIntensitiesConverter();
    public final DateLongStringConverter __dateLongStringConverter = new DateLongStringConverter();
    public final DateShortStringConverter __dateShortStringConverter = new DateShortStringConverter();
    public final DateTimeISOStringConverter __dateTimeISOStringConverter = new DateTimeISOStringConverter();
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every upsert.
     */
    public final EntityInsertionAdapter<ActivitySample> __insertionAdapterOfActivitySample;
    /**
     * Compiled once and handed out through acquire; each use must hand it back through release so
     * later deletes can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllActivitySamples;

    public ActivitySampleDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // createQuery and bind must stay in step: bind index n fills the n-th column listed in the
        // INSERT. Adding a column therefore means changing both, plus the SELECT readers below
        // that rebuild samples from these columns.
        this.__insertionAdapterOfActivitySample = new EntityInsertionAdapter<ActivitySample>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `activity_sample`(`id`,`uid`,`date`,`startTime`,`endTime`,`steps`,`calories`,`distance`,`activeTime`,`intensityDistInSteps`,`timeZoneOffsetInSecond`,`sourceId`,`syncTime`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivitySample activitySample) {
                // Nullable text fields bind SQL NULL rather than a string; the numeric fields
                // below are primitives and always bind a value.
                if (activitySample.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, activitySample.getId());
                }
                if (activitySample.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, activitySample.getUid());
                }
                // A null result from the converter is stored as NULL, and the same rule holds for
                // the time and intensity columns that follow.
                String formatDate = ActivitySampleDao_Impl.this.__dateShortStringConverter.formatDate(activitySample.getDate());
                if (formatDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, formatDate);
                }
                String formatDateTime = ActivitySampleDao_Impl.this.__dateTimeISOStringConverter.formatDateTime(activitySample.getStartTime());
                if (formatDateTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, formatDateTime);
                }
                String formatDateTime2 = ActivitySampleDao_Impl.this.__dateTimeISOStringConverter.formatDateTime(activitySample.getEndTime());
                if (formatDateTime2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, formatDateTime2);
                }
                statement.bindDouble(6, activitySample.getSteps());
                statement.bindDouble(7, activitySample.getCalories());
                statement.bindDouble(8, activitySample.getDistance());
                // Active time and the time zone offset are ints widened to long, because the
                // statement offers bindLong for integers.
                statement.bindLong(9, (long) activitySample.getActiveTime());
                String fromIntensities = ActivitySampleDao_Impl.this.__activityIntensitiesConverter.intensitiesToString(activitySample.getIntensityDistInSteps());
                if (fromIntensities == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, fromIntensities);
                }
                statement.bindLong(11, (long) activitySample.getTimeZoneOffsetInSecond());
                if (activitySample.getSourceId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, activitySample.getSourceId());
                }
                statement.bindLong(13, activitySample.getSyncTime());
                // Samples that pass through insertActivitySamples carry createdAt and updatedAt in
                // epoch milliseconds, either freshly set or carried over by the merge.
                statement.bindLong(14, activitySample.getCreatedAt());
                statement.bindLong(15, activitySample.getUpdatedAt());
            }
        };
        this.__preparedStmtOfDeleteAllActivitySamples = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM activity_sample";
            }
        };
    }

    @Override
    public void deleteAllActivitySamples() {
        // Throws if called while a suspending transaction is open on the current thread, before
        // any statement is acquired.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllActivitySamples.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without marking success, endTransaction rolls the delete back. The finally block
            // also returns the shared statement, even after an exception.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllActivitySamples.release(statement);
        }
    }

    @Override
    public ActivitySample getActivitySample(String id) {
        ActivitySample activitySample;
        // Taken from Room's query pool and given back with release on both exit paths below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM activity_sample WHERE id = ? LIMIT 1", 1);
        // A null id binds NULL, and id = NULL is never true in SQL, so the lookup then finds no
        // row and returns null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied; it is read and closed right here.
        Cursor query = DBUtil.query(this.__db, statement, false);
        try {
            // Each lookup throws if the column is missing, so a schema change without matching
            // code fails here instead of reading the wrong column.
            int idIndex = CursorUtils.getColumnIndexOrThrow(query, "id");
            int uidIndex = CursorUtils.getColumnIndexOrThrow(query, "uid");
            int dateIndex = CursorUtils.getColumnIndexOrThrow(query, "date");
            int startTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "startTime");
            int endTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "endTime");
            int stepsIndex = CursorUtils.getColumnIndexOrThrow(query, "steps");
            int caloriesIndex = CursorUtils.getColumnIndexOrThrow(query, "calories");
            int distanceIndex = CursorUtils.getColumnIndexOrThrow(query, "distance");
            int activeTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "activeTime");
            int intensitiesIndex = CursorUtils.getColumnIndexOrThrow(query, "intensityDistInSteps");
            int timeZoneOffsetIndex = CursorUtils.getColumnIndexOrThrow(query, "timeZoneOffsetInSecond");
            int sourceIdIndex = CursorUtils.getColumnIndexOrThrow(query, "sourceId");
            int syncTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "syncTime");
            int createdAtIndex = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            if (query.moveToFirst()) {
                // The constructor takes every column except id, which is set afterwards. Arguments
                // follow the constructor's order, not the column order: date goes through the
                // short converter, and startTime and endTime go through the ISO converter.
                ActivitySample found = new ActivitySample(query.getString(uidIndex), this.__dateShortStringConverter.parseDate(query.getString(dateIndex)), this.__dateTimeISOStringConverter.parseDateTime(query.getString(startTimeIndex)), this.__dateTimeISOStringConverter.parseDateTime(query.getString(endTimeIndex)), query.getDouble(stepsIndex), query.getDouble(caloriesIndex), query.getDouble(distanceIndex), query.getInt(activeTimeIndex), this.__activityIntensitiesConverter.stringToIntensities(query.getString(intensitiesIndex)), query.getInt(timeZoneOffsetIndex), query.getString(sourceIdIndex), query.getLong(syncTimeIndex), query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
                found.setId(query.getString(idIndex));
                activitySample = found;
            } else {
                // No matching row, from an unknown id or a null one, gives null, which
                // insertActivitySamples treats as a brand-new sample.
                activitySample = null;
            }
        } catch (Throwable th) {
            // On any failure the cursor and pooled statement are freed before the exception
            // propagates; the normal path frees them after the try.
            query.close();
            statement.release();
            throw th;
        }
        query.close();
        statement.release();
        return activitySample;
    }

    @Override
    public LiveData<List<SampleRaw>> getActivitySamplesLiveDataV1(Date startDate, Date endDate) {
        // Half-open range on startTime: a raw sample starting exactly at endDate is left out,
        // unlike the inclusive date range in getActivitySamplesLiveDataV2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM sampleraw WHERE startTime >= ? AND startTime < ? ORDER BY startTime ASC", 2);
        // Bounds are bound as text from the long converter, the same one that parses startTime
        // when rows are read back.
        String formatDate = this.__dateLongStringConverter.dateToString(startDate);
        if (formatDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, formatDate);
        }
        String formatDate2 = this.__dateLongStringConverter.dateToString(endDate);
        if (formatDate2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, formatDate2);
        }
        // The bound arguments are fixed here. Room runs call at first observation and again each
        // time sampleraw is invalidated, always with these same bounds; false marks the query as
        // not needing a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sampleraw"}, false, new Callable<List<SampleRaw>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<SampleRaw> call() throws Exception {
                Cursor query = DBUtil.query(ActivitySampleDao_Impl.this.__db, statement, false);
                try {
                    int idIndex = CursorUtils.getColumnIndexOrThrow(query, "id");
                    int pinTypeIndex = CursorUtils.getColumnIndexOrThrow(query, "pinType");
                    int uaPinTypeIndex = CursorUtils.getColumnIndexOrThrow(query, "uaPinType");
                    int startTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "startTime");
                    int endTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "endTime");
                    int sourceIdIndex = CursorUtils.getColumnIndexOrThrow(query, "sourceId");
                    int sourceTypeIndex = CursorUtils.getColumnIndexOrThrow(query, "sourceTypeValue");
                    int movementTypeIndex = CursorUtils.getColumnIndexOrThrow(query, "movementTypeValue");
                    int stepsIndex = CursorUtils.getColumnIndexOrThrow(query, "steps");
                    int caloriesIndex = CursorUtils.getColumnIndexOrThrow(query, "calories");
                    int distanceIndex = CursorUtils.getColumnIndexOrThrow(query, "distance");
                    int activeTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "activeTime");
                    int intensitiesIndex = CursorUtils.getColumnIndexOrThrow(query, "intensityDistInSteps");
                    int timeZoneIdIndex = CursorUtils.getColumnIndexOrThrow(query, "timeZoneID");
                    // Capacity is the row count, so the list never has to grow while rows are
                    // copied.
                    ArrayList<SampleRaw> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // The constructor covers the time, source, movement, total, intensity and
                        // time zone columns; id and both pin types are set afterwards.
                        SampleRaw sampleRaw = new SampleRaw(ActivitySampleDao_Impl.this.__dateLongStringConverter.stringToDate(query.getString(startTimeIndex)), ActivitySampleDao_Impl.this.__dateLongStringConverter.stringToDate(query.getString(endTimeIndex)), query.getString(sourceIdIndex), query.getString(sourceTypeIndex), query.getString(movementTypeIndex), query.getDouble(stepsIndex), query.getDouble(caloriesIndex), query.getDouble(distanceIndex), query.getInt(activeTimeIndex), ActivitySampleDao_Impl.this.__activityIntensitiesConverter.stringToIntensities(query.getString(intensitiesIndex)), query.getString(timeZoneIdIndex));
                        sampleRaw.setId(query.getString(idIndex));
                        sampleRaw.setPinType(query.getInt(pinTypeIndex));
                        sampleRaw.setUaPinType(query.getInt(uaPinTypeIndex));
                        arrayList.add(sampleRaw);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per run; the statement outlives each call.
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<ActivitySample>> getActivitySamplesLiveDataV2(Date startDate, Date endDate) {
        // Inclusive at both ends of the date column, so if both bounds format to the same string,
        // only rows with exactly that date string match. Results are sorted by startTime.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM activity_sample WHERE date >= ? AND date <= ? ORDER BY startTime ASC", 2);
        String formatDate = this.__dateShortStringConverter.formatDate(startDate);
        if (formatDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, formatDate);
        }
        String formatDate2 = this.__dateShortStringConverter.formatDate(endDate);
        if (formatDate2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, formatDate2);
        }
        // Watches only activity_sample, so a change to sampleraw re-runs
        // getActivitySamplesLiveDataV1 but never this query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"activity_sample"}, false, new Callable<List<ActivitySample>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<ActivitySample> call() throws Exception {
                Cursor query = DBUtil.query(ActivitySampleDao_Impl.this.__db, statement, false);
                try {
                    int idIndex = CursorUtils.getColumnIndexOrThrow(query, "id");
                    int uidIndex = CursorUtils.getColumnIndexOrThrow(query, "uid");
                    int dateIndex = CursorUtils.getColumnIndexOrThrow(query, "date");
                    int startTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "startTime");
                    int endTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "endTime");
                    int stepsIndex = CursorUtils.getColumnIndexOrThrow(query, "steps");
                    int caloriesIndex = CursorUtils.getColumnIndexOrThrow(query, "calories");
                    int distanceIndex = CursorUtils.getColumnIndexOrThrow(query, "distance");
                    int activeTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "activeTime");
                    int intensitiesIndex = CursorUtils.getColumnIndexOrThrow(query, "intensityDistInSteps");
                    int timeZoneOffsetIndex = CursorUtils.getColumnIndexOrThrow(query, "timeZoneOffsetInSecond");
                    int sourceIdIndex = CursorUtils.getColumnIndexOrThrow(query, "sourceId");
                    int syncTimeIndex = CursorUtils.getColumnIndexOrThrow(query, "syncTime");
                    int createdAtIndex = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
                    int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    ArrayList<ActivitySample> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String uid = query.getString(uidIndex);
                        Date date = ActivitySampleDao_Impl.this.__dateShortStringConverter.parseDate(query.getString(dateIndex));
                        DateTime startTime = ActivitySampleDao_Impl.this.__dateTimeISOStringConverter.parseDateTime(query.getString(startTimeIndex));
                        DateTime endTime = ActivitySampleDao_Impl.this.__dateTimeISOStringConverter.parseDateTime(query.getString(endTimeIndex));
                        double steps = query.getDouble(stepsIndex);
                        double calories = query.getDouble(caloriesIndex);
                        double distance = query.getDouble(distanceIndex);
                        int activeTime = query.getInt(activeTimeIndex);
                        // Built from the locals in constructor order, with id set afterwards, as
                        // in getActivitySample.
                        ActivitySample activitySample = new ActivitySample(uid, date, startTime, endTime, steps, calories, distance, activeTime, ActivitySampleDao_Impl.this.__activityIntensitiesConverter.stringToIntensities(query.getString(intensitiesIndex)), query.getInt(timeZoneOffsetIndex), query.getString(sourceIdIndex), query.getLong(syncTimeIndex), query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
                        activitySample.setId(query.getString(idIndex));
                        arrayList.add(activitySample);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void upsertListActivitySample(List<ActivitySample> list) {
        // The whole list is written inside one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE once per element, so a conflicting stored row is removed
            // and replaced by the merged sample rather than updated field by field. An empty list
            // writes nothing but still opens and commits a transaction.
            this.__insertionAdapterOfActivitySample.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
