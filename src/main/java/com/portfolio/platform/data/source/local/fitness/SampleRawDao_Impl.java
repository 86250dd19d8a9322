/*
 * Stores and reads raw activity samples in the sampleraw table through Room. The constructor
 * builds two reusable statements: an insert-or-replace adapter that binds each SampleRaw to
 * fourteen parameters, and a delete-all statement. The three read methods each run a SELECT, look
 * up the column indexes once, and then rebuild SampleRaw objects row by row. The two converter
 * fields turn dates and intensity lists into stored text and back. Writes run inside a database
 * transaction, and each pooled statement or query is handed back in a finally block.
 */
package com.portfolio.platform.data.source.local.fitness;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.ActivityIntensitiesConverter;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import com.solrerio.DateLongStringConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.room.fitness.SampleRaw;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SampleRawDao_Impl extends SampleRawDao {
    /**
     * Turns the intensity distribution into text for column 13 on insert and back into a list on
     * read; the insert adapter and all three queries share it.
     */
    public final ActivityIntensitiesConverter __activityIntensitiesConverter = new ActivityIntensitiesConverter();
    /**
     * Turns start and end dates into the text kept in the startTime and endTime columns. The dated
     * query also uses it to bind its range bounds, so stored values and bounds share one form.
     */
    public final DateLongStringConverter __dateLongStringConverter = new DateLongStringConverter();
    public final RoomDatabase __db;
    /**
     * Built once in the constructor, so each insert call reuses its compiled statement instead of
     * preparing the SQL again.
     */
    public final EntityInsertionAdapter<SampleRaw> __insertionAdapterOfSampleRaw;
    /**
     * Pooled statement: each acquire must be paired with a release, which deleteAllActivitySamples
     * does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllActivitySamples;

    public SampleRawDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The anonymous adapter captures the outer instance so that bind can reach the converter
        // fields.
        this.__insertionAdapterOfSampleRaw = new EntityInsertionAdapter<SampleRaw>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing row on a unique or primary
                // key replaces it instead of failing, which is what lets the list insert act as an
                // upsert. The fourteen placeholders follow the column order listed here, and bind
                // must fill them in that same order.
                return "INSERT OR REPLACE INTO `sampleraw`(`id`,`pinType`,`uaPinType`,`startTime`,`endTime`,`sourceId`,`sourceTypeValue`,`movementTypeValue`,`steps`,`calories`,`distance`,`activeTime`,`intensityDistInSteps`,`timeZoneID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SampleRaw sampleRaw) {
                // Nullable strings go through bindNull, because a null cannot be bound through
                // bindString; the same pattern repeats for every object-typed column below.
                if (sampleRaw.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sampleRaw.getId());
                }
                // Both pin types are stored as integers; the pending queries below select rows
                // whose pinType is not 0.
                supportSQLiteStatement.bindLong(2, sampleRaw.getPinType());
                supportSQLiteStatement.bindLong(3, sampleRaw.getUaPinType());
                // A null result from the converter is stored as SQL NULL, and the dated query's
                // comparisons never match NULL.
                String startTime = SampleRawDao_Impl.this.__dateLongStringConverter.dateToString(sampleRaw.getStartTime());
                if (startTime == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, startTime);
                }
                String endTime = SampleRawDao_Impl.this.__dateLongStringConverter.dateToString(sampleRaw.getEndTime());
                if (endTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, endTime);
                }
                if (sampleRaw.getSourceId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, sampleRaw.getSourceId());
                }
                if (sampleRaw.getSourceTypeValue() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, sampleRaw.getSourceTypeValue());
                }
                if (sampleRaw.getMovementTypeValue() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, sampleRaw.getMovementTypeValue());
                }
                // Steps, calories and distance are bound as doubles, while active time is bound as
                // an integer.
                supportSQLiteStatement.bindDouble(9, sampleRaw.getSteps());
                supportSQLiteStatement.bindDouble(10, sampleRaw.getCalories());
                supportSQLiteStatement.bindDouble(11, sampleRaw.getDistance());
                supportSQLiteStatement.bindLong(12, sampleRaw.getActiveTime());
                // The intensity list is flattened to one string so it fits a single column; reads
                // reverse this with stringToIntensities.
                String intensitiesToString = SampleRawDao_Impl.this.__activityIntensitiesConverter.intensitiesToString(sampleRaw.getIntensityDistInSteps());
                if (intensitiesToString == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, intensitiesToString);
                }
                if (sampleRaw.getTimeZoneID() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, sampleRaw.getTimeZoneID());
                }
            }
        };
        // Shared statement with no parameters, compiled once and reused by every delete-all call.
        this.__preparedStmtOfDeleteAllActivitySamples = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM sampleraw";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.fitness.SampleRawDao
    public void deleteAllActivitySamples() {
        // Room rejects this blocking call if it runs inside a suspending transaction, and the
        // check happens before any statement is taken from the pool.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllActivitySamples.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction comes first so the transaction is closed even when an exception is on
            // its way out; release then returns the statement for the next caller.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllActivitySamples.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.fitness.SampleRawDao
    public List<SampleRaw> getListActivitySampleByUaType(int i) {
        // Pooled query sized for one argument; it is released in the finally block below, along
        // with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sampleraw WHERE uaPinType = ?", 1);
        query.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor, so rows are read straight from it
        // while the query stays open.
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // Column indexes are looked up by name once, before the loop, so each row is read by
            // plain integer positions.
            int indexOfId = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int indexOfPinType = CursorUtils.getColumnIndexOrThrow(cursor, "pinType");
            int indexOfUaPinType = CursorUtils.getColumnIndexOrThrow(cursor, "uaPinType");
            int indexOfStartTime = CursorUtils.getColumnIndexOrThrow(cursor, "startTime");
            int indexOfEndTime = CursorUtils.getColumnIndexOrThrow(cursor, "endTime");
            int indexOfSourceId = CursorUtils.getColumnIndexOrThrow(cursor, "sourceId");
            int indexOfSourceTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "sourceTypeValue");
            int indexOfMovementTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "movementTypeValue");
            int indexOfSteps = CursorUtils.getColumnIndexOrThrow(cursor, "steps");
            int indexOfCalories = CursorUtils.getColumnIndexOrThrow(cursor, "calories");
            int indexOfDistance = CursorUtils.getColumnIndexOrThrow(cursor, "distance");
            int indexOfActiveTime = CursorUtils.getColumnIndexOrThrow(cursor, "activeTime");
            int indexOfIntensityDistInSteps = CursorUtils.getColumnIndexOrThrow(cursor, "intensityDistInSteps");
            int indexOfTimeZoneID = CursorUtils.getColumnIndexOrThrow(cursor, "timeZoneID");
            // Sized to the row count up front; an empty result gives back an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes the payload columns only. id, pinType and uaPinType are
                // set through setters right after, so all fourteen columns end up on the object.
                SampleRaw sampleRaw = new SampleRaw(this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfStartTime)), this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfEndTime)), cursor.getString(indexOfSourceId), cursor.getString(indexOfSourceTypeValue), cursor.getString(indexOfMovementTypeValue), cursor.getDouble(indexOfSteps), cursor.getDouble(indexOfCalories), cursor.getDouble(indexOfDistance), cursor.getInt(indexOfActiveTime), this.__activityIntensitiesConverter.stringToIntensities(cursor.getString(indexOfIntensityDistInSteps)), cursor.getString(indexOfTimeZoneID));
                sampleRaw.setId(cursor.getString(indexOfId));
                sampleRaw.setPinType(cursor.getInt(indexOfPinType));
                sampleRaw.setUaPinType(cursor.getInt(indexOfUaPinType));
                arrayList.add(sampleRaw);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.fitness.SampleRawDao
    public List<SampleRaw> getPendingActivitySamples() {
        // Pending means any non-zero pinType: a row with pinType 2 is returned and a row with 0 is
        // not. The query has no arguments, so the pool entry is acquired with a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sampleraw WHERE pinType <> 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int indexOfId = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int indexOfPinType = CursorUtils.getColumnIndexOrThrow(cursor, "pinType");
            int indexOfUaPinType = CursorUtils.getColumnIndexOrThrow(cursor, "uaPinType");
            int indexOfStartTime = CursorUtils.getColumnIndexOrThrow(cursor, "startTime");
            int indexOfEndTime = CursorUtils.getColumnIndexOrThrow(cursor, "endTime");
            int indexOfSourceId = CursorUtils.getColumnIndexOrThrow(cursor, "sourceId");
            int indexOfSourceTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "sourceTypeValue");
            int indexOfMovementTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "movementTypeValue");
            int indexOfSteps = CursorUtils.getColumnIndexOrThrow(cursor, "steps");
            int indexOfCalories = CursorUtils.getColumnIndexOrThrow(cursor, "calories");
            int indexOfDistance = CursorUtils.getColumnIndexOrThrow(cursor, "distance");
            int indexOfActiveTime = CursorUtils.getColumnIndexOrThrow(cursor, "activeTime");
            int indexOfIntensityDistInSteps = CursorUtils.getColumnIndexOrThrow(cursor, "intensityDistInSteps");
            int indexOfTimeZoneID = CursorUtils.getColumnIndexOrThrow(cursor, "timeZoneID");
            // Same row mapping as getListActivitySampleByUaType; a change to one of the three
            // mappings has to be copied to the other two.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SampleRaw sampleRaw = new SampleRaw(this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfStartTime)), this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfEndTime)), cursor.getString(indexOfSourceId), cursor.getString(indexOfSourceTypeValue), cursor.getString(indexOfMovementTypeValue), cursor.getDouble(indexOfSteps), cursor.getDouble(indexOfCalories), cursor.getDouble(indexOfDistance), cursor.getInt(indexOfActiveTime), this.__activityIntensitiesConverter.stringToIntensities(cursor.getString(indexOfIntensityDistInSteps)), cursor.getString(indexOfTimeZoneID));
                sampleRaw.setId(cursor.getString(indexOfId));
                sampleRaw.setPinType(cursor.getInt(indexOfPinType));
                sampleRaw.setUaPinType(cursor.getInt(indexOfUaPinType));
                arrayList.add(sampleRaw);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.fitness.SampleRawDao
    public List<SampleRaw> getPendingActivitySamples(Date date, Date date2) {
        // The window is half-open: a startTime equal to the first date is included and one equal
        // to the second is not. With a window from midnight to the next midnight, a sample that
        // starts exactly at the next midnight belongs to the next day.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sampleraw WHERE startTime >= ? AND startTime < ? AND pinType <> 0", 2);
        // Both bounds pass through the same converter as the stored startTime. SQLite compares
        // TEXT values character by character, so the range holds only as long as that text sorts
        // in time order.
        String start = this.__dateLongStringConverter.dateToString(date);
        if (start == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, start);
        }
        String end = this.__dateLongStringConverter.dateToString(date2);
        if (end == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, end);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int indexOfId = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int indexOfPinType = CursorUtils.getColumnIndexOrThrow(cursor, "pinType");
            int indexOfUaPinType = CursorUtils.getColumnIndexOrThrow(cursor, "uaPinType");
            int indexOfStartTime = CursorUtils.getColumnIndexOrThrow(cursor, "startTime");
            int indexOfEndTime = CursorUtils.getColumnIndexOrThrow(cursor, "endTime");
            int indexOfSourceId = CursorUtils.getColumnIndexOrThrow(cursor, "sourceId");
            int indexOfSourceTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "sourceTypeValue");
            int indexOfMovementTypeValue = CursorUtils.getColumnIndexOrThrow(cursor, "movementTypeValue");
            int indexOfSteps = CursorUtils.getColumnIndexOrThrow(cursor, "steps");
            int indexOfCalories = CursorUtils.getColumnIndexOrThrow(cursor, "calories");
            int indexOfDistance = CursorUtils.getColumnIndexOrThrow(cursor, "distance");
            int indexOfActiveTime = CursorUtils.getColumnIndexOrThrow(cursor, "activeTime");
            int indexOfIntensityDistInSteps = CursorUtils.getColumnIndexOrThrow(cursor, "intensityDistInSteps");
            int indexOfTimeZoneID = CursorUtils.getColumnIndexOrThrow(cursor, "timeZoneID");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SampleRaw sampleRaw = new SampleRaw(this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfStartTime)), this.__dateLongStringConverter.stringToDate(cursor.getString(indexOfEndTime)), cursor.getString(indexOfSourceId), cursor.getString(indexOfSourceTypeValue), cursor.getString(indexOfMovementTypeValue), cursor.getDouble(indexOfSteps), cursor.getDouble(indexOfCalories), cursor.getDouble(indexOfDistance), cursor.getInt(indexOfActiveTime), this.__activityIntensitiesConverter.stringToIntensities(cursor.getString(indexOfIntensityDistInSteps)), cursor.getString(indexOfTimeZoneID));
                sampleRaw.setId(cursor.getString(indexOfId));
                sampleRaw.setPinType(cursor.getInt(indexOfPinType));
                sampleRaw.setUaPinType(cursor.getInt(indexOfUaPinType));
                arrayList.add(sampleRaw);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.fitness.SampleRawDao
    public void upsertListActivitySample(List<SampleRaw> list) {
        // The whole list is inserted inside one transaction. If any row fails,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call;
        // an empty list commits nothing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert(list) binds and runs the shared statement once per element and relies on OR
            // REPLACE to overwrite existing rows.
            this.__insertionAdapterOfSampleRaw.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
