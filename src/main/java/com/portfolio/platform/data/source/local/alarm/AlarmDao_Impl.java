/*
 * Implements the alarm operations as Room-backed SQLite access to the alarm table, and every
 * method works through the same RoomDatabase. Each write runs between beginTransaction and
 * endTransaction and calls setTransactionSuccessful only after the statement succeeds, so an
 * exception ends the transaction with nothing committed. The two delete statements are compiled
 * once and borrowed with acquire and handed back with release. Each read builds a pooled
 * RoomSQLiteQuery, resolves the eleven column indices by name and maps each cursor row to an
 * Alarm, passing the days text through the same converter the insert binding uses. Cursors and
 * queries are closed and released in finally blocks, so they are returned even when mapping
 * throws.
 */
package com.portfolio.platform.data.source.local.alarm;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.AlarmConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

public final class AlarmDao_Impl implements AlarmDao {
    /**
     * Shared by writes and reads: fromDays turns the days value into the text stored in the days
     * column, and toDays turns that text back. Changing one direction without the other would
     * break the round trip of stored alarms.
     */
    public final AlarmConverter __alarmConverter = new AlarmConverter();
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement and binds one Alarm per execution. Because of OR
     * REPLACE, a row that clashes with an existing unique key, such as the uri primary key the
     * migration creates, replaces the old row instead of failing.
     */
    public final EntityInsertionAdapter __insertionAdapterOfAlarm;
    /**
     * Both shared DELETE statements must be paired acquire then release, so the one compiled
     * statement is free for the next call.
     */
    public final SharedSQLiteStatement __preparedStmtOfCleanUp;
    public final SharedSQLiteStatement __preparedStmtOfRemoveAlarm;

    /**
     * Builds the insert adapter and both delete statements against the database passed in, so
     * every write in this class runs on that one database.
     */
    public AlarmDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(roomDatabase) {
            @Override
            public String createQuery() {
                // The placeholders are numbered 1 to 11 in the order of this column list, and bind
                // below must use the same numbers. For example, uri is placeholder 2 and pinType
                // is 11.
                return "INSERT OR REPLACE INTO `alarm`(`id`,`uri`,`title`,`hour`,`minute`,`days`,`isActive`,`isRepeated`,`createdAt`,`updatedAt`,`pinType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Text fields that are null bind SQL NULL, while hour, minute, the two flags and
            // pinType always bind as integers.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Alarm alarm) {
                if (alarm.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, alarm.getId());
                }
                if (alarm.getUri() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alarm.getUri());
                }
                if (alarm.getTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alarm.getTitle());
                }
                supportSQLiteStatement.bindLong(4, (long) alarm.getHour());
                supportSQLiteStatement.bindLong(5, (long) alarm.getMinute());
                // The days value is converted before binding, and a null conversion result stores
                // NULL in the days column.
                String days = AlarmDao_Impl.this.__alarmConverter.fromDays(alarm.getDays());
                if (days == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, days);
                }
                // The flags are stored as 1 or 0. The readers turn them back with getInt != 0, and
                // the isActive = 1 filters in the queries depend on this encoding.
                supportSQLiteStatement.bindLong(7, alarm.isActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, alarm.isRepeated() ? 1 : 0);
                if (alarm.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, alarm.getCreatedAt());
                }
                if (alarm.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, alarm.getUpdatedAt());
                }
                // pinType is stored as its plain integer, which is the value the read queries
                // compare with 0 and 3.
                supportSQLiteStatement.bindLong(11, (long) alarm.getPinType());
            }
        };
        this.__preparedStmtOfRemoveAlarm = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM alarm WHERE uri =?";
            }
        };
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Used by cleanUp. It removes every row but leaves the table and its schema in
                // place.
                return "DELETE FROM alarm";
            }
        };
    }

    @Override
    public void cleanUp() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfCleanUp.acquire();
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back. The statement is still released in finally.
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is not returned here, so callers cannot tell an empty
            // table from a full one.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUp.release(acquire);
        }
    }

    @Override
    public long insertAlarm(Alarm alarm) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the written row. Under OR REPLACE, this is the
            // id of the new row that replaced any clashing one.
            long insertAndReturnId = this.__insertionAdapterOfAlarm.insertAndReturnId(alarm);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Long[] insertAlarms(List<Alarm> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All alarms are written in one transaction, so an exception on any of them leaves
            // none committed. The array holds one boxed row id per list element, in list order,
            // and an empty list gives an empty array.
            Long[] insertAndReturnIdsArrayBox = this.__insertionAdapterOfAlarm.insertAndReturnIdsArrayBox(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int removeAlarm(String uri) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveAlarm.acquire();
        // A null uri binds NULL, and uri = NULL is never true in SQL, so removeAlarm(null) deletes
        // nothing and returns 0.
        if (uri == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uri);
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows. That is 0 when no alarm has the uri, and at most
            // 1 under the migration schema, where uri is the primary key.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAlarm.release(acquire);
        }
    }

    @Override
    public Alarm getAlarmWithUri(String uri) {
        Alarm alarm;
        // Pooled query with one argument slot. It goes back to the pool in finally, after the
        // cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE uri =?", 1);
        if (uri == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uri);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Indices are looked up by column name once, before any row is read. The call throws
            // if one of the eleven columns is missing from the result, so a schema change surfaces
            // here rather than as a wrong value.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            // Only the first row is read. A uri with no row, including a null uri, yields null.
            if (query.moveToFirst()) {
                // Arguments follow the column order from id to pinType. days comes back through
                // toDays, and each flag is true for any nonzero stored value.
                alarm = new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11));
            } else {
                alarm = null;
            }
            return alarm;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Alarm> getInComingActiveAlarms() {
        // Returns active alarms whose pinType is not 3, sorted by hour and then by minute, both
        // ascending. For example, 08:00, 07:30 and 07:05 come back as 07:05, 07:30, 08:00.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE isActive = 1 and pinType <> 3 ORDER BY hour, minute ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            // The list is presized to the cursor's row count. An empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop visits each row once.
            while (query.moveToNext()) {
                arrayList.add(new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Alarm> getPendingAlarms() {
        // Keeps every row whose pinType is not 0, whatever isActive holds. isActive DESC puts
        // active alarms (1) before inactive ones (0), and each group is then ordered by hour and
        // minute.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT*FROM alarm where pinType <> 0 ORDER BY isActive DESC, hour, minute ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            // Mapping is the same as in the other list reads. Only the SQL above differs between
            // them.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Unlike getInComingActiveAlarms, this does not filter by pinType, and it never wraps to the
     * next day. After the last active alarm of the day, it returns null.
     */
    @Override
    public Alarm getInComingActiveAlarm(int minutes) {
        Alarm alarm;
        // Times are compared as minutes since midnight, and LIMIT 1 after the hour, minute sort
        // keeps the earliest qualifying alarm. With minutes = 450 (07:30), an alarm at 07:30 also
        // gives 450 and is skipped because the test is strictly greater. An alarm at 07:31 gives
        // 451 and qualifies.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE isActive = 1 and minute + hour * 60 > ? ORDER BY hour, minute ASC LIMIT 1", 1);
        acquire.bindLong(1, (long) minutes);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            if (query.moveToFirst()) {
                alarm = new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11));
            } else {
                alarm = null;
            }
            return alarm;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Alarm> getAlarms() {
        // Returns every row, with no filter and no ORDER BY, so the list order is whatever SQLite
        // returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarm", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Alarm> getActiveAlarms() {
        // Uses the same filter as getInComingActiveAlarms but without ORDER BY, so callers that
        // need time order must sort the result themselves.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *FROM alarm WHERE isActive = 1 and pinType <> 3", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Alarm> getAlarmsIgnoreDeleted() {
        // Excludes rows whose pinType is 3 but, unlike getActiveAlarms, keeps inactive alarms.
        // Active alarms come first, then each group is ordered by hour and minute.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE pinType <> 3 ORDER BY isActive DESC, hour, minute ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hour");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minute");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isRepeated");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Alarm(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), this.__alarmConverter.toDays(query.getString(columnIndexOrThrow6)), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            // The returned list is filled before the finally block closes the cursor, so it does
            // not depend on the cursor afterwards.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
