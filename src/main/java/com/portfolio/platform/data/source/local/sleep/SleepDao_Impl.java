/*
 * Stores and loads sleep data in five Room tables: per-night sessions, per-day totals, the sleep
 * goal setting, a recommended goal and one statistics row. Writes go through insertion adapters or
 * shared statements, which bind each field to a numbered placeholder. They turn nested objects
 * into JSON text and DateTime values into epoch milliseconds, using converter instances that every
 * method shares. Reads walk a Cursor by column index and rebuild the objects with the same
 * converters, so each converter pair must stay symmetric. Blocking methods run on the caller's
 * thread and wrap each write in a transaction. LiveData methods hand a Callable to the
 * invalidation tracker, which re-runs it when its table changes.
 */
package com.portfolio.platform.data.source.local.sleep;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import android.util.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.solrerio.DateShortStringConverter;
import com.solrerio.DateTimeConverter;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.IntegerArrayConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.SleepDistributionConverter;
import com.solrerio.SleepSessionHeartRateConverter;
import com.solrerio.SleepStatisticConverter;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.SleepStatistic;
import com.portfolio.platform.data.SleepSummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.data.model.room.sleep.MFSleepSettings;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal;
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Room implementation of SleepDao. All state is set once in the constructor and never reassigned,
 * so one instance can serve every call for the life of its RoomDatabase.
 */
public final class SleepDao_Impl extends SleepDao {
    /**
     * One converter instance per kind, read by both the insertion adapters
     * (format/toJson/toMillis) and the cursor readers (parse/fromJson/toDateTime). A change to how
     * one side encodes a value must be matched on the other side, or stored rows will no longer
     * read back.
     */
    public final DateShortStringConverter __dateShortStringConverter;
    public final DateTimeConverter __dateTimeConverter;
    /**
     * Every query, transaction, shared statement and LiveData in this class runs against this
     * database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfMFSleepDay;
    /**
     * Two adapters write the same sleep_session columns with the same bind body and differ only in
     * conflict handling: this one ignores a conflicting insert, the _1 variant replaces the old
     * row. Any column change must be made in both bind methods.
     */
    public final EntityInsertionAdapter __insertionAdapterOfMFSleepSession;
    public final EntityInsertionAdapter __insertionAdapterOfMFSleepSession_1;
    public final EntityInsertionAdapter __insertionAdapterOfMFSleepSettings;
    public final EntityInsertionAdapter __insertionAdapterOfSleepRecommendedGoal;
    public final EntityInsertionAdapter __insertionAdapterOfSleepStatistic;
    public final IntegerArrayConverter __integerArrayConverter;
    /**
     * Shared statements compile their SQL once and are handed out through acquire/release, so
     * callers must release each one in a finally block after use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSleepDays;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSleepSessions;
    public final SharedSQLiteStatement __preparedStmtOfUpdateSleepSettings;
    public final SleepDistributionConverter __sleepDistributionConverter;
    public final SleepSessionHeartRateConverter __sleepSessionHeartRateConverter;
    public final SleepStatisticConverter __sleepStatisticConverter;

    /**
     * Creates the converters first, then the adapters and statements. The anonymous classes reach
     * the converters through SleepDao_Impl.this when they bind, which happens only after
     * construction has finished.
     */
    public SleepDao_Impl(RoomDatabase roomDatabase) {
        this.__dateShortStringConverter = new DateShortStringConverter();
        this.__dateTimeConverter = new DateTimeConverter();
        this.__sleepDistributionConverter = new SleepDistributionConverter();
        this.__sleepSessionHeartRateConverter = new SleepSessionHeartRateConverter();
        this.__sleepStatisticConverter = new SleepStatisticConverter();
        this.__integerArrayConverter = new IntegerArrayConverter();
        this.__db = roomDatabase;
        // Used by upsertSleepSession. With OR IGNORE, a row that breaks a uniqueness constraint is
        // silently skipped, so an existing session with the same key keeps all its old values.
        this.__insertionAdapterOfMFSleepSession = new EntityInsertionAdapter<MFSleepSession>(roomDatabase) {
            @Override
            public String createQuery() {
                // The 21 columns here are bound by position in bind below: placeholder 1 is
                // pinType, 21 is timezoneOffset. Adding, removing or reordering a column means
                // renumbering every bind call after it.
                return "INSERT OR IGNORE INTO `sleep_session`(`pinType`,`date`,`day`,`deviceSerialNumber`,`syncTime`,`bookmarkTime`,`normalizedSleepQuality`,`source`,`realStartTime`,`realEndTime`,`realSleepMinutes`,`realSleepStateDistInMinute`,`editedStartTime`,`editedEndTime`,`editedSleepMinutes`,`editedSleepStateDistInMinute`,`sleepStates`,`heartRate`,`createdAt`,`updatedAt`,`timezoneOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MFSleepSession mFSleepSession) {
                // pinType, date, normalizedSleepQuality, source, the real* fields and
                // timezoneOffset are read as primitives and always bound directly. Every nullable
                // field instead goes through an explicit null check, because the
                // SupportSQLiteStatement string bind calls expect a non-null value.
                supportSQLiteStatement.bindLong(1, mFSleepSession.getPinType());
                supportSQLiteStatement.bindLong(2, mFSleepSession.getDate());
                // The day is stored as the short text form from formatDate. getSleepSummary and
                // getSleepSummariesDesc later match this text against sleep_date.date, so both
                // columns must be written through the same converter.
                String dayString = SleepDao_Impl.this.__dateShortStringConverter.formatDate(mFSleepSession.getDay());
                if (dayString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dayString);
                }
                if (mFSleepSession.getDeviceSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, mFSleepSession.getDeviceSerialNumber());
                }
                if (mFSleepSession.getSyncTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    // syncTime, bookmarkTime and the edited* fields are nullable Integers. A
                    // present value is unboxed with intValue and widened to long; a missing one
                    // becomes SQL NULL, which the readers turn back into null through their isNull
                    // checks.
                    supportSQLiteStatement.bindLong(5, mFSleepSession.getSyncTime().intValue());
                }
                if (mFSleepSession.getBookmarkTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, mFSleepSession.getBookmarkTime().intValue());
                }
                // Bound as a REAL column and read back with getDouble, so fractional quality
                // values round-trip without truncation.
                supportSQLiteStatement.bindDouble(7, mFSleepSession.getNormalizedSleepQuality());
                supportSQLiteStatement.bindLong(8, mFSleepSession.getSource());
                supportSQLiteStatement.bindLong(9, mFSleepSession.getRealStartTime());
                supportSQLiteStatement.bindLong(10, mFSleepSession.getRealEndTime());
                supportSQLiteStatement.bindLong(11, mFSleepSession.getRealSleepMinutes());
                // The real and edited sleep-state distributions are nested objects stored as JSON
                // text. A null result from toJson is stored as NULL rather than as an empty
                // string.
                String realSleepStateDist = SleepDao_Impl.this.__sleepDistributionConverter.toJson(mFSleepSession.getRealSleepStateDistInMinute());
                if (realSleepStateDist == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, realSleepStateDist);
                }
                if (mFSleepSession.getEditedStartTime() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, mFSleepSession.getEditedStartTime().intValue());
                }
                if (mFSleepSession.getEditedEndTime() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, mFSleepSession.getEditedEndTime().intValue());
                }
                if (mFSleepSession.getEditedSleepMinutes() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, mFSleepSession.getEditedSleepMinutes().intValue());
                }
                String editedSleepStateDist = SleepDao_Impl.this.__sleepDistributionConverter.toJson(mFSleepSession.getEditedSleepStateDistInMinute());
                if (editedSleepStateDist == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, editedSleepStateDist);
                }
                if (mFSleepSession.getSleepStates() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, mFSleepSession.getSleepStates());
                }
                // Heart-rate data for the session is likewise flattened to JSON text and read back
                // with the matching fromJson.
                String heartRate = SleepDao_Impl.this.__sleepSessionHeartRateConverter.toJson(mFSleepSession.getHeartRate());
                if (heartRate == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, heartRate);
                }
                // createdAt and updatedAt are stored as epoch milliseconds in INTEGER columns and
                // turned back into DateTime by toDateTime on read.
                supportSQLiteStatement.bindLong(19, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepSession.getCreatedAt()));
                supportSQLiteStatement.bindLong(20, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepSession.getUpdatedAt()));
                supportSQLiteStatement.bindLong(21, mFSleepSession.getTimezoneOffset());
            }
        };
        // Used by upsertSleepSessionList. Apart from the conflict clause, its query and bind body
        // match the OR IGNORE adapter line for line.
        this.__insertionAdapterOfMFSleepSession_1 = new EntityInsertionAdapter<MFSleepSession>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts on a uniqueness constraint and then
                // inserts the new one. All 21 columns therefore take the new values, including
                // ones the caller left null.
                return "INSERT OR REPLACE INTO `sleep_session`(`pinType`,`date`,`day`,`deviceSerialNumber`,`syncTime`,`bookmarkTime`,`normalizedSleepQuality`,`source`,`realStartTime`,`realEndTime`,`realSleepMinutes`,`realSleepStateDistInMinute`,`editedStartTime`,`editedEndTime`,`editedSleepMinutes`,`editedSleepStateDistInMinute`,`sleepStates`,`heartRate`,`createdAt`,`updatedAt`,`timezoneOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MFSleepSession mFSleepSession) {
                supportSQLiteStatement.bindLong(1, mFSleepSession.getPinType());
                supportSQLiteStatement.bindLong(2, mFSleepSession.getDate());
                String dayString = SleepDao_Impl.this.__dateShortStringConverter.formatDate(mFSleepSession.getDay());
                if (dayString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dayString);
                }
                if (mFSleepSession.getDeviceSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, mFSleepSession.getDeviceSerialNumber());
                }
                if (mFSleepSession.getSyncTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, mFSleepSession.getSyncTime().intValue());
                }
                if (mFSleepSession.getBookmarkTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, mFSleepSession.getBookmarkTime().intValue());
                }
                supportSQLiteStatement.bindDouble(7, mFSleepSession.getNormalizedSleepQuality());
                supportSQLiteStatement.bindLong(8, mFSleepSession.getSource());
                supportSQLiteStatement.bindLong(9, mFSleepSession.getRealStartTime());
                supportSQLiteStatement.bindLong(10, mFSleepSession.getRealEndTime());
                supportSQLiteStatement.bindLong(11, mFSleepSession.getRealSleepMinutes());
                String realSleepStateDist = SleepDao_Impl.this.__sleepDistributionConverter.toJson(mFSleepSession.getRealSleepStateDistInMinute());
                if (realSleepStateDist == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, realSleepStateDist);
                }
                if (mFSleepSession.getEditedStartTime() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, mFSleepSession.getEditedStartTime().intValue());
                }
                if (mFSleepSession.getEditedEndTime() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, mFSleepSession.getEditedEndTime().intValue());
                }
                if (mFSleepSession.getEditedSleepMinutes() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, mFSleepSession.getEditedSleepMinutes().intValue());
                }
                String editedSleepStateDist = SleepDao_Impl.this.__sleepDistributionConverter.toJson(mFSleepSession.getEditedSleepStateDistInMinute());
                if (editedSleepStateDist == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, editedSleepStateDist);
                }
                if (mFSleepSession.getSleepStates() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, mFSleepSession.getSleepStates());
                }
                String heartRate = SleepDao_Impl.this.__sleepSessionHeartRateConverter.toJson(mFSleepSession.getHeartRate());
                if (heartRate == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, heartRate);
                }
                supportSQLiteStatement.bindLong(19, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepSession.getCreatedAt()));
                supportSQLiteStatement.bindLong(20, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepSession.getUpdatedAt()));
                supportSQLiteStatement.bindLong(21, mFSleepSession.getTimezoneOffset());
            }
        };
        // Writes one sleep_date row per day with OR REPLACE, so saving a day whose key is already
        // stored overwrites the stored totals.
        this.__insertionAdapterOfMFSleepDay = new EntityInsertionAdapter<MFSleepDay>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sleep_date`(`pinType`,`timezoneOffset`,`date`,`goalMinutes`,`sleepMinutes`,`sleepStateDistInMinute`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MFSleepDay mFSleepDay) {
                supportSQLiteStatement.bindLong(1, mFSleepDay.getPinType());
                supportSQLiteStatement.bindLong(2, mFSleepDay.getTimezoneOffset());
                // This text is the key sessions are grouped by in the summary reads, and the
                // operand of every date range filter and ORDER BY date here. Those comparisons are
                // on text, so their order is the string order of formatDate's output.
                String dateString = SleepDao_Impl.this.__dateShortStringConverter.formatDate(mFSleepDay.getDate());
                if (dateString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dateString);
                }
                supportSQLiteStatement.bindLong(4, mFSleepDay.getGoalMinutes());
                supportSQLiteStatement.bindLong(5, mFSleepDay.getSleepMinutes());
                String sleepStateDist = SleepDao_Impl.this.__sleepDistributionConverter.toJson(mFSleepDay.getSleepStateDistInMinute());
                if (sleepStateDist == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, sleepStateDist);
                }
                supportSQLiteStatement.bindLong(7, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepDay.getCreatedAt()));
                supportSQLiteStatement.bindLong(8, SleepDao_Impl.this.__dateTimeConverter.toMillis(mFSleepDay.getUpdatedAt()));
            }
        };
        // OR FAIL makes a constraint conflict abort the statement with an exception.
        // insertSleepSettings then ends its transaction without marking it successful, so the
        // insert does not take effect.
        this.__insertionAdapterOfMFSleepSettings = new EntityInsertionAdapter<MFSleepSettings>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR FAIL INTO `sleep_settings`(`id`,`sleepGoal`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MFSleepSettings mFSleepSettings) {
                supportSQLiteStatement.bindLong(1, mFSleepSettings.getId());
                supportSQLiteStatement.bindLong(2, mFSleepSettings.getSleepGoal());
            }
        };
        // Recommended goals are saved with OR REPLACE on id, so storing a goal with an existing id
        // overwrites that row.
        this.__insertionAdapterOfSleepRecommendedGoal = new EntityInsertionAdapter<SleepRecommendedGoal>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sleepRecommendedGoals`(`id`,`recommendedSleepGoal`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SleepRecommendedGoal sleepRecommendedGoal) {
                supportSQLiteStatement.bindLong(1, sleepRecommendedGoal.getId());
                supportSQLiteStatement.bindLong(2, sleepRecommendedGoal.getRecommendedSleepGoal());
            }
        };
        // Saves the statistics row with OR REPLACE. getSleepStatistic and its LiveData read only
        // the first row, via LIMIT 1.
        this.__insertionAdapterOfSleepStatistic = new EntityInsertionAdapter<SleepStatistic>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sleep_statistic`(`id`,`uid`,`sleepTimeBestDay`,`sleepTimeBestStreak`,`totalDays`,`totalSleeps`,`totalSleepMinutes`,`totalSleepStateDistInMinute`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SleepStatistic sleepStatistic) {
                // id and uid are nullable text. A null id binds SQL NULL, and whether that
                // conflicts with an existing row depends on the table's key definition.
                if (sleepStatistic.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sleepStatistic.getId());
                }
                if (sleepStatistic.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, sleepStatistic.getUid());
                }
                // The best-day and best-streak values are nested objects serialized by the
                // statistic converter. The totals in positions 5 to 7 are plain integers.
                String bestDay = SleepDao_Impl.this.__sleepStatisticConverter.toJson(sleepStatistic.getSleepTimeBestDay());
                if (bestDay == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, bestDay);
                }
                String bestStreak = SleepDao_Impl.this.__sleepStatisticConverter.toJson(sleepStatistic.getSleepTimeBestStreak());
                if (bestStreak == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, bestStreak);
                }
                supportSQLiteStatement.bindLong(5, sleepStatistic.getTotalDays());
                supportSQLiteStatement.bindLong(6, sleepStatistic.getTotalSleeps());
                supportSQLiteStatement.bindLong(7, sleepStatistic.getTotalSleepMinutes());
                // The per-state minute totals are an integer array stored as one JSON string.
                // getSleepStatistic reverses this with fromJsonString.
                String sleepStateDist = SleepDao_Impl.this.__integerArrayConverter.toJsonString(sleepStatistic.getTotalSleepStateDistInMinute());
                if (sleepStateDist == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, sleepStateDist);
                }
                supportSQLiteStatement.bindLong(9, SleepDao_Impl.this.__dateTimeConverter.toMillis(sleepStatistic.getCreatedAt()));
                supportSQLiteStatement.bindLong(10, SleepDao_Impl.this.__dateTimeConverter.toMillis(sleepStatistic.getUpdatedAt()));
            }
        };
        // Empties sleep_session entirely. It runs in deleteAllSleepSessions inside a transaction
        // so the delete is all-or-nothing.
        this.__preparedStmtOfDeleteAllSleepSessions = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM sleep_session";
            }
        };
        this.__preparedStmtOfDeleteAllSleepDays = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM sleep_date";
            }
        };
        // The UPDATE has no WHERE clause, so it sets sleepGoal on every row of sleep_settings. If
        // the table is empty it changes nothing and does not insert a row.
        this.__preparedStmtOfUpdateSleepSettings = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE sleep_settings SET sleepGoal = ?";
            }
        };
    }

    /**
     * Fills each list in arrayMap with the sessions whose day equals that key. It works by
     * mutating the lists in place and returns nothing. Keys come from sleep_date.date, so sessions
     * are joined to their day by exact text match. Keys with no matching session keep the empty
     * list they came with.
     */
    private void fetchRelationshipSleepSessions(ArrayMap<String, ArrayList<MFSleepSession>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        // An empty key set returns at once, because an IN () clause with no placeholders would be
        // invalid SQL.
        if (!keySet.isEmpty()) {
            // Query in chunks of at most 999 keys
            if (arrayMap.size() > 999) {
                // Each batch map holds the same ArrayList objects as the caller's map, so sessions
                // added by the recursive call land in the caller's lists. Because each batch has
                // at most 999 keys, the recursion takes the direct-query path and never splits
                // again.
                ArrayMap<String, ArrayList<MFSleepSession>> batch = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                int count = 0;
                while (i < size) {
                    batch.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                    i++;
                    count++;
                    // Example with 2000 keys: a batch is flushed when i reaches 999 and again at
                    // 1998. Two keys remain, and the check after the loop flushes them.
                    if (count == 999) {
                        fetchRelationshipSleepSessions(batch);
                        batch = new ArrayMap<>(999);
                        count = 0;
                    }
                }
                // Sends the remaining keys when the key count is not a multiple of 999. An exact
                // multiple leaves count at 0 and skips this call.
                if (count > 0) {
                    fetchRelationshipSleepSessions(batch);
                }
                // The oversized map has been handled entirely through its batches, so it must not
                // fall through to the single query below.
                return;
            }
            // Builds the SELECT with one ? per key inside IN (...), so keys are bound as
            // parameters and never pasted into the SQL text.
            StringBuilder builder = StringUtil.newStringBuilder();
            builder.append("SELECT `pinType`,`date`,`day`,`deviceSerialNumber`,`syncTime`,`bookmarkTime`,`normalizedSleepQuality`,`source`,`realStartTime`,`realEndTime`,`realSleepMinutes`,`realSleepStateDistInMinute`,`editedStartTime`,`editedEndTime`,`editedSleepMinutes`,`editedSleepStateDistInMinute`,`sleepStates`,`heartRate`,`createdAt`,`updatedAt`,`timezoneOffset` FROM `sleep_session` WHERE `day` IN (");
            int keyCount = keySet.size();
            StringUtil.appendPlaceholders(builder, keyCount);
            builder.append(")");
            // The argument count equals the number of placeholders appended above. The + 0 is the
            // number of other parameters in the query, which is none.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
            int argIndex = 1;
            // Keys are bound in keySet iteration order, starting at index 1. Only the set of
            // values matters for IN, so the order need not match anything else.
            for (String key : keySet) {
                if (key == null) {
                    acquire.bindNull(argIndex);
                } else {
                    acquire.bindString(argIndex, key);
                }
                argIndex++;
            }
            // Single-pass read with false as the copy flag, since this cursor is walked once and
            // closed.
            Cursor cursor = DBUtil.query(this.__db, acquire, false);
            try {
                // getColumnIndex returns -1 instead of throwing when the column is absent. In that
                // case no session can be attached, and the lists stay empty.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "day");
                if (keyIndex != -1) {
                    int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
                    int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
                    int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
                    int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
                    int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
                    int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
                    int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
                    int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
                    int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
                    int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
                    int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
                    int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
                    int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    while (cursor.moveToNext()) {
                        // A session whose day is NULL cannot match any key and is skipped.
                        if (!cursor.isNull(keyIndex)) {
                            // Rows are looked up by their day text. Every returned row should
                            // match a key because of the IN filter, but the null check keeps an
                            // unmatched row from throwing.
                            ArrayList<MFSleepSession> arrayList = arrayMap.get(cursor.getString(keyIndex));
                            if (arrayList != null) {
                                long date = cursor.getLong(dateIndex);
                                Date day = this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex));
                                String deviceSerialNumber = cursor.getString(deviceSerialNumberIndex);
                                Integer syncTime = cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex);
                                Integer bookmarkTime = cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex);
                                double normalizedSleepQuality = cursor.getDouble(normalizedSleepQualityIndex);
                                int source = cursor.getInt(sourceIndex);
                                int realStartTime = cursor.getInt(realStartTimeIndex);
                                int realEndTime = cursor.getInt(realEndTimeIndex);
                                int realSleepMinutes = cursor.getInt(realSleepMinutesIndex);
                                SleepDistribution realSleepStateDist = this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex));
                                Integer editedStartTime = cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex);
                                Integer editedEndTime = cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex);
                                Integer editedSleepMinutes = cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex);
                                SleepDistribution editedSleepStateDist = this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex));
                                String sleepStates = cursor.getString(sleepStatesIndex);
                                SleepSessionHeartRate heartRate = this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex));
                                DateTime createdAt = this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex));
                                // The MFSleepSession constructor takes every column except
                                // pinType, which is restored through setPinType on the next line.
                                // A new column must be added both to the constructor call and to
                                // the column-index lookups above.
                                MFSleepSession mFSleepSession = new MFSleepSession(date, day, deviceSerialNumber, syncTime, bookmarkTime, normalizedSleepQuality, source, realStartTime, realEndTime, realSleepMinutes, realSleepStateDist, editedStartTime, editedEndTime, editedSleepMinutes, editedSleepStateDist, sleepStates, heartRate, createdAt, this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                                arrayList.add(mFSleepSession);
                            }
                        }
                    }
                }
            } finally {
                // The cursor is closed in finally. The pooled query is not released here, unlike
                // in the other reads.
                cursor.close();
            }
        }
    }

    /**
     * Removes every sleep_date row. Session rows are untouched, and summaries for the removed days
     * can no longer be built.
     */
    @Override
    public void deleteAllSleepDays() {
        // Room's guard against this blocking call being made from inside a suspending transaction;
        // it throws in that case.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllSleepDays.acquire();
        // The statement is acquired before the transaction begins. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The shared statement is released only after the transaction has ended, so it can be
            // reused by the next call.
            this.__preparedStmtOfDeleteAllSleepDays.release(acquire);
        }
    }

    /**
     * Removes every sleep_session row inside its own transaction. It follows the same acquire,
     * execute, end and release order as deleteAllSleepDays.
     */
    @Override
    public void deleteAllSleepSessions() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllSleepSessions.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllSleepSessions.release(acquire);
        }
    }

    /**
     * Returns the sleep_date row with the smallest date text, or null when the table is empty.
     */
    @Override
    public MFSleepDay getLastSleepDay() {
        MFSleepDay mFSleepDay;
        // The rows are ordered ascending, so LIMIT 1 keeps the first in string order. To get the
        // latest day instead, the ORDER BY would have to be DESC.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date ORDER BY date ASC LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // moveToFirst is false on an empty result, which is the only way this method returns
            // null.
            if (cursor.moveToFirst()) {
                // The MFSleepDay constructor takes the date, minutes, distribution and timestamps.
                // pinType and timezoneOffset are applied through setters afterwards, so new
                // columns must be wired into one path or the other.
                mFSleepDay = new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
            } else {
                mFSleepDay = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return mFSleepDay;
    }

    /**
     * Emits the first row's sleepGoal and re-queries whenever sleep_settings changes. It emits
     * null when there is no row or the value is NULL.
     */
    @Override
    public LiveData<Integer> getLastSleepGoal() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT sleepGoal FROM sleep_settings LIMIT 1", 0);
        // The false argument means the Callable is not wrapped in a transaction. The tracker runs
        // it off the main thread while the LiveData is active, and again on every change to the
        // listed table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleep_settings"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    Integer num = null;
                    if (cursor.moveToFirst()) {
                        // Only the first row's sleepGoal is read, by column position 0. A NULL
                        // value or an empty table both yield null instead of 0.
                        if (!cursor.isNull(0)) {
                            num = cursor.getInt(0);
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                }
            }

            // The bound query is reused on every re-run of call, so it cannot be released after
            // each query. It is returned to the pool only when the Callable object itself is
            // finalized.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Finds the day at or before the given date text: with stored days D1 < D2 < D3 and an
     * argument between D2 and D3, D2 is returned. An argument equal to D3 returns D3, and one
     * below D1 returns null.
     */
    @Override
    public MFSleepDay getNearestSleepDayFromDate(String date) {
        MFSleepDay mFSleepDay;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date <= ? ORDER BY date DESC LIMIT 1", 1);
        // A null argument binds SQL NULL. Comparisons with NULL are never true, so no row matches
        // and the method returns null.
        if (date == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, date);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            if (cursor.moveToFirst()) {
                mFSleepDay = new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
            } else {
                mFSleepDay = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return mFSleepDay;
    }

    /**
     * Returns every session whose pinType is nonzero, in whatever order SQLite yields them, since
     * the query has no ORDER BY.
     */
    @Override
    public List<MFSleepSession> getPendingSleepSessions() {
        // The <> 0 filter is the only thing separating these rows from the rest. Sessions saved
        // with pinType 0 never appear here.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE pinType <> 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
            int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
            int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
            int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
            int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
            int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
            int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
            int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
            int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
            int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
            int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
            int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
            int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            // getCount sizes the list up front, so adding the rows needs no reallocation.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each nullable INTEGER column is checked with isNull before getInt, so a stored
                // NULL comes back as a null Integer rather than as 0.
                MFSleepSession mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                arrayList.add(mFSleepSession);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Same pinType filter as the no-argument overload, restricted to date between start and end
     * inclusive and ordered by editedStartTime.
     */
    @Override
    public List<MFSleepSession> getPendingSleepSessions(long start, long end) {
        // Both bounds are inclusive. In SQLite ascending order NULL values sort first, so sessions
        // with no editedStartTime come before the edited ones.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE date >= ? AND date <= ? AND pinType <> 0 ORDER BY editedStartTime ASC", 2);
        acquire.bindLong(1, start);
        acquire.bindLong(2, end);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
            int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
            int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
            int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
            int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
            int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
            int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
            int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
            int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
            int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
            int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
            int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
            int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                MFSleepSession mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                arrayList.add(mFSleepSession);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Returns the sleep_date row whose date text equals the argument, or null when there is none.
     * A null argument also yields null, since NULL never compares equal.
     */
    @Override
    public MFSleepDay getSleepDay(String date) {
        MFSleepDay mFSleepDay;
        // If more than one row had this date, only the first returned row is used.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date == ?", 1);
        if (date == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, date);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            if (cursor.moveToFirst()) {
                // Rebuilds the day from its columns. The converters turn the date text and the
                // distribution JSON back into objects and the stored millis into DateTime values.
                mFSleepDay = new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
            } else {
                mFSleepDay = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return mFSleepDay;
    }

    /**
     * Observable form of getSleepDay. It re-runs the same lookup whenever sleep_date changes, and
     * emits null while no row matches.
     */
    @Override
    public LiveData<MFSleepDay> getSleepDayLiveData(String date) {
        // The argument is bound once here. Every later re-run reuses the same bound query until
        // finalize releases it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date == ?", 1);
        if (date == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, date);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleep_date"}, false, new Callable<MFSleepDay>() {
            @Override
            public MFSleepDay call() throws Exception {
                MFSleepDay mFSleepDay;
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
                    int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
                    int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    if (cursor.moveToFirst()) {
                        mFSleepDay = new MFSleepDay(SleepDao_Impl.this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), SleepDao_Impl.this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                        mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                        mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
                    } else {
                        mFSleepDay = null;
                    }
                    return mFSleepDay;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns the days whose date text falls between startDate and endDate inclusive, in ascending
     * text order. A null bound makes every comparison fail, so the list is empty.
     */
    @Override
    public List<MFSleepDay> getSleepDays(String startDate, String endDate) {
        // The range test is a text comparison. It follows calendar order only as far as the string
        // order of formatDate's output does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date >= ? AND date <= ? ORDER BY date ASC", 2);
        if (startDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, startDate);
        }
        if (endDate == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, endDate);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // An empty range yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                MFSleepDay mFSleepDay = new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
                arrayList.add(mFSleepDay);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * LiveData form of getSleepDays. It re-runs the range query on each sleep_date change and
     * emits a fresh list each time.
     */
    @Override
    public LiveData<List<MFSleepDay>> getSleepDaysLiveData(String startDate, String endDate) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date >= ? AND date <= ? ORDER BY date ASC", 2);
        if (startDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, startDate);
        }
        if (endDate == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, endDate);
        }
        // Only sleep_date is observed. Changes to sleep_session do not trigger a re-run.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleep_date"}, false, new Callable<List<MFSleepDay>>() {
            @Override
            public List<MFSleepDay> call() throws Exception {
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
                    int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
                    int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MFSleepDay mFSleepDay = new MFSleepDay(SleepDao_Impl.this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), SleepDao_Impl.this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                        mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                        mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
                        arrayList.add(mFSleepDay);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Emits the first sleepRecommendedGoals row, or null when the table is empty, and re-queries
     * whenever that table changes.
     */
    @Override
    public LiveData<SleepRecommendedGoal> getSleepRecommendedGoalLiveData() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleepRecommendedGoals LIMIT 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleepRecommendedGoals"}, false, new Callable<SleepRecommendedGoal>() {
            @Override
            public SleepRecommendedGoal call() throws Exception {
                SleepRecommendedGoal sleepRecommendedGoal;
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recommendedSleepGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedSleepGoal");
                    if (cursor.moveToFirst()) {
                        // The constructor takes only the goal value; the id is applied afterwards
                        // through setId.
                        sleepRecommendedGoal = new SleepRecommendedGoal(cursor.getInt(recommendedSleepGoalIndex));
                        sleepRecommendedGoal.setId(cursor.getInt(idIndex));
                    } else {
                        sleepRecommendedGoal = null;
                    }
                    return sleepRecommendedGoal;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Looks up a session by exact realEndTime. If several sessions share that value, only the
     * first row SQLite returns is used, and no match yields null.
     */
    @Override
    public MFSleepSession getSleepSession(long realEndTime) {
        MFSleepSession mFSleepSession;
        // realEndTime is bound as a long, while the readers and the insertion adapters handle it
        // as an int.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE realEndTime = ?", 1);
        acquire.bindLong(1, realEndTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
            int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
            int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
            int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
            int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
            int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
            int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
            int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
            int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
            int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
            int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
            int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
            int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            if (cursor.moveToFirst()) {
                mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
            } else {
                mFSleepSession = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return mFSleepSession;
    }

    /**
     * Returns all sessions with date between start and end inclusive, ordered by editedStartTime.
     * Unlike getPendingSleepSessions, no pinType filter is applied.
     */
    @Override
    public List<MFSleepSession> getSleepSessions(long start, long end) {
        // Both bounds are bound as longs, and an empty range returns an empty list. Sessions with
        // a NULL editedStartTime come first in this ascending order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE date >= ? AND date <= ? ORDER BY editedStartTime ASC", 2);
        acquire.bindLong(1, start);
        acquire.bindLong(2, end);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
            int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
            int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
            int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
            int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
            int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
            int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
            int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
            int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
            int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
            int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
            int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
            int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                MFSleepSession mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                arrayList.add(mFSleepSession);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Returns the sessions whose day text equals the argument, in unspecified order. A null
     * argument matches nothing and returns an empty list.
     */
    @Override
    public List<MFSleepSession> getSleepSessions(String day) {
        // This is the same day-to-session match that fetchRelationshipSleepSessions makes in bulk,
        // here for a single day.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE day = ?", 1);
        if (day == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, day);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
            int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
            int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
            int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
            int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
            int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
            int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
            int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
            int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
            int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
            int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
            int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
            int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                MFSleepSession mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                arrayList.add(mFSleepSession);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * LiveData form of getSleepSessions(long, long). It re-runs whenever sleep_session changes.
     */
    @Override
    public LiveData<List<MFSleepSession>> getSleepSessionsLiveData(long start, long end) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_session WHERE date >= ? AND date <= ? ORDER BY editedStartTime ASC", 2);
        acquire.bindLong(1, start);
        acquire.bindLong(2, end);
        // Only sleep_session is observed, so the list refreshes after an upsert or
        // deleteAllSleepSessions but not after a day-table write.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleep_session"}, false, new Callable<List<MFSleepSession>>() {
            @Override
            public List<MFSleepSession> call() throws Exception {
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int deviceSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerialNumber");
                    int syncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
                    int bookmarkTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkTime");
                    int normalizedSleepQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedSleepQuality");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int realStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realStartTime");
                    int realEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realEndTime");
                    int realSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepMinutes");
                    int realSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realSleepStateDistInMinute");
                    int editedStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedStartTime");
                    int editedEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedEndTime");
                    int editedSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepMinutes");
                    int editedSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedSleepStateDistInMinute");
                    int sleepStatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStates");
                    int heartRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MFSleepSession mFSleepSession = new MFSleepSession(cursor.getLong(dateIndex), SleepDao_Impl.this.__dateShortStringConverter.parseDate(cursor.getString(dayIndex)), cursor.getString(deviceSerialNumberIndex), cursor.isNull(syncTimeIndex) ? null : cursor.getInt(syncTimeIndex), cursor.isNull(bookmarkTimeIndex) ? null : cursor.getInt(bookmarkTimeIndex), cursor.getDouble(normalizedSleepQualityIndex), cursor.getInt(sourceIndex), cursor.getInt(realStartTimeIndex), cursor.getInt(realEndTimeIndex), cursor.getInt(realSleepMinutesIndex), SleepDao_Impl.this.__sleepDistributionConverter.fromJson(cursor.getString(realSleepStateDistIndex)), cursor.isNull(editedStartTimeIndex) ? null : cursor.getInt(editedStartTimeIndex), cursor.isNull(editedEndTimeIndex) ? null : cursor.getInt(editedEndTimeIndex), cursor.isNull(editedSleepMinutesIndex) ? null : cursor.getInt(editedSleepMinutesIndex), SleepDao_Impl.this.__sleepDistributionConverter.fromJson(cursor.getString(editedSleepStateDistIndex)), cursor.getString(sleepStatesIndex), SleepDao_Impl.this.__sleepSessionHeartRateConverter.fromJson(cursor.getString(heartRateIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)), cursor.getInt(timezoneOffsetIndex));
                        mFSleepSession.setPinType(cursor.getInt(pinTypeIndex));
                        arrayList.add(mFSleepSession);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns the first sleep_settings row, or null when the table is empty.
     */
    @Override
    public MFSleepSettings getSleepSettings() {
        MFSleepSettings mFSleepSettings;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_settings LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sleepGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepGoal");
            if (cursor.moveToFirst()) {
                // The constructor receives only sleepGoal. The id is set afterwards, so the object
                // reflects the stored row's key.
                mFSleepSettings = new MFSleepSettings(cursor.getInt(sleepGoalIndex));
                mFSleepSettings.setId(cursor.getInt(idIndex));
            } else {
                mFSleepSettings = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return mFSleepSettings;
    }

    /**
     * Returns the single statistics row read with LIMIT 1, or null if none has been saved yet.
     */
    @Override
    public SleepStatistic getSleepStatistic() {
        SleepStatistic sleepStatistic;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_statistic LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int sleepTimeBestDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepTimeBestDay");
            int sleepTimeBestStreakIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepTimeBestStreak");
            int totalDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalDays");
            int totalSleepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleeps");
            int totalSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleepMinutes");
            int totalSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            if (cursor.moveToFirst()) {
                // The best-day and best-streak JSON go through the statistic converter, and the
                // distribution JSON through the integer-array converter. These are the inverses of
                // what the insertion adapter writes.
                sleepStatistic = new SleepStatistic(cursor.getString(idIndex), cursor.getString(uidIndex), this.__sleepStatisticConverter.fromJson(cursor.getString(sleepTimeBestDayIndex)), this.__sleepStatisticConverter.fromJson(cursor.getString(sleepTimeBestStreakIndex)), cursor.getInt(totalDaysIndex), cursor.getInt(totalSleepsIndex), cursor.getInt(totalSleepMinutesIndex), this.__integerArrayConverter.fromJsonString(cursor.getString(totalSleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
            } else {
                sleepStatistic = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return sleepStatistic;
    }

    /**
     * Observable form of getSleepStatistic. It re-reads the first row whenever sleep_statistic
     * changes.
     */
    @Override
    public LiveData<SleepStatistic> getSleepStatisticLiveData() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_statistic LIMIT 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"sleep_statistic"}, false, new Callable<SleepStatistic>() {
            @Override
            public SleepStatistic call() throws Exception {
                SleepStatistic sleepStatistic;
                Cursor cursor = DBUtil.query(SleepDao_Impl.this.__db, acquire, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int sleepTimeBestDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepTimeBestDay");
                    int sleepTimeBestStreakIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepTimeBestStreak");
                    int totalDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalDays");
                    int totalSleepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleeps");
                    int totalSleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleepMinutes");
                    int totalSleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSleepStateDistInMinute");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    if (cursor.moveToFirst()) {
                        sleepStatistic = new SleepStatistic(cursor.getString(idIndex), cursor.getString(uidIndex), SleepDao_Impl.this.__sleepStatisticConverter.fromJson(cursor.getString(sleepTimeBestDayIndex)), SleepDao_Impl.this.__sleepStatisticConverter.fromJson(cursor.getString(sleepTimeBestStreakIndex)), cursor.getInt(totalDaysIndex), cursor.getInt(totalSleepsIndex), cursor.getInt(totalSleepMinutesIndex), SleepDao_Impl.this.__integerArrayConverter.fromJsonString(cursor.getString(totalSleepStateDistIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), SleepDao_Impl.this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                    } else {
                        sleepStatistic = null;
                    }
                    return sleepStatistic;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Builds one SleepSummary per sleep_date row in the range, newest date text first. Each
     * summary pairs the day with every session whose day equals that date. First the day rows are
     * read, then all their sessions are fetched in one batched IN query, then the two are zipped
     * together.
     */
    @Override
    public List<SleepSummary> getSleepSummariesDesc(String startDate, String endDate) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date >= ? AND date <= ? ORDER BY date DESC", 2);
        if (startDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, startDate);
        }
        if (endDate == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, endDate);
        }
        this.__db.assertNotSuspendingTransaction();
        // The true argument, used only by the two summary reads that walk their cursor twice,
        // allows DBUtil to copy the result into memory when it sees fit.
        Cursor cursor = DBUtil.query(this.__db, acquire, true);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Maps each distinct date text to an empty list that fetchRelationshipSleepSessions
            // fills in place.
            ArrayMap<String, ArrayList<MFSleepSession>> arrayMap = new ArrayMap<>();
            while (cursor.moveToNext()) {
                if (!cursor.isNull(dateIndex)) {
                    String string = cursor.getString(dateIndex);
                    // Each date is added once even if it appears on several rows. Rows with a NULL
                    // date get no key and later receive an empty session list.
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row so that the next moveToNext loop starts again at row
            // 0.
            cursor.moveToPosition(-1);
            // The sessions must be loaded before the second pass, because that pass reads each
            // finished list out of the map.
            fetchRelationshipSleepSessions(arrayMap);
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A day object is built unless all eight columns are NULL, in which case the
                // summary carries a null day. Any row with a non-null column is built through the
                // constructor as usual.
                MFSleepDay mFSleepDay = (cursor.isNull(pinTypeIndex) && cursor.isNull(timezoneOffsetIndex) && cursor.isNull(dateIndex) && cursor.isNull(goalMinutesIndex) && cursor.isNull(sleepMinutesIndex) && cursor.isNull(sleepStateDistIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex)) ? null : new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                if (mFSleepDay != null) {
                    mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                    mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
                }
                // Sessions are taken from the map by the row's date. A NULL date, or a missing
                // key, falls back to a new empty list, so a summary never holds a null session
                // list.
                ArrayList<MFSleepSession> sessions = !cursor.isNull(dateIndex) ? arrayMap.get(cursor.getString(dateIndex)) : null;
                if (sessions == null) {
                    sessions = new ArrayList<>();
                }
                // Summaries keep the cursor's DESC order. Days with no sessions still appear, each
                // with an empty list.
                arrayList.add(new SleepSummary(mFSleepDay, sessions));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Single-day version of getSleepSummariesDesc. It returns null when no sleep_date row has this
     * date, and otherwise the day paired with its sessions.
     */
    @Override
    public SleepSummary getSleepSummary(String date) {
        SleepSummary sleepSummary;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sleep_date WHERE date == ?", 1);
        if (date == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, date);
        }
        this.__db.assertNotSuspendingTransaction();
        // Uses the same copy flag as the range version, because this cursor is also walked twice:
        // once to collect keys and once to build the result.
        Cursor cursor = DBUtil.query(this.__db, acquire, true);
        try {
            int pinTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinType");
            int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int goalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalMinutes");
            int sleepMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepMinutes");
            int sleepStateDistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepStateDistInMinute");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            ArrayMap<String, ArrayList<MFSleepSession>> arrayMap = new ArrayMap<>();
            while (cursor.moveToNext()) {
                if (!cursor.isNull(dateIndex)) {
                    String string = cursor.getString(dateIndex);
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
            }
            cursor.moveToPosition(-1);
            fetchRelationshipSleepSessions(arrayMap);
            // Only the first matching row becomes the summary. Its sessions are those fetched for
            // its date, or an empty list when none exist.
            if (cursor.moveToFirst()) {
                MFSleepDay mFSleepDay = (cursor.isNull(pinTypeIndex) && cursor.isNull(timezoneOffsetIndex) && cursor.isNull(dateIndex) && cursor.isNull(goalMinutesIndex) && cursor.isNull(sleepMinutesIndex) && cursor.isNull(sleepStateDistIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex)) ? null : new MFSleepDay(this.__dateShortStringConverter.parseDate(cursor.getString(dateIndex)), cursor.getInt(goalMinutesIndex), cursor.getInt(sleepMinutesIndex), this.__sleepDistributionConverter.fromJson(cursor.getString(sleepStateDistIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(createdAtIndex)), this.__dateTimeConverter.toDateTime(cursor.getLong(updatedAtIndex)));
                if (mFSleepDay != null) {
                    mFSleepDay.setPinType(cursor.getInt(pinTypeIndex));
                    mFSleepDay.setTimezoneOffset(cursor.getInt(timezoneOffsetIndex));
                }
                ArrayList<MFSleepSession> sessions = !cursor.isNull(dateIndex) ? arrayMap.get(cursor.getString(dateIndex)) : null;
                if (sessions == null) {
                    sessions = new ArrayList<>();
                }
                sleepSummary = new SleepSummary(mFSleepDay, sessions);
            } else {
                sleepSummary = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return sleepSummary;
    }

    /**
     * Returns the total sleepMinutes of the sleep_date rows whose date text lies in the inclusive
     * range. The ORDER BY clause does not affect the sum.
     */
    @Override
    public int getTotalSleep(String startDate, String endDate) {
        // With no matching rows, SQL SUM yields NULL instead of 0, and the value is read as-is
        // with getInt.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT SUM(sleepMinutes) FROM sleep_date WHERE date >= ? AND date <= ? ORDER BY date ASC", 2);
        if (startDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, startDate);
        }
        if (endDate == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, endDate);
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays 0 only if the cursor has no row at all. An aggregate query normally returns
        // exactly one row.
        int total = 0;
        Cursor cursor = DBUtil.query(this.__db, acquire, false);
        try {
            if (cursor.moveToFirst()) {
                total = cursor.getInt(0);
            }
            return total;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Inserts a settings row with OR FAIL. A conflicting id throws out of insert, which skips
     * setTransactionSuccessful, so endTransaction rolls the insert back.
     */
    @Override
    public void insertSleepSettings(MFSleepSettings mFSleepSettings) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMFSleepSettings.insert(mFSleepSettings);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets the goal on all existing settings rows in one transaction. With no row stored the
     * update affects nothing, so a row must be inserted first through insertSleepSettings.
     */
    @Override
    public void updateSleepSettings(int sleepGoal) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateSleepSettings.acquire();
        // The goal is bound before the transaction opens. The statement is released after
        // endTransaction, whether or not the update succeeded.
        acquire.bindLong(1, sleepGoal);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateSleepSettings.release(acquire);
        }
    }

    /**
     * Writes one day with OR REPLACE inside a transaction. An existing row for the same key is
     * replaced in full.
     */
    @Override
    public void upsertSleepDay(MFSleepDay mFSleepDay) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMFSleepDay.insert(mFSleepDay);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every day is written or, if one insert
     * throws, none are. An empty list commits nothing.
     */
    @Override
    public void upsertSleepDays(List<MFSleepDay> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMFSleepDay.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Stores the recommended goal with OR REPLACE inside a transaction.
     * getSleepRecommendedGoalLiveData observers receive the new value once it commits.
     */
    @Override
    public void upsertSleepRecommendedGoal(SleepRecommendedGoal sleepRecommendedGoal) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSleepRecommendedGoal.insert(sleepRecommendedGoal);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Despite the name, this goes through the OR IGNORE adapter. A session that conflicts with an
     * existing row is dropped, and the stored row keeps its old values.
     */
    @Override
    public void upsertSleepSession(MFSleepSession mFSleepSession) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMFSleepSession.insert(mFSleepSession);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Uses the OR REPLACE adapter, so every session in the list overwrites any conflicting row.
     * The whole list is written in one transaction.
     */
    @Override
    public void upsertSleepSessionList(List<MFSleepSession> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMFSleepSession_1.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Replaces the statistics row and returns the row id reported for the insert. The id is read
     * before endTransaction, but it is returned only after the finally block has closed the
     * transaction.
     */
    @Override
    public long upsertSleepStatistic(SleepStatistic sleepStatistic) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfSleepStatistic.insertAndReturnId(sleepStatistic);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }
}
