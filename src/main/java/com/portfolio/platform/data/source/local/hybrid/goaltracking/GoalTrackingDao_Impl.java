/*
 * Stores and reads goal-tracking records in a Room SQLite database across three tables:
 * goalSetting (one target value), goalTrackingDay (per-date summaries) and goalTrackingRaw
 * (individual tracked entries). Writes go through insertion adapters or shared DELETE statements,
 * and each write runs in its own transaction. Reads turn Date and DateTime arguments into strings
 * through the two converter fields, bind them, run the query and map each cursor row back into a
 * model object. Reads come in three shapes: blocking calls that return values directly, LiveData
 * that re-runs its query when Room's invalidation tracker reports a write to the named table, and
 * a paging factory. Every method works through the one database handle passed to the constructor.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.paging.DataSource;
import com.solrerio.DateShortStringConverter;
import com.solrerio.DateTimeISOStringConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.GoalSetting;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements the methods of GoalTrackingDao for one database. The adapters and delete statements
 * are built once per instance, so reusing a single instance lets their compiled SQL be shared
 * across calls instead of being prepared again each time.
 */
public final class GoalTrackingDao_Impl extends GoalTrackingDao {
    /**
     * Handle that every adapter, statement and query runs against. It supplies the transactions
     * used by writes, the invalidation tracker behind each LiveData, and the connection the paging
     * source reads from.
     */
    public final RoomDatabase __db;

    /**
     * Writes one goalSetting row from a GoalSetting's id and currentTarget. Only
     * upsertGoalSettings uses it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfGoalSetting;

    /**
     * Writes goalTrackingDay rows. Both the single-summary and the list upsert share it, so both
     * follow the same column order and replace rule.
     */
    public final EntityInsertionAdapter __insertionAdapterOfGoalTrackingSummary;

    /**
     * Writes goalTrackingRaw rows. It is shared by the single upsert and both list upserts, so all
     * three store entries the same way.
     */
    public final EntityInsertionAdapter __insertionAdapterOfGoalTrackingData;

    /**
     * Each SharedSQLiteStatement holds one compiled DELETE. Callers take it with acquire and must
     * hand it back with release, which is why every delete method pairs the two and puts release
     * in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteGoalSetting;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllGoalTrackingSummaries;

    /**
     * This is the only shared statement with a parameter. The caller binds the id to position 1
     * after acquire and before executing.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemoveDeletedGoalTrackingData;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllGoalTrackingData;

    /**
     * Turns DateTime values into strings for the trackedAt column and the afterDate argument, and
     * parses them back on read. The same instance handles both directions, so stored and queried
     * values use one format.
     */
    public final DateTimeISOStringConverter __dateTimeISOStringConverter = new DateTimeISOStringConverter();

    /**
     * Turns Date values into strings for every date column and date argument, and parses them back
     * on read. The range and ordering queries below compare these strings as text, so their
     * results follow the converter's string order.
     */
    public final DateShortStringConverter __dateShortStringConverter = new DateShortStringConverter();

    /**
     * Builds every adapter and shared statement up front. Each one prepares its SQL only when
     * first acquired, so constructing the DAO does not yet touch the database.
     */
    public GoalTrackingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes this adapter an upsert. When a new row conflicts with an
        // existing one on a unique key, SQLite removes the old row and inserts the new one.
        this.__insertionAdapterOfGoalSetting = new EntityInsertionAdapter<GoalSetting>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `goalSetting`(`id`,`currentTarget`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoalSetting value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCurrentTarget());
            }
        };
        this.__insertionAdapterOfGoalTrackingSummary = new EntityInsertionAdapter<GoalTrackingSummary>(__db) {
            @Override
            public String createQuery() {
                // Same upsert rule as above. A summary whose key matches a stored row replaces all
                // six columns of that row, including createdAt.
                return "INSERT OR REPLACE INTO `goalTrackingDay`(`pinType`,`date`,`totalTracked`,`goalTarget`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoalTrackingSummary value) {
                stmt.bindLong(1, value.getPinType());
                final String _tmp;
                // The converter's result decides the binding. A null result is bound as SQL NULL,
                // because bindString does not accept a null value.
                _tmp = __dateShortStringConverter.formatDate(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getTotalTracked());
                stmt.bindLong(4, value.getGoalTarget());
                // createdAt and updatedAt are longs and are bound directly, with no conversion.
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
            }
        };
        this.__insertionAdapterOfGoalTrackingData = new EntityInsertionAdapter<GoalTrackingData>(__db) {
            @Override
            public String createQuery() {
                // Upserts a raw entry across seven columns. A conflicting row is replaced whole,
                // so any column the caller leaves at a default overwrites the stored value.
                return "INSERT OR REPLACE INTO `goalTrackingRaw`(`pinType`,`id`,`trackedAt`,`timezoneOffsetInSecond`,`date`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoalTrackingData value) {
                stmt.bindLong(1, value.getPinType());
                // The id is nullable here. A null id is stored as SQL NULL rather than as a
                // string.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                final String _tmp;
                // trackedAt is stored as the ISO converter's string. The ordering and comparison
                // queries below sort and compare that string as text.
                _tmp = __dateTimeISOStringConverter.formatDateTime(value.getTrackedAt());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.getTimezoneOffsetInSecond());
                final String _tmp_1;
                // The day column uses the short date converter, the same one the date filters in
                // every raw-data query use. Because of this, `date == ?` matches only when both
                // sides produce the same string.
                _tmp_1 = __dateShortStringConverter.formatDate(value.getDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                stmt.bindLong(6, value.getCreatedAt());
                stmt.bindLong(7, value.getUpdatedAt());
            }
        };
        // Removes every goalSetting row. Once it has run, getLastGoalSetting returns null until a
        // new setting is written.
        this.__preparedStmtOfDeleteGoalSetting = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM goalSetting";
                return _query;
            }
        };
        // Removes every goalTrackingDay row. Each LiveData and paging source that watches that
        // table is invalidated and reloads.
        this.__preparedStmtOfDeleteAllGoalTrackingSummaries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM goalTrackingDay";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveDeletedGoalTrackingData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // `id == ?` never matches when NULL is bound, because any comparison with NULL is
                // not true in SQL. A null id therefore deletes nothing.
                final String _query = "DELETE FROM goalTrackingRaw WHERE  id == ?";
                return _query;
            }
        };
        // Removes every goalTrackingRaw row, whatever its pinType.
        this.__preparedStmtOfDeleteAllGoalTrackingData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM goalTrackingRaw";
                return _query;
            }
        };
    }

    /**
     * Upserts one setting inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back, so the table is
     * left as it was.
     */
    @Override
    public void upsertGoalSettings(GoalSetting setting) {
        // Room's guard against running this blocking call inside a suspending transaction. There
        // it would run outside that transaction's context, so the call throws instead.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalSetting.insert(setting);
            // This must run after the insert and before endTransaction. Without it, endTransaction
            // treats the transaction as failed and discards the write.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes all goalSetting rows in one transaction. The number of removed rows is not returned
     * to the caller.
     */
    @Override
    public void deleteGoalSetting() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends. That order returns the statement for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoalSetting.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows removed, which is ignored here. On an
            // empty table the call still succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGoalSetting.release(_stmt);
        }
    }

    /**
     * Writes the whole list in one transaction, so a failure partway through rolls back every
     * summary already inserted in this call. An empty list commits an empty transaction. If two
     * entries conflict on a unique key, the later one in the list is what remains stored.
     */
    @Override
    public void upsertGoalTrackingSummaries(List<GoalTrackingSummary> summaries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalTrackingSummary.insert(summaries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Single-summary counterpart of the list upsert, with the same replace rule and the same
     * rollback on failure.
     */
    @Override
    public void upsertGoalTrackingSummary(GoalTrackingSummary summary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalTrackingSummary.insert(summary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Clears goalTrackingDay in one transaction, with the same acquire, execute and release
     * sequence as deleteGoalSetting.
     */
    @Override
    public void deleteAllGoalTrackingSummaries() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGoalTrackingSummaries.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllGoalTrackingSummaries.release(_stmt);
        }
    }

    /**
     * Upserts one raw entry. It shares its adapter and its replace rule with the two list versions
     * below.
     */
    @Override
    public void upsertGoalTrackingData(GoalTrackingData goalTrackingData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalTrackingData.insert(goalTrackingData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes every entry in one transaction, so either all are stored or none are. Its body is the
     * same as upsertGoalTrackingDataList, so the two can be used interchangeably.
     */
    @Override
    public void upsertListGoalTrackingData(List<GoalTrackingData> listGoalTrackingData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalTrackingData.insert(listGoalTrackingData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All-or-nothing batch upsert of raw entries. When entries in the list collide on a unique
     * key, the last one wins, because each INSERT OR REPLACE overwrites the row before it.
     */
    @Override
    public void upsertGoalTrackingDataList(List<GoalTrackingData> listGoalTrackingData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGoalTrackingData.insert(listGoalTrackingData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the goalTrackingRaw row whose id equals the argument. An unknown id, or a null one,
     * removes nothing and does not raise an error.
     */
    @Override
    public void removeDeletedGoalTrackingData(String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeletedGoalTrackingData.acquire();
        // The parameter is bound to the acquired statement before the transaction begins. The SQL
        // has a single placeholder, so the index stays at 1.
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveDeletedGoalTrackingData.release(_stmt);
        }
    }

    /**
     * Clears goalTrackingRaw in one transaction. The statement is released in finally, just as in
     * the other deletes.
     */
    @Override
    public void deleteAllGoalTrackingData() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGoalTrackingData.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllGoalTrackingData.release(_stmt);
        }
    }

    /**
     * Returns LiveData of the summaries whose date falls in [start, end], oldest first. It
     * re-queries whenever goalTrackingDay is written. The bounds are bound once, here, so a caller
     * needing another range must ask for a new LiveData. Example: when start and end are the same
     * day, only that day's rows are returned.
     */
    @Override
    public LiveData<List<GoalTrackingSummary>> getGoalTrackingSummariesLiveData(Date start,
            Date end) {
        // Both bounds are inclusive. The comparison is on the stored date strings, so it follows
        // the converter's string order.
        final String _sql = "SELECT * FROM goalTrackingDay WHERE date >= ? AND date <= ? ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        // If a bound formats to null, NULL is bound. `date >= NULL` is never true, so the list is
        // then empty.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        // false means the query is not wrapped in a transaction. The table array tells the
        // invalidation tracker which table's writes trigger a re-run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalTrackingDay"}, false, new Callable<List<GoalTrackingSummary>>() {
            @Override
            public List<GoalTrackingSummary> call() throws Exception {
                // Runs again on each recompute, on Room's query executor rather than the caller's
                // thread. That is why this callable does not call assertNotSuspendingTransaction.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
                    final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
                    final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
                    final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The list is sized to the cursor's row count, so it does not grow while it is
                    // filled.
                    final List<GoalTrackingSummary> _result = new ArrayList<GoalTrackingSummary>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GoalTrackingSummary _item;
                        final Date _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = __dateShortStringConverter.parseDate(_tmp);
                        final int _tmpTotalTracked;
                        _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                        final int _tmpGoalTarget;
                        _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The constructor takes every column except pinType. pinType is read and
                        // set on the next lines, so an item is complete only after setPinType.
                        _item = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpPinType;
                        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                        _item.setPinType(_tmpPinType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement must stay bound
                    // because later invalidations run this callable again.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the callable is garbage-collected. Releasing it
            // sooner would hand it to other queries while this LiveData still re-runs it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking form of the range query above, with the same inclusive bounds and ascending order.
     * It returns an empty list when nothing matches.
     */
    @Override
    public List<GoalTrackingSummary> getGoalTrackingSummaries(Date start, Date end) {
        final String _sql = "SELECT * FROM goalTrackingDay WHERE date >= ? AND date <= ? ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        // The guard runs after binding and before the query executes. Formatting the dates touches
        // no database, so only the query itself has to be checked.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
            final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingSummary> _result = new ArrayList<GoalTrackingSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingSummary _item;
                final Date _tmpDate;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_2);
                final int _tmpTotalTracked;
                _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                final int _tmpGoalTarget;
                _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes. RoomSQLiteQuery.acquire draws from a shared pool,
            // and release returns the query so the next acquire can reuse it.
            _statement.release();
        }
    }

    /**
     * Looks up the summary whose date string equals the formatted argument. It returns null when
     * there is none, and reads only the first row when several match.
     */
    @Override
    public GoalTrackingSummary getGoalTrackingSummary(Date date) {
        final String _sql = "SELECT * FROM goalTrackingDay WHERE date == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
            final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final GoalTrackingSummary _result;
            // moveToFirst returns false on an empty result, which becomes the null return value.
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
                final int _tmpTotalTracked;
                _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                final int _tmpGoalTarget;
                _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _result.setPinType(_tmpPinType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of the single-date lookup. It emits null while no row matches, and recomputes
     * and emits again after any write to goalTrackingDay, even when this date's row did not
     * change.
     */
    @Override
    public LiveData<GoalTrackingSummary> getGoalTrackingSummaryLiveData(Date date) {
        final String _sql = "SELECT * FROM goalTrackingDay WHERE date == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalTrackingDay"}, false, new Callable<GoalTrackingSummary>() {
            @Override
            public GoalTrackingSummary call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
                    final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
                    final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
                    final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final GoalTrackingSummary _result;
                    if(_cursor.moveToFirst()) {
                        final Date _tmpDate;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
                        final int _tmpTotalTracked;
                        _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                        final int _tmpGoalTarget;
                        _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpPinType;
                        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                        _result.setPinType(_tmpPinType);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Adds up totalTracked and goalTarget over the summaries in [start, end]. Example: two
     * matching rows with totalTracked 3 and 5 and goalTarget 8 each give values 8 and targets 16.
     */
    @Override
    public GoalTrackingDao.TotalSummary getGoalTrackingValueAndTarget(Date start, Date end) {
        // An aggregate with no GROUP BY yields exactly one row even when no summary matches. In
        // that case both sums are NULL.
        final String _sql = "SELECT SUM(totalTracked) as total_values, SUM(goalTarget) as total_targets FROM goalTrackingDay\n"
                + "        WHERE date >= ? AND date <= ? ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // These names must match the aliases in the SELECT. Renaming an alias without changing
            // the lookup here breaks the column lookup.
            final int _cursorIndexOfValues = CursorUtils.getColumnIndexOrThrow(_cursor, "total_values");
            final int _cursorIndexOfTargets = CursorUtils.getColumnIndexOrThrow(_cursor, "total_targets");
            final GoalTrackingDao.TotalSummary _result;
            if(_cursor.moveToFirst()) {
                _result = new GoalTrackingDao.TotalSummary();
                final int _tmpValues;
                _tmpValues = _cursor.getInt(_cursorIndexOfValues);
                // Each sum is read as an int and copied into a new TotalSummary through its
                // setters, values first, then targets.
                _result.setValues(_tmpValues);
                final int _tmpTargets;
                _tmpTargets = _cursor.getInt(_cursorIndexOfTargets);
                _result.setTargets(_tmpTargets);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the latest summary on or before the date. It filters on `date <= ?`, sorts
     * descending and keeps one row. Example: with rows for the 1st, 3rd and 7th, asking for the
     * 5th returns the 3rd, asking for the 7th returns the 7th, and asking for a day before the 1st
     * returns null.
     */
    @Override
    public GoalTrackingSummary getNearestGoalTrackingFromDate(Date date) {
        final String _sql = "SELECT * FROM goalTrackingDay WHERE date <= ? ORDER BY date DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
            final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final GoalTrackingSummary _result;
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
                final int _tmpTotalTracked;
                _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                final int _tmpGoalTarget;
                _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _result.setPinType(_tmpPinType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Paging factory over all summaries, newest date first. Each create() builds a
     * LimitOffsetDataSource that reads the query one page at a time and invalidates itself when
     * goalTrackingDay changes. Every source made by this factory shares the one query acquired
     * here.
     */
    @Override
    public DataSource.Factory<Integer, GoalTrackingSummary> getSummariesDataSource() {
        final String _sql = "SELECT * FROM goalTrackingDay ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, GoalTrackingSummary>() {
            @Override
            public LimitOffsetDataSource<GoalTrackingSummary> create() {
                // The third argument is false, meaning pages are not read inside a transaction.
                // The table array is what the data source watches for invalidation.
                return new LimitOffsetDataSource<GoalTrackingSummary>(__db, _statement, false, new String[]{"goalTrackingDay"}) {
                    @Override
                    public List<GoalTrackingSummary> convertRows(Cursor cursor) {
                        final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(cursor, "pinType");
                        final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(cursor, "totalTracked");
                        final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(cursor, "goalTarget");
                        final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
                        final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
                        final List<GoalTrackingSummary> _result = new ArrayList<GoalTrackingSummary>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final GoalTrackingSummary _item;
                            final Date _tmpDate;
                            final String _tmp;
                            _tmp = cursor.getString(_cursorIndexOfDate);
                            _tmpDate = __dateShortStringConverter.parseDate(_tmp);
                            final int _tmpTotalTracked;
                            _tmpTotalTracked = cursor.getInt(_cursorIndexOfTotalTracked);
                            final int _tmpGoalTarget;
                            _tmpGoalTarget = cursor.getInt(_cursorIndexOfGoalTarget);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                            final int _tmpPinType;
                            _tmpPinType = cursor.getInt(_cursorIndexOfPinType);
                            _item.setPinType(_tmpPinType);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns every summary with no filter and no ORDER BY, so the row order is whatever SQLite
     * yields. An empty table gives an empty list.
     */
    @Override
    public List<GoalTrackingSummary> getGoalTrackingSummaryList() {
        final String _sql = "SELECT * FROM goalTrackingDay";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
            final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingSummary> _result = new ArrayList<GoalTrackingSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GoalTrackingSummary _item;
                final Date _tmpDate;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp);
                final int _tmpTotalTracked;
                _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                final int _tmpGoalTarget;
                _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData over all summaries, unordered. The statement has no parameters and is rebuilt from
     * nothing, so every re-run reflects the whole table.
     */
    @Override
    public LiveData<List<GoalTrackingSummary>> getGoalTrackingSummaryListLiveData() {
        final String _sql = "SELECT * FROM goalTrackingDay";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalTrackingDay"}, false, new Callable<List<GoalTrackingSummary>>() {
            @Override
            public List<GoalTrackingSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
                    final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTotalTracked = CursorUtils.getColumnIndexOrThrow(_cursor, "totalTracked");
                    final int _cursorIndexOfGoalTarget = CursorUtils.getColumnIndexOrThrow(_cursor, "goalTarget");
                    final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List<GoalTrackingSummary> _result = new ArrayList<GoalTrackingSummary>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GoalTrackingSummary _item;
                        final Date _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = __dateShortStringConverter.parseDate(_tmp);
                        final int _tmpTotalTracked;
                        _tmpTotalTracked = _cursor.getInt(_cursorIndexOfTotalTracked);
                        final int _tmpGoalTarget;
                        _tmpGoalTarget = _cursor.getInt(_cursorIndexOfGoalTarget);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new GoalTrackingSummary(_tmpDate,_tmpTotalTracked,_tmpGoalTarget,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpPinType;
                        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                        _item.setPinType(_tmpPinType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the raw entries whose date is in [start, end] and whose pinType is not 0. There is
     * no ORDER BY, so callers that need order must sort the result themselves.
     */
    @Override
    public List<GoalTrackingData> getPendingGoalTrackingDataList(Date start, Date end) {
        // `pinType <> 0` keeps every row except those with pinType 0. Inclusive date bounds follow
        // the same string comparison used for summaries.
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date >= ? AND date <= ? AND pinType <> 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                // getString yields null for a NULL id column, so items that were stored with a
                // null id come back with a null id.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTrackedAt);
                // trackedAt is parsed with the same converter that wrote it, so the value
                // round-trips only as precisely as that string form allows.
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_3);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // The GoalTrackingData constructor takes six values. pinType is filled in
                // separately, just as for summaries.
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same pinType filter as the ranged version but across all dates. It returns every raw entry
     * whose pinType is not 0, in no set order.
     */
    @Override
    public List<GoalTrackingData> getPendingGoalTrackingDataList() {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE pinType <> 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTrackedAt);
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of the ranged pinType-not-0 query. It watches goalTrackingRaw, so any raw
     * upsert or delete causes a re-query.
     */
    @Override
    public LiveData<List<GoalTrackingData>> getPendingGoalTrackingDataListLiveData(Date start,
            Date end) {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date >= ? AND date <= ? AND pinType <> 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalTrackingRaw"}, false, new Callable<List<GoalTrackingData>>() {
            @Override
            public List<GoalTrackingData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
                    final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
                    final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
                    final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GoalTrackingData _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final DateTime _tmpTrackedAt;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTrackedAt);
                        _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
                        final int _tmpTimezoneOffsetInSecond;
                        _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                        final Date _tmpDate;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = __dateShortStringConverter.parseDate(_tmp_3);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpPinType;
                        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                        _item.setPinType(_tmpPinType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every raw entry for one date, whatever its pinType, in no set order. A date that
     * formats to null matches nothing.
     */
    @Override
    public List<GoalTrackingData> getGoalTrackingDataInDate(Date date) {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date== ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTrackedAt);
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_1);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_2);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the entries in [start, end] except those with pinType 3, ordered by trackedAt
     * ascending. Because trackedAt is stored as a string, the order is the string order the ISO
     * converter produces.
     */
    @Override
    public List<GoalTrackingData> getGoalTrackingDataList(Date start, Date end) {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date >= ? AND date <= ? AND pinType <> 3 ORDER BY trackedAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTrackedAt);
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_3);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of the ordered range query. It excludes pinType 3 and re-runs on any
     * goalTrackingRaw write.
     */
    @Override
    public LiveData<List<GoalTrackingData>> getGoalTrackingDataListLiveData(Date start, Date end) {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date >= ? AND date <= ? AND pinType <> 3 ORDER BY trackedAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = __dateShortStringConverter.formatDate(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalTrackingRaw"}, false, new Callable<List<GoalTrackingData>>() {
            @Override
            public List<GoalTrackingData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
                    final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
                    final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
                    final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GoalTrackingData _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final DateTime _tmpTrackedAt;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTrackedAt);
                        _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
                        final int _tmpTimezoneOffsetInSecond;
                        _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                        final Date _tmpDate;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = __dateShortStringConverter.parseDate(_tmp_3);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                        final int _tmpPinType;
                        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                        _item.setPinType(_tmpPinType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * First page for one date: at most limit entries, pinType 3 excluded, newest trackedAt first.
     * Example: with 30 matching rows and limit 20, it returns the 20 with the greatest trackedAt.
     * Under SQLite, limit 0 returns none and a negative limit sets no bound.
     */
    @Override
    public List<GoalTrackingData> getGoalTrackingDataListInitInDate(Date date, int limit) {
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date == ? AND pinType <> 3 ORDER BY trackedAt DESC limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The limit fills the second placeholder. bindLong widens the int, so any int value is
        // accepted.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTrackedAt);
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_1);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_2);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Next page after one already loaded. It uses the same date and pinType filters but keeps only
     * rows with updatedAt below afterDateMillis and trackedAt strictly below afterDate, newest
     * first, capped at limit. Both conditions must hold. Example: if the last loaded row had
     * trackedAt T, passing T excludes that row along with any other row stamped exactly T.
     */
    @Override
    public List<GoalTrackingData> getGoalTrackingDataListAfterInDate(Date date,
            DateTime afterDate, long afterDateMillis, int limit) {
        // The placeholder order is date, updatedAt, trackedAt, limit. The bindings below follow
        // that order, so afterDateMillis goes to position 2 and the formatted afterDate to
        // position 3.
        final String _sql = "SELECT * FROM goalTrackingRaw WHERE date == ? AND updatedAt < ? AND trackedAt < ? AND pinType <> 3 ORDER BY trackedAt DESC limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateShortStringConverter.formatDate(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // updatedAt is compared as a number, while trackedAt on the next binding is compared as
        // text. The two parameters therefore have to describe the same cut-off in their own forms.
        _statement.bindLong(_argIndex, afterDateMillis);
        _argIndex = 3;
        final String _tmp_1;
        _tmp_1 = __dateTimeISOStringConverter.formatDateTime(afterDate);
        // A null formatted afterDate binds NULL, and `trackedAt < NULL` is never true, so the page
        // comes back empty.
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrackedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "trackedAt");
            final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffsetInSecond");
            final int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<GoalTrackingData> _result = new ArrayList<GoalTrackingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoalTrackingData _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final DateTime _tmpTrackedAt;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTrackedAt);
                _tmpTrackedAt = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
                final int _tmpTimezoneOffsetInSecond;
                _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
                final Date _tmpDate;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDate);
                _tmpDate = __dateShortStringConverter.parseDate(_tmp_3);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new GoalTrackingData(_tmpId,_tmpTrackedAt,_tmpTimezoneOffsetInSecond,_tmpDate,_tmpCreatedAt,_tmpUpdatedAt);
                final int _tmpPinType;
                _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
                _item.setPinType(_tmpPinType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns currentTarget from one goalSetting row. It returns null when the table is empty or
     * the column holds NULL. There is no ORDER BY, so with several rows the one read is whichever
     * SQLite yields first.
     */
    @Override
    public Integer getLastGoalSetting() {
        final String _sql = "SELECT currentTarget FROM goalSetting LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the only selected column. The null check is needed because getInt
                // alone cannot produce the null that the Integer result allows.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of getLastGoalSetting that watches goalSetting. After deleteGoalSetting it
     * emits null, and after the next upsert it emits the new target.
     */
    @Override
    public LiveData<Integer> getLastGoalSettingLiveData() {
        final String _sql = "SELECT currentTarget FROM goalSetting LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"goalSetting"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        // The same two null cases as the blocking version apply: no row at all, or
                        // a stored NULL target.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
