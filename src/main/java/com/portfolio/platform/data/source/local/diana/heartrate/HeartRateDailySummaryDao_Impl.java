/*
 * Runs the daily_heart_rate_summary table's SQL through Room for the abstract DAO. Writes use one
 * reusable INSERT OR REPLACE adapter and one shared DELETE statement, each inside a transaction
 * that commits only if the statement finishes. Reads bind dates after DateShortStringConverter
 * turns them into text. The date equality and range checks therefore compare those strings, and
 * ordering by date sorts the same text. Every read maps the eight columns by name, in table order,
 * into the DailyHeartRateSummary constructor, with resting text converted back through
 * RestingConverter. The two converters are per-instance fields used by both the write binding and
 * every read, so their formats must match.
 */
package com.portfolio.platform.data.source.local.diana.heartrate;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.paging.DataSource;
import androidx.room.util.DBUtil;
import com.solrerio.DateShortStringConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetDataSource;
import com.solrerio.RestingConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class HeartRateDailySummaryDao_Impl extends HeartRateDailySummaryDao {
    /**
     * Converts between Date and the text in the date column, both for bound query parameters and
     * for rows read back.
     */
    public final DateShortStringConverter __dateShortStringConverter = new DateShortStringConverter();
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by both insert methods.
     */
    public final EntityInsertionAdapter<DailyHeartRateSummary> __insertionAdapterOfDailyHeartRateSummary;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllHeartRateSummaries;
    public final RestingConverter __restingConverter = new RestingConverter();

    public HeartRateDailySummaryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDailyHeartRateSummary = new EntityInsertionAdapter<DailyHeartRateSummary>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE makes a row that collides on a key overwrite the stored row instead
                // of failing. This is how the merged summaries from the base class replace a
                // stored day.
                return "INSERT OR REPLACE INTO `daily_heart_rate_summary`(`average`,`date`,`createdAt`,`updatedAt`,`min`,`max`,`minuteCount`,`resting`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 8 follow the column list in createQuery. A null formatted
            // date or resting string is bound as SQL NULL.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DailyHeartRateSummary dailyHeartRateSummary) {
                supportSQLiteStatement.bindDouble(1, (double) dailyHeartRateSummary.getAverage());
                String formatDate = HeartRateDailySummaryDao_Impl.this.__dateShortStringConverter.formatDate(dailyHeartRateSummary.getDate());
                if (formatDate == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, formatDate);
                }
                // Timestamps are bound as longs, and min, max and minuteCount are widened from
                // int.
                supportSQLiteStatement.bindLong(3, dailyHeartRateSummary.getCreatedAt());
                supportSQLiteStatement.bindLong(4, dailyHeartRateSummary.getUpdatedAt());
                supportSQLiteStatement.bindLong(5, (long) dailyHeartRateSummary.getMin());
                supportSQLiteStatement.bindLong(6, (long) dailyHeartRateSummary.getMax());
                supportSQLiteStatement.bindLong(7, (long) dailyHeartRateSummary.getMinuteCount());
                String restingString = HeartRateDailySummaryDao_Impl.this.__restingConverter.fromResting(dailyHeartRateSummary.getResting());
                if (restingString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, restingString);
                }
            }
        };
        // One compiled statement shared across calls; every acquire must be matched by a release.
        this.__preparedStmtOfDeleteAllHeartRateSummaries = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM daily_heart_rate_summary";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public void insertDailyHeartRateSummary(DailyHeartRateSummary dailyHeartRateSummary) {
        // Room's guard against running this blocking write while a suspending transaction is open.
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped, so the endTransaction in
        // finally rolls the write back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDailyHeartRateSummary.insert(dailyHeartRateSummary);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public void insertListDailyHeartRateSummary(List<DailyHeartRateSummary> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so either every row is written or none is.
            this.__insertionAdapterOfDailyHeartRateSummary.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public void deleteAllHeartRateSummaries() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts and handed back in finally after it
        // ends, so it returns to the shared pool even when the delete fails.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllHeartRateSummaries.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllHeartRateSummaries.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public LiveData<List<DailyHeartRateSummary>> getDailyHeartRateSummariesLiveData(Date date, Date date2) {
        // Both bounds are inclusive, and rows come back oldest first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_heart_rate_summary WHERE date >= ? AND date <= ? ORDER BY date ASC", 2);
        String formatDate = this.__dateShortStringConverter.formatDate(date);
        // A null date binds NULL, and an SQL comparison with NULL is never true, so a null bound
        // yields an empty list.
        if (formatDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, formatDate);
        }
        String formatDate2 = this.__dateShortStringConverter.formatDate(date2);
        if (formatDate2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, formatDate2);
        }
        // Room reruns the callable whenever daily_heart_rate_summary is invalidated and pushes the
        // new list to observers. The false flag means the query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"daily_heart_rate_summary"}, false, new Callable<List<DailyHeartRateSummary>>() {

            @Override // java.util.concurrent.Callable
            public List<DailyHeartRateSummary> call() {
                // The cursor is opened and closed on every rerun. The bound query object itself is
                // kept for the LiveData's lifetime and released only in finalize.
                Cursor query = DBUtil.query(HeartRateDailySummaryDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "average");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "min");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "max");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "minuteCount");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "resting");
                    // Pre-sized to the row count; an empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Constructor arguments are average, date, createdAt, updatedAt, min, max,
                        // minuteCount and resting, matching the column order.
                        arrayList.add(new DailyHeartRateSummary(query.getFloat(columnIndexOrThrow), HeartRateDailySummaryDao_Impl.this.__dateShortStringConverter.parseDate(query.getString(columnIndexOrThrow2)), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), HeartRateDailySummaryDao_Impl.this.__restingConverter.toResting(query.getString(columnIndexOrThrow8))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public DailyHeartRateSummary getDailyHeartRateSummary(Date date) {
        // Exact match on the formatted date string. Only the first matching row is read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_heart_rate_summary WHERE date = ?", 1);
        String formatDate = this.__dateShortStringConverter.formatDate(date);
        if (formatDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, formatDate);
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays null when no row matches, which insertHeartRateSummaries in the base class reads
        // as "day not stored yet".
        DailyHeartRateSummary dailyHeartRateSummary = null;
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "average");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "min");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "max");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "minuteCount");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "resting");
            if (query.moveToFirst()) {
                dailyHeartRateSummary = new DailyHeartRateSummary(query.getFloat(columnIndexOrThrow), this.__dateShortStringConverter.parseDate(query.getString(columnIndexOrThrow2)), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), this.__restingConverter.toResting(query.getString(columnIndexOrThrow8)));
            }
            return dailyHeartRateSummary;
        } finally {
            // Closing the cursor and releasing the query in finally runs whether mapping succeeds
            // or throws.
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public List<DailyHeartRateSummary> getDailyHeartRateSummariesDesc(Date date, Date date2) {
        // A blocking, one-shot form of the range query, with newest rows first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_heart_rate_summary WHERE date >= ? AND date <= ? ORDER BY date DESC", 2);
        String formatDate = this.__dateShortStringConverter.formatDate(date);
        if (formatDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, formatDate);
        }
        String formatDate2 = this.__dateShortStringConverter.formatDate(date2);
        if (formatDate2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, formatDate2);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "average");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "min");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "max");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "minuteCount");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "resting");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new DailyHeartRateSummary(query.getFloat(columnIndexOrThrow), this.__dateShortStringConverter.parseDate(query.getString(columnIndexOrThrow2)), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), this.__restingConverter.toResting(query.getString(columnIndexOrThrow8))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public DataSource.Factory<Integer, DailyHeartRateSummary> getSummariesDataSource() {
        // The zero-argument query is created once per factory and shared by every data source the
        // factory creates.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_heart_rate_summary ORDER BY date DESC", 0);
        return new DataSource.Factory<Integer, DailyHeartRateSummary>() {

            @Override // com.solrerio.DataSource.Factory
            public LimitOffsetDataSource<DailyHeartRateSummary> create() {
                // LimitOffsetDataSource pages through the query with LIMIT and OFFSET and
                // invalidates itself when the listed table changes; false means no transaction.
                return new LimitOffsetDataSource<DailyHeartRateSummary>(HeartRateDailySummaryDao_Impl.this.__db, acquire, false, new String[]{"daily_heart_rate_summary"}) {

                    @Override // androidx.room.paging.LimitOffsetDataSource
                    public List<DailyHeartRateSummary> convertRows(Cursor cursor) {
                        int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "average");
                        int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "date");
                        int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(cursor, "min");
                        int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(cursor, "max");
                        int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(cursor, "minuteCount");
                        int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(cursor, "resting");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new DailyHeartRateSummary(cursor.getFloat(columnIndexOrThrow), HeartRateDailySummaryDao_Impl.this.__dateShortStringConverter.parseDate(cursor.getString(columnIndexOrThrow2)), cursor.getLong(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), HeartRateDailySummaryDao_Impl.this.__restingConverter.toResting(cursor.getString(columnIndexOrThrow8))));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
    public Date getLastDate() {
        // Ascending order with LIMIT 1 returns the smallest date string, which is the earliest
        // day.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT date FROM daily_heart_rate_summary ORDER BY date ASC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Date date = null;
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            if (query.moveToFirst()) {
                // Only one column is selected, so index 0 is the date.
                date = this.__dateShortStringConverter.parseDate(query.getString(0));
            }
            return date;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
