/*
 * Implements the log DAO on top of a Room database. Writes go through a shared insertion adapter,
 * reads build Log objects from cursors, and updates and deletes compile SQL whose IN list has one
 * placeholder per id. Each flag argument passes through the shared converter before binding, so
 * the stored text always comes from Log.Flag.getValue. Each write runs inside its own transaction,
 * and each query closes its cursor and releases its statement in a finally block.
 */
package com.evlaria.frameworks.buttonservice.log.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

public final class LogDao_Impl implements LogDao {
    /**
     * Database that owns the connection and transactions used by each method; it also backs the
     * insertion adapter.
     */
    public final RoomDatabase __db;
    /**
     * Created once in the constructor and reused for each insertLogEvent call; it compiles the
     * INSERT statement and binds each Log to it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfLog;
    /**
     * Shared converter for writing and reading the cloudFlag column; there is one instance per
     * DAO.
     */
    public final LogFlagConverter __logFlagConverter = new LogFlagConverter();

    public LogDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite assigns a new autoincrement id,
                // while a nonzero id that already exists replaces that row; for example id 0
                // inserts a new row and id 12 overwrites row 12 if it is present.
                return "INSERT OR REPLACE INTO `log`(`id`,`timeStamp`,`content`,`cloudFlag`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Log log) {
                // Placeholders are 1-based and follow the column order in createQuery: id,
                // timeStamp, content, cloudFlag.
                supportSQLiteStatement.bindLong(1, log.getId());
                supportSQLiteStatement.bindLong(2, log.getTimeStamp());
                if (log.getContent() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, log.getContent());
                }
                // The enum is stored as its text value, the same text the query methods below bind
                // when comparing flags.
                String cloudFlag = LogDao_Impl.this.__logFlagConverter.logFlagEnumToString(log.getCloudFlag());
                if (cloudFlag == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, cloudFlag);
                }
            }
        };
    }

    @Override
    public void insertLogEvent(List<Log> list) {
        // Room check run before this blocking database call.
        this.__db.assertNotSuspendingTransaction();
        // All rows in the list go in one transaction: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLog.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Log> getAllLogEventsExcept(Log.Flag flag) {
        // The second argument is the number of bind arguments; RoomSQLiteQuery objects are pooled,
        // so this one is released in the finally below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE cloudFlag != ?", 1);
        String logFlagEnumToString = this.__logFlagConverter.logFlagEnumToString(flag);
        if (logFlagEnumToString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, logFlagEnumToString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column indexes are looked up by name once before the loop, so the mapping does not
            // depend on the column order SELECT * returns; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cloudFlag");
            // Sized from the cursor row count so the list does not need to grow.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Log is built from timestamp, content and flag, then the id is set separately;
                // cloudFlag text that matches no flag becomes ADD through the converter.
                Log log = new Log(query.getLong(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), this.__logFlagConverter.stringToLogFlag(query.getString(columnIndexOrThrow4)));
                log.setId(query.getInt(columnIndexOrThrow));
                arrayList.add(log);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int countExcept(Log.Flag flag) {
        // COUNT yields a single row, so only the first column of the first row is read; the
        // fallback 0 covers a cursor with no rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM log WHERE cloudFlag != ?", 1);
        String logFlagEnumToString = this.__logFlagConverter.logFlagEnumToString(flag);
        if (logFlagEnumToString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, logFlagEnumToString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void updateCloudFlagByIds(List<Integer> list, Log.Flag flag) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built on each call because the IN list length depends on the number of ids;
        // for two ids it reads UPDATE log SET cloudFlag = ? WHERE id IN (?,?).
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE log SET cloudFlag = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" WHERE id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        String logFlagEnumToString = this.__logFlagConverter.logFlagEnumToString(flag);
        if (logFlagEnumToString == null) {
            compileStatement.bindNull(1);
        } else {
            compileStatement.bindString(1, logFlagEnumToString);
        }
        // Index 1 holds the flag, so ids bind from 2 upward: for ids [5, 7], 5 goes to index 2 and
        // 7 to index 3.
        int i = 2;
        for (Integer num : list) {
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, num.intValue());
            }
            i++;
        }
        // Binding happens before the transaction; only execution is wrapped, so a failure rolls
        // back the update.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(List<Integer> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM log WHERE id IN (");
        // One placeholder per id, with ids starting at index 1 since no other argument comes
        // before them.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Integer num : list) {
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, num.intValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            // Counts the rows actually removed; ids with no matching row add nothing, so [3, 4,
            // 99] with no row 99 yields 2.
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
        }
    }
}
