/*
 * Room data-access implementation that stores, reads and deletes heart-rate samples in the
 * `heart_rate_sample` table. The constructor builds two reusable statements: an insert-or-replace
 * adapter whose bind step maps each sample field to one of twelve placeholders, and a delete-all
 * statement. The write methods run those statements inside a database transaction that commits
 * only if no exception is thrown. The read methods map cursor rows back into samples by column
 * name, through the same three converters the writes use. One read returns a single row; the other
 * returns LiveData that re-queries whenever the table changes.
 */
package com.portfolio.platform.data.source.local.diana.heartrate;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.RestingConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrerio.DateShortStringConverter;
import com.solrerio.DateTimeISOStringConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class HeartRateSampleDao_Impl extends HeartRateSampleDao {
    /**
     * Converters shared by writes and reads, so a value formatted on insert is parsed back by the
     * matching converter on query.
     */
    public final DateShortStringConverter __dateShortStringConverter = new DateShortStringConverter();
    public final DateTimeISOStringConverter __dateTimeISOStringConverter = new DateTimeISOStringConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfHeartRateSample;
    public final RestingConverter __restingConverter = new RestingConverter();
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllHeartRateSamples;

    public HeartRateSampleDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Placeholder positions 1 to 12 follow the column order of the INSERT text, so adding a
        // column means changing both in step. A row that collides on a unique key replaces the
        // stored row instead of failing.
        this.__insertionAdapterOfHeartRateSample = new EntityInsertionAdapter<HeartRateSample>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `heart_rate_sample`(`id`,`average`,`date`,`createdAt`,`updatedAt`,`endTime`,`startTime`,`timezoneOffset`,`min`,`max`,`minuteCount`,`resting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HeartRateSample heartRateSample) {
                // Object-valued fields are checked for null and bound as SQL NULL; primitive
                // fields are bound directly.
                if (heartRateSample.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, heartRateSample.getId());
                }
                supportSQLiteStatement.bindDouble(2, heartRateSample.getAverage());
                // The converter's output, not the field itself, is tested for null, so a null
                // result from any conversion is stored as NULL.
                String formatDate = HeartRateSampleDao_Impl.this.__dateShortStringConverter.formatDate(heartRateSample.getDate());
                if (formatDate == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, formatDate);
                }
                supportSQLiteStatement.bindLong(4, heartRateSample.getCreatedAt());
                supportSQLiteStatement.bindLong(5, heartRateSample.getUpdatedAt());
                // End and start times use the date-time converter, while the date column uses the
                // short date converter.
                String formatDate2 = HeartRateSampleDao_Impl.this.__dateTimeISOStringConverter.formatDateTime(heartRateSample.getEndTime());
                if (formatDate2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, formatDate2);
                }
                String formatDate3 = HeartRateSampleDao_Impl.this.__dateTimeISOStringConverter.formatDateTime(heartRateSample.getStartTime());
                if (formatDate3 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, formatDate3);
                }
                supportSQLiteStatement.bindLong(8, heartRateSample.getTimezoneOffsetInSecond());
                supportSQLiteStatement.bindLong(9, heartRateSample.getMin());
                supportSQLiteStatement.bindLong(10, heartRateSample.getMax());
                supportSQLiteStatement.bindLong(11, heartRateSample.getMinuteCount());
                String resting = HeartRateSampleDao_Impl.this.__restingConverter.fromResting(heartRateSample.getResting());
                if (resting == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, resting);
                }
            }
        };
        // A shared statement is compiled once and handed out through acquire/release, so calls
        // reuse the same prepared DELETE.
        this.__preparedStmtOfDeleteAllHeartRateSamples = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM heart_rate_sample";
            }
        };
    }

    @Override
    public void insertHeartRateSample(HeartRateSample heartRateSample) {
        // Room rejects this blocking call if it is made while a suspending transaction is open on
        // the current thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert happens inside the transaction, so a failure rolls it back:
            // `setTransactionSuccessful` is skipped and `endTransaction` does not commit.
            this.__insertionAdapterOfHeartRateSample.insert(heartRateSample);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllHeartRateSamples() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released last in `finally`, after
        // the transaction ends, so it returns to the pool even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllHeartRateSamples.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllHeartRateSamples.release(statement);
        }
    }

    @Override
    public HeartRateSample getHeartRateSample(String str) {
        HeartRateSample heartRateSample;
        String str2 = "SELECT * FROM heart_rate_sample WHERE id = ?";
        // The pooled query object has room for one argument and is released in `finally`, after
        // the cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str2, 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // that `SELECT *` returns.
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "average");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "endTime");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "timezoneOffset");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "min");
            int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(query, "max");
            int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(query, "minuteCount");
            int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(query, "resting");
            if (query.moveToFirst()) {
                // Constructor argument order must match the HeartRateSample constructor. Text
                // columns go back through the same converters used when binding.
                heartRateSample = new HeartRateSample(query.getString(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), this.__dateShortStringConverter.parseDate(query.getString(columnIndexOrThrow3)), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), this.__dateTimeISOStringConverter.parseDateTime(query.getString(columnIndexOrThrow6)), this.__dateTimeISOStringConverter.parseDateTime(query.getString(columnIndexOrThrow7)), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), this.__restingConverter.toResting(query.getString(columnIndexOrThrow12)));
            } else {
                heartRateSample = null;
            }
            return heartRateSample;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<HeartRateSample>> getHeartRateSamples(Date date, Date date2) {
        // Both bounds are inclusive. They are formatted with the short date converter so they
        // compare against the stored `date` text. Rows come back ordered by start time.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM heart_rate_sample WHERE date >= ? AND date <= ? ORDER BY startTime ASC", 2);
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
        // The invalidation tracker reruns the Callable whenever `heart_rate_sample` is modified,
        // so observers receive a fresh list after each insert or delete. The `false` means the
        // query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"heart_rate_sample"}, false, new Callable<List<HeartRateSample>>() {
            @Override
            public void finalize() {
                // The bound query is reused on every rerun, so it is released only when the
                // Callable itself is finalized, not after each call.
                acquire.release();
            }

            @Override
            public List<HeartRateSample> call() throws Exception {
                Cursor query = DBUtil.query(HeartRateSampleDao_Impl.this.__db, acquire, false);
                String str2 = "id";
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, str2);
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "average");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "timezoneOffset");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "min");
                    int columnIndexOrThrow10 = CursorUtils.getColumnIndexOrThrow(query, "max");
                    int columnIndexOrThrow11 = CursorUtils.getColumnIndexOrThrow(query, "minuteCount");
                    int columnIndexOrThrow12 = CursorUtils.getColumnIndexOrThrow(query, "resting");
                    // The list is pre-sized to the cursor's row count. With no matching rows, an
                    // empty list is returned rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new HeartRateSample(query.getString(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), HeartRateSampleDao_Impl.this.__dateShortStringConverter.parseDate(query.getString(columnIndexOrThrow3)), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), HeartRateSampleDao_Impl.this.__dateTimeISOStringConverter.parseDateTime(query.getString(columnIndexOrThrow6)), HeartRateSampleDao_Impl.this.__dateTimeISOStringConverter.parseDateTime(query.getString(columnIndexOrThrow7)), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), HeartRateSampleDao_Impl.this.__restingConverter.toResting(query.getString(columnIndexOrThrow12))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void upsertHeartRateSampleList(List<HeartRateSample> list) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so either every sample is inserted or
        // replaced, or none is.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHeartRateSample.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
