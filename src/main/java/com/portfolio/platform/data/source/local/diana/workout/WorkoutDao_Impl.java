/*
 * Stores and reads workout sessions in the workout_session table of a Room database, mapping each
 * WorkoutSession to eighteen columns and back. Writes go through two insertion adapters and a
 * shared delete statement, each run in its own transaction: single inserts ignore conflicts, list
 * upserts replace rows. Reads format their date arguments with the same converter used on insert,
 * then rebuild every cursor row through the shared converters. Two reads return LiveData that
 * reruns the bound query whenever the table changes; the others return a one-time list.
 */
package com.portfolio.platform.data.source.local.diana.workout;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import com.solrerio.DateShortStringConverter;
import com.solrerio.DateTimeISOStringConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrerio.WorkoutTypeConverter;
import com.portfolio.platform.data.model.diana.workout.WorkoutCalorie;
import com.portfolio.platform.data.model.diana.workout.WorkoutDistance;
import com.portfolio.platform.data.model.diana.workout.WorkoutHeartRate;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.data.model.diana.workout.WorkoutStep;
import com.portfolio.platform.enums.WorkoutSourceType;
import com.portfolio.platform.enums.WorkoutType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Per-call state lives in local RoomSQLiteQuery objects and cursors; the converters, adapters and
 * delete statement set up in the constructor are shared by every call on this instance.
 */
public final class WorkoutDao_Impl implements WorkoutDao {
  /**
   * Turns java.util.Date into the text stored in the date column and back; the same instance
   * formats query arguments, so date = ? matches only when formatDate gives the argument exactly
   * the text it gave the stored row. Because dates are bound as strings and compared with >= and
   * <=, range queries are correct only if these strings sort in the same order as the dates they
   * stand for.
   */
  public final DateShortStringConverter __dateShortStringConverter = new DateShortStringConverter();

  /**
   * Formats and parses the DateTime values of startTime and endTime; every ORDER BY startTime in
   * this class sorts these stored strings, so the order of results follows the text produced here.
   */
  public final DateTimeISOStringConverter __dateTimeISOStringConverter = new DateTimeISOStringConverter();

  /**
   * Converts speed, location, states, step, calorie, distance, heartRate, sourceType and
   * workoutType to a string for their columns and back again. Each toString method used in bind
   * pairs with a stringTo method used when reading rows, so the two directions have to be changed
   * together.
   */
  public final WorkoutTypeConverter __workoutTypeConverter = new WorkoutTypeConverter();

  /**
   * Database that every method runs against: it supplies transactions, the check against
   * suspending transactions, and the invalidation tracker behind the LiveData queries.
   */
  public final RoomDatabase __db;

  // Inserts that keep an existing row with the same key
  public final EntityInsertionAdapter __insertionAdapterOfWorkoutSession;

  // Inserts that replace an existing row with the same key
  public final EntityInsertionAdapter __insertionAdapterOfWorkoutSession_1;

  /**
   * Compiled delete statement; acquire hands one out and release returns it, so every use must
   * pair the two, as deleteAllWorkoutSession does in its finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkoutSession;

  /**
   * Builds the two insertion adapters and the delete statement over the given database; no SQL
   * runs here, statements are compiled only when an adapter or the delete statement is first used.
   */
  public WorkoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkoutSession = new EntityInsertionAdapter<WorkoutSession>(__db) {
      @Override
      public String createQuery() {
        // The eighteen placeholders follow this column list one to one, so placeholder 1 is speed
        // and 18 is updatedAt; bind below must use exactly these positions, and adding a column
        // means changing the list, the placeholder count and bind together.
        return "INSERT OR IGNORE INTO `workout_session`(`speed`,`location`,`states`,`id`,`date`,`startTime`,`endTime`,`deviceSerialNumber`,`step`,`calorie`,`distance`,`heartRate`,`sourceType`,`workoutType`,`timezoneOffset`,`duration`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutSession value) {
        final String _tmp;
        // The converted string is checked rather than the raw property, so a speed object that the
        // converter maps to null is still stored as NULL.
        _tmp = __workoutTypeConverter.speedToString(value.getSpeed());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __workoutTypeConverter.locationToString(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __workoutTypeConverter.statesToString(value.getStates());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // The id is stored as given with no converter; a null id binds NULL here instead of
        // failing in this method.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final String _tmp_3;
        // Same Date-to-text formatting that the read methods apply to their arguments, which is
        // what lets date = ? and date >= ? match stored rows.
        _tmp_3 = __dateShortStringConverter.formatDate(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        // Start and end times use the DateTime formatter; the stored startTime text is what every
        // read in this class orders by.
        _tmp_4 = __dateTimeISOStringConverter.formatDateTime(value.getStartTime());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeISOStringConverter.formatDateTime(value.getEndTime());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        // The serial number text is stored unchanged and read back with getString, with no
        // converter in between.
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceSerialNumber());
        }
        final String _tmp_6;
        _tmp_6 = __workoutTypeConverter.stepToString(value.getStep());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __workoutTypeConverter.calorieToString(value.getCalorie());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __workoutTypeConverter.distanceToString(value.getDistance());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __workoutTypeConverter.heartRateToString(value.getHeartRate());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10;
        // The two enums are written as strings and decoded by stringToSourceType and
        // stringToWorkoutType on read.
        _tmp_10 = __workoutTypeConverter.sourceTypeToString(value.getSourceType());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __workoutTypeConverter.workoutTypeToString(value.getWorkoutType());
        if (_tmp_11 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_11);
        }
        // The property is the offset in seconds, but the column is timezoneOffset; reads look it
        // up by that column name.
        stmt.bindLong(15, value.getTimezoneOffsetInSecond());
        stmt.bindLong(16, value.getDuration());
        // createdAt is the value getWorkoutSessionsInDateAfterDesc compares with its timeStart
        // argument.
        stmt.bindLong(17, value.getCreatedAt());
        stmt.bindLong(18, value.getUpdatedAt());
      }
    };
    // Same column list and bind body as the ignore adapter, differing only in the conflict clause;
    // the two bind methods must stay identical or the two insert paths would store different data.
    this.__insertionAdapterOfWorkoutSession_1 = new EntityInsertionAdapter<WorkoutSession>(__db) {
      @Override
      public String createQuery() {
        // On a conflict SQLite deletes the existing row and inserts this one, so every column,
        // createdAt included, takes the new session's value.
        return "INSERT OR REPLACE INTO `workout_session`(`speed`,`location`,`states`,`id`,`date`,`startTime`,`endTime`,`deviceSerialNumber`,`step`,`calorie`,`distance`,`heartRate`,`sourceType`,`workoutType`,`timezoneOffset`,`duration`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutSession value) {
        final String _tmp;
        _tmp = __workoutTypeConverter.speedToString(value.getSpeed());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __workoutTypeConverter.locationToString(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __workoutTypeConverter.statesToString(value.getStates());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final String _tmp_3;
        _tmp_3 = __dateShortStringConverter.formatDate(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeISOStringConverter.formatDateTime(value.getStartTime());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeISOStringConverter.formatDateTime(value.getEndTime());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceSerialNumber());
        }
        final String _tmp_6;
        _tmp_6 = __workoutTypeConverter.stepToString(value.getStep());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __workoutTypeConverter.calorieToString(value.getCalorie());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __workoutTypeConverter.distanceToString(value.getDistance());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __workoutTypeConverter.heartRateToString(value.getHeartRate());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __workoutTypeConverter.sourceTypeToString(value.getSourceType());
        if (_tmp_10 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __workoutTypeConverter.workoutTypeToString(value.getWorkoutType());
        if (_tmp_11 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_11);
        }
        // Numeric columns are bound exactly as in the ignore adapter and are never NULL.
        stmt.bindLong(15, value.getTimezoneOffsetInSecond());
        stmt.bindLong(16, value.getDuration());
        stmt.bindLong(17, value.getCreatedAt());
        stmt.bindLong(18, value.getUpdatedAt());
      }
    };
    // DELETE with no WHERE clause, so it removes every workout_session row regardless of date,
    // device or type.
    this.__preparedStmtOfDeleteAllWorkoutSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workout_session";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllWorkoutSession() {
    // Room rejects blocking calls made inside a suspending transaction; checking before acquire
    // means a rejected call never takes the shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkoutSession.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction in the finally block, so the statement goes back for
      // reuse whether the delete committed or rolled back.
      __preparedStmtOfDeleteAllWorkoutSession.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WorkoutSession>> getWorkoutSessions(Date startDate, Date endDate) {
    final String _sql = "SELECT * FROM workout_session WHERE date >= ? AND date <= ? ORDER BY startTime ASC";
    // Query with two argument slots; it is released only through finalize below, not after each
    // run, because every refresh of the LiveData reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // Formatted with the same converter used on insert, so a stored row matches when its text
    // falls between the two argument strings.
    _tmp = __dateShortStringConverter.formatDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __dateShortStringConverter.formatDate(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The table list tells the tracker which writes invalidate this LiveData; false means each run
    // of call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workout_session"}, false, new Callable<List<WorkoutSession>>() {
      @Override
      public List<WorkoutSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name because SELECT * returns them in table order, which need not
          // match the insert column list; a missing column throws IllegalArgumentException before
          // any row is read.
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
          // The timezone offset property is read from the column named timezoneOffset, mirroring
          // the write side.
          final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the row count so the list is not regrown in the loop; zero rows give an empty
          // list, never null.
          final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutSession _item;
            final String _tmpId;
            // getString returns null for a NULL column, so a NULL text column reaches its
            // converter as null and the converter decides what the session field holds.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateShortStringConverter.parseDate(_tmp);
            final DateTime _tmpStartTime;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
            // Parsed with the same formatter that wrote startTime and endTime in bind.
            _tmpStartTime = __dateTimeISOStringConverter.parseDateTime(_tmp_1);
            final DateTime _tmpEndTime;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
            _tmpEndTime = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final WorkoutStep _tmpStep;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStep);
            _tmpStep = __workoutTypeConverter.stringToStep(_tmp_3);
            final WorkoutCalorie _tmpCalorie;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCalorie);
            _tmpCalorie = __workoutTypeConverter.stringToCalorie(_tmp_4);
            final WorkoutDistance _tmpDistance;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
            _tmpDistance = __workoutTypeConverter.stringToDistance(_tmp_5);
            final WorkoutHeartRate _tmpHeartRate;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHeartRate);
            _tmpHeartRate = __workoutTypeConverter.stringToHeartRate(_tmp_6);
            final WorkoutSourceType _tmpSourceType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSourceType);
            _tmpSourceType = __workoutTypeConverter.stringToSourceType(_tmp_7);
            final WorkoutType _tmpWorkoutType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWorkoutType);
            _tmpWorkoutType = __workoutTypeConverter.stringToWorkoutType(_tmp_8);
            final int _tmpTimezoneOffsetInSecond;
            // The offset and duration are read as int to match the constructor, while createdAt
            // and updatedAt stay long; getInt and getLong give 0 for a NULL column.
            _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The constructor takes the fifteen values above; speed, location and states are not
            // among them and are filled in with setters just after.
            _item = new WorkoutSession(_tmpId,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpDeviceSerialNumber,_tmpStep,_tmpCalorie,_tmpDistance,_tmpHeartRate,_tmpSourceType,_tmpWorkoutType,_tmpTimezoneOffsetInSecond,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt);
            final String _tmpSpeed;
            _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            // Set after construction, so whatever the constructor gave these three fields is
            // replaced by the stored values.
            _item.setSpeed(__workoutTypeConverter.stringToSpeed(_tmpSpeed));
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(__workoutTypeConverter.stringToLocation(_tmpLocation));
            final String _tmpStates;
            _tmpStates = _cursor.getString(_cursorIndexOfStates);
            _item.setStates(__workoutTypeConverter.stringToStates(_tmpStates));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the bound query stays alive for the next refresh.
          _cursor.close();
        }
      }

      // The query stays bound for the life of the LiveData and is released with it
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkoutSession>> getWorkoutSessionsDesc(Date startDate, Date endDate) {
    final String _sql = "SELECT * FROM workout_session WHERE date >= ? AND date <= ? ORDER BY startTime DESC";
    // As in the ascending read, this query is released only in finalize, since each refresh reruns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dateShortStringConverter.formatDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __dateShortStringConverter.formatDate(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Each call builds its own LiveData and query, so two calls with the same dates produce two
    // independent refresh cycles on the same table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workout_session"}, false, new Callable<List<WorkoutSession>>() {
      @Override
      public List<WorkoutSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
          final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutSession _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateShortStringConverter.parseDate(_tmp);
            final DateTime _tmpStartTime;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
            _tmpStartTime = __dateTimeISOStringConverter.parseDateTime(_tmp_1);
            final DateTime _tmpEndTime;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
            _tmpEndTime = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final WorkoutStep _tmpStep;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStep);
            _tmpStep = __workoutTypeConverter.stringToStep(_tmp_3);
            final WorkoutCalorie _tmpCalorie;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCalorie);
            _tmpCalorie = __workoutTypeConverter.stringToCalorie(_tmp_4);
            final WorkoutDistance _tmpDistance;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
            _tmpDistance = __workoutTypeConverter.stringToDistance(_tmp_5);
            final WorkoutHeartRate _tmpHeartRate;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHeartRate);
            _tmpHeartRate = __workoutTypeConverter.stringToHeartRate(_tmp_6);
            final WorkoutSourceType _tmpSourceType;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSourceType);
            _tmpSourceType = __workoutTypeConverter.stringToSourceType(_tmp_7);
            final WorkoutType _tmpWorkoutType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfWorkoutType);
            _tmpWorkoutType = __workoutTypeConverter.stringToWorkoutType(_tmp_8);
            final int _tmpTimezoneOffsetInSecond;
            _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new WorkoutSession(_tmpId,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpDeviceSerialNumber,_tmpStep,_tmpCalorie,_tmpDistance,_tmpHeartRate,_tmpSourceType,_tmpWorkoutType,_tmpTimezoneOffsetInSecond,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt);
            final String _tmpSpeed;
            _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            _item.setSpeed(__workoutTypeConverter.stringToSpeed(_tmpSpeed));
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(__workoutTypeConverter.stringToLocation(_tmpLocation));
            final String _tmpStates;
            _tmpStates = _cursor.getString(_cursorIndexOfStates);
            _item.setStates(__workoutTypeConverter.stringToStates(_tmpStates));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound for the life of the LiveData and is released with it
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkoutSession> getWorkoutSessionsInDate(Date date) {
    final String _sql = "SELECT * FROM workout_session WHERE date = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // An exact text match: a row is found only if formatDate turned its date and this argument
    // into the identical string.
    _tmp = __dateShortStringConverter.formatDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Checked before the query runs, so a call from inside a suspending transaction fails before
    // any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Zero matching rows give an empty list, never null.
      final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkoutSession _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
        final DateTime _tmpStartTime;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        _tmpStartTime = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
        final DateTime _tmpEndTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        _tmpEndTime = __dateTimeISOStringConverter.parseDateTime(_tmp_3);
        final String _tmpDeviceSerialNumber;
        _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
        final WorkoutStep _tmpStep;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStep);
        _tmpStep = __workoutTypeConverter.stringToStep(_tmp_4);
        final WorkoutCalorie _tmpCalorie;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCalorie);
        _tmpCalorie = __workoutTypeConverter.stringToCalorie(_tmp_5);
        final WorkoutDistance _tmpDistance;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDistance);
        _tmpDistance = __workoutTypeConverter.stringToDistance(_tmp_6);
        final WorkoutHeartRate _tmpHeartRate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfHeartRate);
        _tmpHeartRate = __workoutTypeConverter.stringToHeartRate(_tmp_7);
        final WorkoutSourceType _tmpSourceType;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSourceType);
        _tmpSourceType = __workoutTypeConverter.stringToSourceType(_tmp_8);
        final WorkoutType _tmpWorkoutType;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfWorkoutType);
        _tmpWorkoutType = __workoutTypeConverter.stringToWorkoutType(_tmp_9);
        final int _tmpTimezoneOffsetInSecond;
        _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new WorkoutSession(_tmpId,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpDeviceSerialNumber,_tmpStep,_tmpCalorie,_tmpDistance,_tmpHeartRate,_tmpSourceType,_tmpWorkoutType,_tmpTimezoneOffsetInSecond,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(__workoutTypeConverter.stringToSpeed(_tmpSpeed));
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(__workoutTypeConverter.stringToLocation(_tmpLocation));
        final String _tmpStates;
        _tmpStates = _cursor.getString(_cursorIndexOfStates);
        _item.setStates(__workoutTypeConverter.stringToStates(_tmpStates));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally, so a converter that throws
      // mid-loop still returns the query to the pool and no partial list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkoutSession> getWorkoutSessionsInDateAfterDesc(Date date, long timeStart,
      int limit) {
    final String _sql = "SELECT * FROM workout_session WHERE date = ? AND createdAt < ? ORDER BY startTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp;
    // The date must match the stored text exactly, as in getWorkoutSessionsInDate.
    _tmp = __dateShortStringConverter.formatDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Compared numerically with createdAt, which bind stores with bindLong from getCreatedAt.
    _statement.bindLong(_argIndex, timeStart);
    _argIndex = 3;
    // SQLite returns no rows for LIMIT 0 and treats a negative limit as no limit at all.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // With a limit of n the list never holds more than n sessions, and it is empty rather than
      // null when nothing matches.
      final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkoutSession _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
        final DateTime _tmpStartTime;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        _tmpStartTime = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
        final DateTime _tmpEndTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        _tmpEndTime = __dateTimeISOStringConverter.parseDateTime(_tmp_3);
        final String _tmpDeviceSerialNumber;
        _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
        final WorkoutStep _tmpStep;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStep);
        _tmpStep = __workoutTypeConverter.stringToStep(_tmp_4);
        final WorkoutCalorie _tmpCalorie;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCalorie);
        _tmpCalorie = __workoutTypeConverter.stringToCalorie(_tmp_5);
        final WorkoutDistance _tmpDistance;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDistance);
        _tmpDistance = __workoutTypeConverter.stringToDistance(_tmp_6);
        final WorkoutHeartRate _tmpHeartRate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfHeartRate);
        _tmpHeartRate = __workoutTypeConverter.stringToHeartRate(_tmp_7);
        final WorkoutSourceType _tmpSourceType;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSourceType);
        _tmpSourceType = __workoutTypeConverter.stringToSourceType(_tmp_8);
        final WorkoutType _tmpWorkoutType;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfWorkoutType);
        _tmpWorkoutType = __workoutTypeConverter.stringToWorkoutType(_tmp_9);
        final int _tmpTimezoneOffsetInSecond;
        _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new WorkoutSession(_tmpId,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpDeviceSerialNumber,_tmpStep,_tmpCalorie,_tmpDistance,_tmpHeartRate,_tmpSourceType,_tmpWorkoutType,_tmpTimezoneOffsetInSecond,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(__workoutTypeConverter.stringToSpeed(_tmpSpeed));
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(__workoutTypeConverter.stringToLocation(_tmpLocation));
        final String _tmpStates;
        _tmpStates = _cursor.getString(_cursorIndexOfStates);
        _item.setStates(__workoutTypeConverter.stringToStates(_tmpStates));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkoutSession> getWorkoutSessionsInDateDesc(Date startDate, int limit) {
    final String _sql = "SELECT * FROM workout_session WHERE date = ? ORDER BY startTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dateShortStringConverter.formatDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The same LIMIT rules apply: 0 returns nothing and a negative value returns every row of the
    // day.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfTimezoneOffsetInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<WorkoutSession> _result = new ArrayList<WorkoutSession>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkoutSession _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        _tmpDate = __dateShortStringConverter.parseDate(_tmp_1);
        final DateTime _tmpStartTime;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        _tmpStartTime = __dateTimeISOStringConverter.parseDateTime(_tmp_2);
        final DateTime _tmpEndTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        _tmpEndTime = __dateTimeISOStringConverter.parseDateTime(_tmp_3);
        final String _tmpDeviceSerialNumber;
        _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
        final WorkoutStep _tmpStep;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStep);
        _tmpStep = __workoutTypeConverter.stringToStep(_tmp_4);
        final WorkoutCalorie _tmpCalorie;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCalorie);
        _tmpCalorie = __workoutTypeConverter.stringToCalorie(_tmp_5);
        final WorkoutDistance _tmpDistance;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDistance);
        _tmpDistance = __workoutTypeConverter.stringToDistance(_tmp_6);
        final WorkoutHeartRate _tmpHeartRate;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfHeartRate);
        _tmpHeartRate = __workoutTypeConverter.stringToHeartRate(_tmp_7);
        final WorkoutSourceType _tmpSourceType;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSourceType);
        _tmpSourceType = __workoutTypeConverter.stringToSourceType(_tmp_8);
        final WorkoutType _tmpWorkoutType;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfWorkoutType);
        _tmpWorkoutType = __workoutTypeConverter.stringToWorkoutType(_tmp_9);
        final int _tmpTimezoneOffsetInSecond;
        _tmpTimezoneOffsetInSecond = _cursor.getInt(_cursorIndexOfTimezoneOffsetInSecond);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new WorkoutSession(_tmpId,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpDeviceSerialNumber,_tmpStep,_tmpCalorie,_tmpDistance,_tmpHeartRate,_tmpSourceType,_tmpWorkoutType,_tmpTimezoneOffsetInSecond,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(__workoutTypeConverter.stringToSpeed(_tmpSpeed));
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(__workoutTypeConverter.stringToLocation(_tmpLocation));
        final String _tmpStates;
        _tmpStates = _cursor.getString(_cursorIndexOfStates);
        _item.setStates(__workoutTypeConverter.stringToStates(_tmpStates));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertWorkoutSession(WorkoutSession workoutSession) {
    __db.assertNotSuspendingTransaction();
    // An insert that throws skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkoutSession.insert(workoutSession);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertListWorkoutSession(List<WorkoutSession> workoutSessionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Walks the list in order, binding and executing the replace statement once for each
      // session.
      __insertionAdapterOfWorkoutSession_1.insert(workoutSessionList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; otherwise every row written
      // in this call is rolled back.
      __db.endTransaction();
    }
  }
}
