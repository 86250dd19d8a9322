/*
 * Stores and reads daily activity rows (table sampleday), a goal-settings row, recommended goals
 * and a lifetime activity statistic row through a RoomDatabase, as the concrete form of
 * ActivitySummaryDao. The constructor builds one insertion adapter per entity and two reusable SQL
 * statements; every write method then runs inside a begin/commit/end transaction so a failure
 * rolls the write back. Plain read methods bind arguments into a pooled RoomSQLiteQuery, map the
 * cursor to entities by column name, and release the query in a finally block. LiveData read
 * methods bind once and hand a Callable to the invalidation tracker, which reruns it whenever the
 * watched table changes. The same converter instances serve both bind and read paths, so stored
 * strings and millisecond timestamps turn back into the objects they came from.
 */
package com.portfolio.platform.data.source.local.fitness;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.ActivityStatisticConverter;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import com.solrerio.DateTimeConverter;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.IntegerArrayConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.ActivityStatistic;
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Each abstract DAO method is implemented with hand-written SQL whose column names and bind
 * positions must stay in step with the entity classes and the table definitions.
 */
public final class ActivitySummaryDao_Impl extends ActivitySummaryDao {
  /**
   * Database every adapter, shared statement, query and invalidation tracker in this class runs
   * against; it also supplies the transaction calls used by the write methods.
   */
  public final RoomDatabase __db;

  /**
   * Converts the statistic's best-day and best-streak objects to strings for storage and back
   * again on read; the write side and the read side must pair the same from/to methods for each
   * column.
   */
  public final ActivityStatisticConverter __activityStatisticConverter;

  /**
   * Turns DateTime values into longs when binding createdAt/updatedAt and longs back into DateTime
   * when reading, for both sampleday and activity_statistic rows.
   */
  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Serialises integer lists (intensities, totalIntensityDistInStep) to a string column and parses
   * them back, so a list round-trips through one TEXT value.
   */
  public final IntegerArrayConverter __integerArrayConverter = new IntegerArrayConverter();

  /**
   * Upsert adapter for sampleday rows, used by both the single and the list upsert methods.
   */
  public final EntityInsertionAdapter __insertionAdapterOfActivitySummary;

  /**
   * Upsert adapter for the activitySettings row; its insertAndReturnId result is handed back by
   * insertActivitySettings.
   */
  public final EntityInsertionAdapter __insertionAdapterOfActivitySettings;

  /**
   * Upsert adapter for activityRecommendedGoals rows; only upsertActivityRecommendedGoals uses it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfActivityRecommendedGoals;

  /**
   * Upsert adapter for activity_statistic rows; its insertAndReturnId result is handed back by
   * upsertActivityStatistic.
   */
  public final EntityInsertionAdapter __insertionAdapterOfActivityStatistic;

  /**
   * Reusable DELETE statement; callers acquire it, run it and must release it so later calls can
   * reuse the same compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllActivitySummaries;

  /**
   * Reusable UPDATE statement for the goal columns of activitySettings; its three parameters are
   * rebound on every acquire.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateActivitySettings;

  public ActivitySummaryDao_Impl(RoomDatabase __db) {
    // The converter is created before the adapters, and the adapters only reach the converters
    // through this instance when bind runs, so every converter exists by the time any insert
    // happens.
    this.__activityStatisticConverter = new ActivityStatisticConverter();
    this.__db = __db;
    // INSERT OR REPLACE makes this an upsert: a row that clashes with an existing one on a primary
    // or unique key makes SQLite delete the old row and insert the new one, so saving the same day
    // twice leaves one row holding the newer values.
    this.__insertionAdapterOfActivitySummary = new EntityInsertionAdapter<ActivitySummary>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in this column order; the bind indexes below map onto them by
        // position, so adding or reordering a column needs matching changes in both places.
        return "INSERT OR REPLACE INTO `sampleday`(`createdAt`,`updatedAt`,`pinType`,`year`,`month`,`day`,`timezoneName`,`dstOffset`,`steps`,`calories`,`distance`,`intensities`,`activeTime`,`stepGoal`,`caloriesGoal`,`activeTimeGoal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivitySummary value) {
        // Timestamps are stored as epoch-millisecond longs via the date converter, which is why
        // the read paths call getLong and toDateTime for these two columns.
        stmt.bindLong(1, __dateTimeConverter.toMillis(value.getCreatedAt()));
        stmt.bindLong(2, __dateTimeConverter.toMillis(value.getUpdatedAt()));
        // Year, month and day go into separate integer columns; every date query in this class
        // compares these three columns rather than one date value.
        stmt.bindLong(3, value.getPinType());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDay());
        // The timezone name may be null, and a null must be bound with bindNull because bindString
        // takes no null.
        if (value.getTimezoneName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezoneName());
        }
        // dstOffset is a boxed Integer; null becomes SQL NULL, and any other value is unboxed and
        // stored as a long.
        if (value.getDstOffset() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDstOffset());
        }
        // Steps, calories and distance are stored as doubles, and the read paths fetch them with
        // getDouble to match.
        stmt.bindDouble(9, value.getSteps());
        stmt.bindDouble(10, value.getCalories());
        stmt.bindDouble(11, value.getDistance());
        final String _tmp;
        // The intensities list is turned into a string first; when the converter yields null the
        // column is set to NULL instead of being bound as text.
        _tmp = __integerArrayConverter.toJsonString(value.getIntensities());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        // Active time and the three per-day goals are plain ints widened to long for binding.
        stmt.bindLong(13, value.getActiveTime());
        stmt.bindLong(14, value.getStepGoal());
        stmt.bindLong(15, value.getCaloriesGoal());
        stmt.bindLong(16, value.getActiveTimeGoal());
      }
    };
    // Settings adapter: four columns, with the id bound explicitly, so saving with an id already
    // present replaces that row.
    this.__insertionAdapterOfActivitySettings = new EntityInsertionAdapter<ActivitySettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `activitySettings`(`id`,`currentStepGoal`,`currentCaloriesGoal`,`currentActiveTimeGoal`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivitySettings value) {
        // Id first, then the step, calorie and active-time goals in the same order as the column
        // list of the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCurrentStepGoal());
        stmt.bindLong(3, value.getCurrentCaloriesGoal());
        stmt.bindLong(4, value.getCurrentActiveTimeGoal());
      }
    };
    // Recommended-goals adapter: same four-column id-plus-goals layout as the settings adapter, on
    // its own table.
    this.__insertionAdapterOfActivityRecommendedGoals = new EntityInsertionAdapter<ActivityRecommendedGoals>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `activityRecommendedGoals`(`id`,`recommendedStepsGoal`,`recommendedCaloriesGoal`,`recommendedActiveTimeGoal`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityRecommendedGoals value) {
        // Bind order id, steps, calories, active time matches the INSERT column list positionally.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecommendedStepsGoal());
        stmt.bindLong(3, value.getRecommendedCaloriesGoal());
        stmt.bindLong(4, value.getRecommendedActiveTimeGoal());
      }
    };
    // Statistic adapter: sixteen columns, six of them best-day/best-streak objects stored as
    // converter strings and one an integer list.
    this.__insertionAdapterOfActivityStatistic = new EntityInsertionAdapter<ActivityStatistic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `activity_statistic`(`id`,`uid`,`activeTimeBestDay`,`activeTimeBestStreak`,`caloriesBestDay`,`caloriesBestStreak`,`stepsBestDay`,`stepsBestStreak`,`totalActiveTime`,`totalCalories`,`totalDays`,`totalDistance`,`totalSteps`,`totalIntensityDistInStep`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityStatistic value) {
        // id and uid are Strings and may be null; each null becomes SQL NULL rather than a bound
        // string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        final String _tmp;
        // Each best-day or best-streak object is converted to a string and written as NULL when
        // the converter returns null; the same null check repeats for every converted column
        // below.
        _tmp = __activityStatisticConverter.fromActivityDailyBest(value.getActiveTimeBestDay());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __activityStatisticConverter.fromActivityDailyBest(value.getActiveTimeBestStreak());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        // Only caloriesBestDay uses fromCaloriesBestDay; the read paths pair it with
        // toCaloriesBestDay, so a change to one side of this pair needs the other side changed
        // with it.
        _tmp_2 = __activityStatisticConverter.fromCaloriesBestDay(value.getCaloriesBestDay());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // caloriesBestStreak is stored with the generic daily-best conversion, unlike
        // caloriesBestDay just above.
        _tmp_3 = __activityStatisticConverter.fromActivityDailyBest(value.getCaloriesBestStreak());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __activityStatisticConverter.fromActivityDailyBest(value.getStepsBestDay());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __activityStatisticConverter.fromActivityDailyBest(value.getStepsBestStreak());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // Totals of active time, days and steps are bound as longs, while total calories and total
        // distance are bound as doubles.
        stmt.bindLong(9, value.getTotalActiveTime());
        stmt.bindDouble(10, value.getTotalCalories());
        stmt.bindLong(11, value.getTotalDays());
        stmt.bindDouble(12, value.getTotalDistance());
        stmt.bindLong(13, value.getTotalSteps());
        final String _tmp_6;
        // The intensity distribution list goes through the same list-to-string conversion as the
        // sampleday intensities column.
        _tmp_6 = __integerArrayConverter.toJsonString(value.getTotalIntensityDistInStep());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // Timestamps are the last two columns here, while sampleday puts them first; the bind
        // positions follow each table's own INSERT column list.
        stmt.bindLong(15, __dateTimeConverter.toMillis(value.getCreatedAt()));
        stmt.bindLong(16, __dateTimeConverter.toMillis(value.getUpdatedAt()));
      }
    };
    // Shared delete statement; the SQL is built once, and acquire hands out the same compiled
    // statement when it is not already in use.
    this.__preparedStmtOfDeleteAllActivitySummaries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of sampleday is removed; settings, goals and statistic
        // tables are left alone.
        final String _query = "DELETE FROM sampleday";
        return _query;
      }
    };
    // Shared update statement; its three parameters are rebound on each acquire before it is run.
    this.__preparedStmtOfUpdateActivitySettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so these values are written to every row of activitySettings; with an
        // empty table nothing changes and no row is created.
        final String _query = "UPDATE activitySettings SET currentStepGoal = ?, currentCaloriesGoal = ?, currentActiveTimeGoal = ?";
        return _query;
      }
    };
  }

  @Override
  public void upsertActivitySummary(ActivitySummary summary) {
    // Blocks if called from inside a suspending transaction is not allowed; the insert then runs
    // between begin and end so that a thrown exception skips setTransactionSuccessful and
    // endTransaction rolls the row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one summary through the sampleday adapter, which binds every column of the row.
      __insertionAdapterOfActivitySummary.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertActivitySummaries(List<ActivitySummary> summaries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any element rolls back the ones
      // before it; an empty list just commits an empty transaction.
      __insertionAdapterOfActivitySummary.insert(summaries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertActivitySettings(ActivitySettings activitySetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite rowid of the written row, or -1 if the insert failed;
      // with REPLACE a clashing old row is removed first and the new row's rowid is returned.
      long _result = __insertionAdapterOfActivitySettings.insertAndReturnId(activitySetting);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is committed before
      // the caller sees the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsertActivityStatistic(ActivityStatistic activityStatistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned long is the SQLite rowid, not the statistic's String id, since the id column
      // is text.
      long _result = __insertionAdapterOfActivityStatistic.insertAndReturnId(activityStatistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllActivitySummaries() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActivitySummaries.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAllActivitySummaries.release(_stmt);
    }
  }

  @Override
  public ActivitySummary getActivitySummary(int year, int month, int day) {
    // LIMIT 1 keeps at most one row even if several rows share the same date.
    final String _sql = "SELECT * FROM sampleday WHERE year = ? AND month = ? AND day = ? LIMIT 1";
    // Takes a pooled query object with three argument slots; the finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // SQLite parameters are 1-based, and the binding order year, month, day follows the order of
    // the placeholders in the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    // Called before the query runs, so a blocking read made inside a suspending transaction is
    // caught before it touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the column order that SELECT * returns.
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
      final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
      final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
      final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
      final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
      final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
      final ActivitySummary _result;
      // moveToFirst is false for an empty cursor, which leads to the null result instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpTimezoneName;
        _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
        final Integer _tmpDstOffset;
        // The NULL check must come first because getInt cannot return null; without it a stored
        // NULL offset would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfDstOffset)) {
          _tmpDstOffset = null;
        } else {
          _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
        }
        final double _tmpSteps;
        _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
        final double _tmpCalories;
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmp;
        // Intensities are read as text and parsed back into a list with the same converter that
        // wrote them.
        _tmp = _cursor.getString(_cursorIndexOfIntensities);
        final List<Integer> _tmpIntensities;
        _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
        final int _tmpActiveTime;
        _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
        final int _tmpStepGoal;
        _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
        final int _tmpCaloriesGoal;
        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
        final int _tmpActiveTimeGoal;
        _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
        // The constructor takes thirteen values; createdAt, updatedAt and pinType are not among
        // them and are set on the new object right after.
        _result = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // Stored millis are turned back into DateTime with the same converter that produced them
        // on insert.
        _result.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
        // pinType is read last and set through its setter, since it is not a constructor argument.
        _result.setPinType(_cursor.getInt(_cursorIndexOfPinType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs on both the found and not-found paths
      // as well as on exceptions; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ActivitySummary> getActivitySummaryLiveData(int year, int month, int day) {
    // No LIMIT here, but the mapping below reads only the first row, so the result matches the
    // non-live lookup.
    final String _sql = "SELECT * FROM sampleday WHERE year = ? AND month = ? AND day = ?";
    // The statement is bound once here and reused for every recomputation, so the date arguments
    // stay fixed for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    // The table list tells the invalidation tracker which table to watch: any write through Room
    // to sampleday, such as an upsert or deleteAllActivitySummaries, makes the Callable run again.
    // The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sampleday"}, false, new Callable<ActivitySummary>() {
      @Override
      public ActivitySummary call() throws Exception {
        // Each recomputation opens a fresh cursor on the shared bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
          final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
          final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
          final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
          final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
          final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
          final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
          final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
          final ActivitySummary _result;
          // An empty result gives null, which observers receive as the current value.
          if(_cursor.moveToFirst()) {
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpTimezoneName;
            _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
            final Integer _tmpDstOffset;
            if (_cursor.isNull(_cursorIndexOfDstOffset)) {
              _tmpDstOffset = null;
            } else {
              _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
            }
            final double _tmpSteps;
            _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIntensities);
            final List<Integer> _tmpIntensities;
            _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
            final int _tmpActiveTime;
            _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
            final int _tmpStepGoal;
            _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
            final int _tmpCaloriesGoal;
            _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
            final int _tmpActiveTimeGoal;
            _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
            // Same mapping as the non-live lookup: thirteen constructor values, then timestamps
            // and pinType set afterwards.
            _result = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
            _result.setPinType(_cursor.getInt(_cursorIndexOfPinType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open because later recomputations
          // reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is finalized by the garbage
      // collector, since each recomputation needs it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ActivitySummary>> getActivitySummariesLiveData(int startDay, int startMonth,
      int startYear, int endDay, int endMonth, int endYear) {
    // Dates are compared field by field. With start (Y, 12, 28) and end (Y+1, 1, 3), row (Y+1, 1,
    // 2) passes the start test through year > Y and the end test through year = Y+1, month = 1,
    // day 2 <= 3, while row (Y, 12, 27) fails the start test because its year is not greater, its
    // month is not greater, and day 27 < 28.
    final String _sql = "SELECT * FROM sampleday\n"
            + "        WHERE (year > ? OR (year = ? AND month > ?) OR (year = ? AND month = ? AND day >= ?))\n"
            + "        AND (year < ? OR (year = ? AND month < ?) OR (year = ? AND month = ? AND day <= ?))\n"
            + "        ORDER BY year ASC, month ASC, day ASC\n"
            + "    ";
    // Twelve placeholders: six for the start-bound test and six for the end-bound test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    // Binding order follows the SQL, not the method signature: startYear, startYear, startMonth,
    // startYear, startMonth, startDay, then the same pattern for the end values.
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 5;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 6;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 7;
    // The end values fill slots 7 to 12 in the same year, year, month, year, month, day pattern as
    // the start values.
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 8;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 9;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 10;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 11;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 12;
    _statement.bindLong(_argIndex, endDay);
    // Watches sampleday, so any upsert or delete there reruns the range query and emits a new
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sampleday"}, false, new Callable<List<ActivitySummary>>() {
      @Override
      public List<ActivitySummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
          final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
          final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
          final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
          final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
          final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
          final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
          final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
          // The list is sized from the cursor's row count; when no row is in range the result is
          // an empty list, not null.
          final List<ActivitySummary> _result = new ArrayList<ActivitySummary>(_cursor.getCount());
          // moveToNext walks the rows in the ORDER BY order, so the list comes out oldest date
          // first.
          while(_cursor.moveToNext()) {
            final ActivitySummary _item;
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpTimezoneName;
            _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
            final Integer _tmpDstOffset;
            if (_cursor.isNull(_cursorIndexOfDstOffset)) {
              _tmpDstOffset = null;
            } else {
              _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
            }
            final double _tmpSteps;
            _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIntensities);
            final List<Integer> _tmpIntensities;
            _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
            final int _tmpActiveTime;
            _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
            final int _tmpStepGoal;
            _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
            final int _tmpCaloriesGoal;
            _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
            final int _tmpActiveTimeGoal;
            _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
            _item = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
            _item.setPinType(_cursor.getInt(_cursorIndexOfPinType));
            // Each mapped row is appended in cursor order, which keeps the date ordering from the
            // SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the single-day LiveData, the bound statement is released only when this Callable
      // is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ActivitySummary> getActivitySummariesDesc(int startDay, int startMonth, int startYear,
      int endDay, int endMonth, int endYear) {
    // Same WHERE clause as the live range query; only the ORDER BY direction differs, so the first
    // element is the latest date in range.
    final String _sql = "SELECT * FROM sampleday\n"
            + "        WHERE (year > ? OR (year = ? AND month > ?) OR (year = ? AND month = ? AND day >= ?))\n"
            + "        AND (year < ? OR (year = ? AND month < ?) OR (year = ? AND month = ? AND day <= ?))\n"
            + "        ORDER BY year DESC, month DESC, day DESC\n"
            + "    ";
    // Bound with the same twelve-value pattern: start year, year, month, year, month, day, then
    // the end values in that same pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 5;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 6;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 7;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 8;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 9;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 10;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 11;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 12;
    _statement.bindLong(_argIndex, endDay);
    // Blocking read, so this method must not be called while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
      final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
      final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
      final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
      final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
      final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
      // Pre-sized from the row count; an empty range returns an empty list.
      final List<ActivitySummary> _result = new ArrayList<ActivitySummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivitySummary _item;
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpTimezoneName;
        _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
        final Integer _tmpDstOffset;
        if (_cursor.isNull(_cursorIndexOfDstOffset)) {
          _tmpDstOffset = null;
        } else {
          _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
        }
        final double _tmpSteps;
        _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
        final double _tmpCalories;
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIntensities);
        final List<Integer> _tmpIntensities;
        _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
        final int _tmpActiveTime;
        _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
        final int _tmpStepGoal;
        _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
        final int _tmpCaloriesGoal;
        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
        final int _tmpActiveTimeGoal;
        _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
        _item = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
        _item.setPinType(_cursor.getInt(_cursorIndexOfPinType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData versions, the query is released as soon as the list is built.
      _statement.release();
    }
  }

  @Override
  public ActivitySummary.TotalValuesOfWeek getTotalValuesOfWeek(int startDay, int startMonth,
      int startYear, int endDay, int endMonth, int endYear) {
    // An aggregate without GROUP BY always returns exactly one row; when no day falls in the
    // range, that row holds NULL sums.
    final String _sql = "SELECT SUM(steps) as totalStepsOfWeek,  SUM(calories) as totalCaloriesOfWeek,  SUM(activeTime) as totalActiveTimeOfWeek FROM sampleday\n"
            + "        WHERE (year > ? OR (year = ? AND month > ?) OR (year = ? AND month = ? AND day >= ?))\n"
            + "        AND (year < ? OR (year = ? AND month < ?) OR (year = ? AND month = ? AND day <= ?))\n"
            + "        ";
    // Twelve slots bound in the same start-then-end pattern as the range queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startYear);
    _argIndex = 5;
    _statement.bindLong(_argIndex, startMonth);
    _argIndex = 6;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 7;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 8;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 9;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 10;
    _statement.bindLong(_argIndex, endYear);
    _argIndex = 11;
    _statement.bindLong(_argIndex, endMonth);
    _argIndex = 12;
    _statement.bindLong(_argIndex, endDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTotalStepsOfWeek = CursorUtils.getColumnIndexOrThrow(_cursor, "totalStepsOfWeek");
      final int _cursorIndexOfTotalCaloriesOfWeek = CursorUtils.getColumnIndexOrThrow(_cursor, "totalCaloriesOfWeek");
      final int _cursorIndexOfTotalActiveTimeOfWeek = CursorUtils.getColumnIndexOrThrow(_cursor, "totalActiveTimeOfWeek");
      final ActivitySummary.TotalValuesOfWeek _result;
      // moveToFirst succeeds whenever SQLite returns its single aggregate row, whether or not any
      // day fell in the range.
      if(_cursor.moveToFirst()) {
        final double _tmpTotalStepsOfWeek;
        // Steps and calories sums are read as doubles because those columns are stored as doubles.
        _tmpTotalStepsOfWeek = _cursor.getDouble(_cursorIndexOfTotalStepsOfWeek);
        final double _tmpTotalCaloriesOfWeek;
        _tmpTotalCaloriesOfWeek = _cursor.getDouble(_cursorIndexOfTotalCaloriesOfWeek);
        final int _tmpTotalActiveTimeOfWeek;
        // The active-time sum is read as an int, matching the int field of the result object.
        _tmpTotalActiveTimeOfWeek = _cursor.getInt(_cursorIndexOfTotalActiveTimeOfWeek);
        // The three sums go into the week-totals object in steps, calories, active time order.
        _result = new ActivitySummary.TotalValuesOfWeek(_tmpTotalStepsOfWeek,_tmpTotalCaloriesOfWeek,_tmpTotalActiveTimeOfWeek);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActivitySummary getNearestSampleDayFromDate(int year, int month, int day) {
    // The WHERE keeps rows not after the date, and descending order with LIMIT 1 picks the newest
    // of them. For a query date (Y, 3, 10) with rows (Y, 3, 8) and (Y, 3, 12), only (Y, 3, 8)
    // passes the filter and is returned; with only (Y, 3, 12) present the result is null.
    final String _sql = "SELECT * FROM sampleday\n"
            + "        WHERE year < ? OR (year = ? AND month < ?) OR (year = ? AND month = ? AND day <= ?) ORDER BY year DESC, month DESC, day DESC LIMIT 1";
    // Six slots, bound year, year, month, year, month, day to match the three OR branches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
    _statement.bindLong(_argIndex, month);
    _argIndex = 4;
    _statement.bindLong(_argIndex, year);
    _argIndex = 5;
    _statement.bindLong(_argIndex, month);
    _argIndex = 6;
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
      final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
      final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
      final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
      final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
      final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
      final ActivitySummary _result;
      // No row on or before the date gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpTimezoneName;
        _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
        final Integer _tmpDstOffset;
        if (_cursor.isNull(_cursorIndexOfDstOffset)) {
          _tmpDstOffset = null;
        } else {
          _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
        }
        final double _tmpSteps;
        _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
        final double _tmpCalories;
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIntensities);
        final List<Integer> _tmpIntensities;
        _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
        final int _tmpActiveTime;
        _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
        final int _tmpStepGoal;
        _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
        final int _tmpCaloriesGoal;
        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
        final int _tmpActiveTimeGoal;
        _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
        // Row mapping is the same as the other sampleday reads: constructor values first, then
        // timestamps and pinType.
        _result = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
        _result.setPinType(_cursor.getInt(_cursorIndexOfPinType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActivitySummary getLastSummary() {
    // Ascending order with LIMIT 1 selects the earliest date stored; no arguments are bound, so
    // the pooled query has zero slots.
    final String _sql = "SELECT * FROM sampleday ORDER BY year ASC, month ASC, day ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final int _cursorIndexOfYear = CursorUtils.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtils.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimezoneName = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneName");
      final int _cursorIndexOfDstOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "dstOffset");
      final int _cursorIndexOfSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIntensities = CursorUtils.getColumnIndexOrThrow(_cursor, "intensities");
      final int _cursorIndexOfActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTime");
      final int _cursorIndexOfStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "stepGoal");
      final int _cursorIndexOfCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesGoal");
      final int _cursorIndexOfActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeGoal");
      final ActivitySummary _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final String _tmpTimezoneName;
        _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
        final Integer _tmpDstOffset;
        if (_cursor.isNull(_cursorIndexOfDstOffset)) {
          _tmpDstOffset = null;
        } else {
          _tmpDstOffset = _cursor.getInt(_cursorIndexOfDstOffset);
        }
        final double _tmpSteps;
        _tmpSteps = _cursor.getDouble(_cursorIndexOfSteps);
        final double _tmpCalories;
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIntensities);
        final List<Integer> _tmpIntensities;
        _tmpIntensities = __integerArrayConverter.fromJsonString(_tmp);
        final int _tmpActiveTime;
        _tmpActiveTime = _cursor.getInt(_cursorIndexOfActiveTime);
        final int _tmpStepGoal;
        _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
        final int _tmpCaloriesGoal;
        _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
        final int _tmpActiveTimeGoal;
        _tmpActiveTimeGoal = _cursor.getInt(_cursorIndexOfActiveTimeGoal);
        // Same mapping as the other sampleday reads.
        _result = new ActivitySummary(_tmpYear,_tmpMonth,_tmpDay,_tmpTimezoneName,_tmpDstOffset,_tmpSteps,_tmpCalories,_tmpDistance,_tmpIntensities,_tmpActiveTime,_tmpStepGoal,_tmpCaloriesGoal,_tmpActiveTimeGoal);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeConverter.toDateTime(_tmpCreatedAt));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeConverter.toDateTime(_tmpUpdatedAt));
        _result.setPinType(_cursor.getInt(_cursorIndexOfPinType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActivitySettings getActivitySetting() {
    // There is no ORDER BY, so if more than one settings row exists, which one comes back is left
    // to SQLite.
    final String _sql = "SELECT * FROM activitySettings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentStepGoal");
      final int _cursorIndexOfCurrentCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentCaloriesGoal");
      final int _cursorIndexOfCurrentActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentActiveTimeGoal");
      final ActivitySettings _result;
      // Only one row is read; an empty table gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpCurrentStepGoal;
        _tmpCurrentStepGoal = _cursor.getInt(_cursorIndexOfCurrentStepGoal);
        final int _tmpCurrentCaloriesGoal;
        _tmpCurrentCaloriesGoal = _cursor.getInt(_cursorIndexOfCurrentCaloriesGoal);
        final int _tmpCurrentActiveTimeGoal;
        _tmpCurrentActiveTimeGoal = _cursor.getInt(_cursorIndexOfCurrentActiveTimeGoal);
        // The constructor takes the three goals only; the id is read from its column and set
        // afterwards.
        _result = new ActivitySettings(_tmpCurrentStepGoal,_tmpCurrentCaloriesGoal,_tmpCurrentActiveTimeGoal);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActivityStatistic getActivityStatistic() {
    // LIMIT 1 without ordering: with more than one statistic row, the row chosen is up to SQLite.
    final String _sql = "SELECT * FROM activity_statistic LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtils.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfActiveTimeBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeBestDay");
      final int _cursorIndexOfActiveTimeBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeBestStreak");
      final int _cursorIndexOfCaloriesBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesBestDay");
      final int _cursorIndexOfCaloriesBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesBestStreak");
      final int _cursorIndexOfStepsBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "stepsBestDay");
      final int _cursorIndexOfStepsBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "stepsBestStreak");
      final int _cursorIndexOfTotalActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "totalActiveTime");
      final int _cursorIndexOfTotalCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "totalCalories");
      final int _cursorIndexOfTotalDays = CursorUtils.getColumnIndexOrThrow(_cursor, "totalDays");
      final int _cursorIndexOfTotalDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "totalSteps");
      final int _cursorIndexOfTotalIntensityDistInStep = CursorUtils.getColumnIndexOrThrow(_cursor, "totalIntensityDistInStep");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final ActivityStatistic _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // id and uid are read as strings, matching how the upsert stores them.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final ActivityStatistic.ActivityDailyBest _tmpActiveTimeBestDay;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActiveTimeBestDay);
        // Each best-day or best-streak string is turned back into its object with the converter
        // method paired with the one used on write.
        _tmpActiveTimeBestDay = __activityStatisticConverter.toActivityDailyBest(_tmp);
        final ActivityStatistic.ActivityDailyBest _tmpActiveTimeBestStreak;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfActiveTimeBestStreak);
        _tmpActiveTimeBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_1);
        final ActivityStatistic.CaloriesBestDay _tmpCaloriesBestDay;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCaloriesBestDay);
        // caloriesBestDay alone uses toCaloriesBestDay, mirroring fromCaloriesBestDay on the
        // insert side.
        _tmpCaloriesBestDay = __activityStatisticConverter.toCaloriesBestDay(_tmp_2);
        final ActivityStatistic.ActivityDailyBest _tmpCaloriesBestStreak;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCaloriesBestStreak);
        _tmpCaloriesBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_3);
        final ActivityStatistic.ActivityDailyBest _tmpStepsBestDay;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStepsBestDay);
        _tmpStepsBestDay = __activityStatisticConverter.toActivityDailyBest(_tmp_4);
        final ActivityStatistic.ActivityDailyBest _tmpStepsBestStreak;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStepsBestStreak);
        _tmpStepsBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_5);
        final int _tmpTotalActiveTime;
        // The totals are read with the getter matching each field's type: int for active time,
        // days and steps, double for calories and distance.
        _tmpTotalActiveTime = _cursor.getInt(_cursorIndexOfTotalActiveTime);
        final double _tmpTotalCalories;
        _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
        final int _tmpTotalDays;
        _tmpTotalDays = _cursor.getInt(_cursorIndexOfTotalDays);
        final double _tmpTotalDistance;
        _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
        final int _tmpTotalSteps;
        _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
        final List<Integer> _tmpTotalIntensityDistInStep;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTotalIntensityDistInStep);
        // The intensity distribution text is parsed back into an integer list.
        _tmpTotalIntensityDistInStep = __integerArrayConverter.fromJsonString(_tmp_6);
        final DateTime _tmpCreatedAt;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
        // Stored millis are turned back into DateTime for createdAt and updatedAt.
        _tmpCreatedAt = __dateTimeConverter.toDateTime(_tmp_7);
        final DateTime _tmpUpdatedAt;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __dateTimeConverter.toDateTime(_tmp_8);
        // Unlike ActivitySummary, all sixteen stored values, timestamps included, are passed
        // through the constructor.
        _result = new ActivityStatistic(_tmpId,_tmpUid,_tmpActiveTimeBestDay,_tmpActiveTimeBestStreak,_tmpCaloriesBestDay,_tmpCaloriesBestStreak,_tmpStepsBestDay,_tmpStepsBestStreak,_tmpTotalActiveTime,_tmpTotalCalories,_tmpTotalDays,_tmpTotalDistance,_tmpTotalSteps,_tmpTotalIntensityDistInStep,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ActivityStatistic> getActivityStatisticLiveData() {
    final String _sql = "SELECT * FROM activity_statistic LIMIT 1";
    // Bound once with no arguments and kept for every recomputation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching activity_statistic means an upsert through upsertActivityStatistic reruns the
    // Callable and emits the new row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_statistic"}, false, new Callable<ActivityStatistic>() {
      @Override
      public ActivityStatistic call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtils.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfActiveTimeBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeBestDay");
          final int _cursorIndexOfActiveTimeBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "activeTimeBestStreak");
          final int _cursorIndexOfCaloriesBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesBestDay");
          final int _cursorIndexOfCaloriesBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "caloriesBestStreak");
          final int _cursorIndexOfStepsBestDay = CursorUtils.getColumnIndexOrThrow(_cursor, "stepsBestDay");
          final int _cursorIndexOfStepsBestStreak = CursorUtils.getColumnIndexOrThrow(_cursor, "stepsBestStreak");
          final int _cursorIndexOfTotalActiveTime = CursorUtils.getColumnIndexOrThrow(_cursor, "totalActiveTime");
          final int _cursorIndexOfTotalCalories = CursorUtils.getColumnIndexOrThrow(_cursor, "totalCalories");
          final int _cursorIndexOfTotalDays = CursorUtils.getColumnIndexOrThrow(_cursor, "totalDays");
          final int _cursorIndexOfTotalDistance = CursorUtils.getColumnIndexOrThrow(_cursor, "totalDistance");
          final int _cursorIndexOfTotalSteps = CursorUtils.getColumnIndexOrThrow(_cursor, "totalSteps");
          final int _cursorIndexOfTotalIntensityDistInStep = CursorUtils.getColumnIndexOrThrow(_cursor, "totalIntensityDistInStep");
          final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ActivityStatistic _result;
          // An empty table gives null to observers.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final ActivityStatistic.ActivityDailyBest _tmpActiveTimeBestDay;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveTimeBestDay);
            _tmpActiveTimeBestDay = __activityStatisticConverter.toActivityDailyBest(_tmp);
            final ActivityStatistic.ActivityDailyBest _tmpActiveTimeBestStreak;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfActiveTimeBestStreak);
            _tmpActiveTimeBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_1);
            final ActivityStatistic.CaloriesBestDay _tmpCaloriesBestDay;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCaloriesBestDay);
            _tmpCaloriesBestDay = __activityStatisticConverter.toCaloriesBestDay(_tmp_2);
            final ActivityStatistic.ActivityDailyBest _tmpCaloriesBestStreak;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCaloriesBestStreak);
            _tmpCaloriesBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_3);
            final ActivityStatistic.ActivityDailyBest _tmpStepsBestDay;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStepsBestDay);
            _tmpStepsBestDay = __activityStatisticConverter.toActivityDailyBest(_tmp_4);
            final ActivityStatistic.ActivityDailyBest _tmpStepsBestStreak;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStepsBestStreak);
            _tmpStepsBestStreak = __activityStatisticConverter.toActivityDailyBest(_tmp_5);
            final int _tmpTotalActiveTime;
            _tmpTotalActiveTime = _cursor.getInt(_cursorIndexOfTotalActiveTime);
            final double _tmpTotalCalories;
            _tmpTotalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories);
            final int _tmpTotalDays;
            _tmpTotalDays = _cursor.getInt(_cursorIndexOfTotalDays);
            final double _tmpTotalDistance;
            _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            final int _tmpTotalSteps;
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
            final List<Integer> _tmpTotalIntensityDistInStep;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTotalIntensityDistInStep);
            _tmpTotalIntensityDistInStep = __integerArrayConverter.fromJsonString(_tmp_6);
            final DateTime _tmpCreatedAt;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverter.toDateTime(_tmp_7);
            final DateTime _tmpUpdatedAt;
            final long _tmp_8;
            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverter.toDateTime(_tmp_8);
            // Same sixteen-value mapping as the blocking statistic read.
            _result = new ActivityStatistic(_tmpId,_tmpUid,_tmpActiveTimeBestDay,_tmpActiveTimeBestStreak,_tmpCaloriesBestDay,_tmpCaloriesBestStreak,_tmpStepsBestDay,_tmpStepsBestStreak,_tmpTotalActiveTime,_tmpTotalCalories,_tmpTotalDays,_tmpTotalDistance,_tmpTotalSteps,_tmpTotalIntensityDistInStep,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement is kept for the next recomputation.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this Callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ActivitySettings> getActivitySettingLiveData() {
    final String _sql = "SELECT * FROM activitySettings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching activitySettings means both insertActivitySettings and updateActivitySettings cause
    // observers to receive the fresh row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activitySettings"}, false, new Callable<ActivitySettings>() {
      @Override
      public ActivitySettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentStepGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentStepGoal");
          final int _cursorIndexOfCurrentCaloriesGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentCaloriesGoal");
          final int _cursorIndexOfCurrentActiveTimeGoal = CursorUtils.getColumnIndexOrThrow(_cursor, "currentActiveTimeGoal");
          final ActivitySettings _result;
          // An empty table gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpCurrentStepGoal;
            _tmpCurrentStepGoal = _cursor.getInt(_cursorIndexOfCurrentStepGoal);
            final int _tmpCurrentCaloriesGoal;
            _tmpCurrentCaloriesGoal = _cursor.getInt(_cursorIndexOfCurrentCaloriesGoal);
            final int _tmpCurrentActiveTimeGoal;
            _tmpCurrentActiveTimeGoal = _cursor.getInt(_cursorIndexOfCurrentActiveTimeGoal);
            _result = new ActivitySettings(_tmpCurrentStepGoal,_tmpCurrentCaloriesGoal,_tmpCurrentActiveTimeGoal);
            // As in the blocking read, the id is set after construction.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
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
        // Released on finalization because each recomputation reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public void updateActivitySettings(int recommendedStepsGoal, int recommendedCaloriesGoal,
      int recommendedActiveTimeGoal) {
    __db.assertNotSuspendingTransaction();
    // Acquire the shared update statement and bind it before the transaction opens; release
    // happens in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivitySettings.acquire();
    int _argIndex = 1;
    // Binding order steps, calories, active time matches currentStepGoal, currentCaloriesGoal,
    // currentActiveTimeGoal in the SET clause.
    _stmt.bindLong(_argIndex, recommendedStepsGoal);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recommendedCaloriesGoal);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, recommendedActiveTimeGoal);
    __db.beginTransaction();
    try {
      // The affected-row count is not used; when no settings row exists the update changes nothing
      // and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released even if the update throws, so the next call can acquire it
      // again.
      __preparedStmtOfUpdateActivitySettings.release(_stmt);
    }
  }

  @Override
  public void upsertActivityRecommendedGoals(ActivityRecommendedGoals recommendedGoals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the INSERT OR REPLACE adapter, so a row with an existing id is replaced
      // rather than duplicated.
      __insertionAdapterOfActivityRecommendedGoals.insert(recommendedGoals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
