/*
 * Runs one prepared Room query against the database owned by a SleepDao_Impl and turns every
 * returned row into an MFSleepSession. Column positions are looked up by name once per call, and
 * then each row is read by position. Nullable integers are kept as null, and JSON, date-string and
 * epoch columns are decoded through converters held by that DAO instance. The cursor is closed
 * before call returns or throws. The prepared statement stays alive for as long as this object
 * does and is released only on finalization, so call can run again with the same statement.
 */
package com.portfolio.platform.data.source.local.sleep;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import com.solrerio.CursorUtils;
import androidx.room.RoomSQLiteQuery;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public class SleepSessionsCallable implements Callable<List<MFSleepSession>> {
    /**
     * Prepared query with its bound arguments; it is read on every call and never released there,
     * so it stays valid until finalize.
     */
    public final RoomSQLiteQuery val$_statement;
    /**
     * Supplies the database handle and the four converters that every row decode depends on.
     */
    public final SleepDao_Impl this$0;

    public SleepSessionsCallable(SleepDao_Impl this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = this$0;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override
    public List<MFSleepSession> call() throws Exception {
        // The false flag tells Room not to copy the result into memory first, so rows are read
        // from the live cursor until it is closed below.
        Cursor _cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false);
        try {
            // Indices are resolved once by column name before the loop, so the per-row reads below
            // use plain positions and do not depend on the query's column order.
            int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
            int _cursorIndexOfDate = CursorUtils.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDay = CursorUtils.getColumnIndexOrThrow(_cursor, "day");
            int _cursorIndexOfDeviceSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
            int _cursorIndexOfSyncTime = CursorUtils.getColumnIndexOrThrow(_cursor, "syncTime");
            int _cursorIndexOfBookmarkTime = CursorUtils.getColumnIndexOrThrow(_cursor, "bookmarkTime");
            int _cursorIndexOfNormalizedSleepQuality = CursorUtils.getColumnIndexOrThrow(_cursor, "normalizedSleepQuality");
            int _cursorIndexOfSource = CursorUtils.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfRealStartTime = CursorUtils.getColumnIndexOrThrow(_cursor, "realStartTime");
            int _cursorIndexOfRealEndTime = CursorUtils.getColumnIndexOrThrow(_cursor, "realEndTime");
            int _cursorIndexOfRealSleepMinutes = CursorUtils.getColumnIndexOrThrow(_cursor, "realSleepMinutes");
            int _cursorIndexOfRealSleepStateDistInMinute = CursorUtils.getColumnIndexOrThrow(_cursor, "realSleepStateDistInMinute");
            int _cursorIndexOfEditedStartTime = CursorUtils.getColumnIndexOrThrow(_cursor, "editedStartTime");
            int _cursorIndexOfEditedEndTime = CursorUtils.getColumnIndexOrThrow(_cursor, "editedEndTime");
            int _cursorIndexOfEditedSleepMinutes = CursorUtils.getColumnIndexOrThrow(_cursor, "editedSleepMinutes");
            int _cursorIndexOfEditedSleepStateDistInMinute = CursorUtils.getColumnIndexOrThrow(_cursor, "editedSleepStateDistInMinute");
            int _cursorIndexOfSleepStates = CursorUtils.getColumnIndexOrThrow(_cursor, "sleepStates");
            int _cursorIndexOfHeartRate = CursorUtils.getColumnIndexOrThrow(_cursor, "heartRate");
            int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfTimezoneOffset = CursorUtils.getColumnIndexOrThrow(_cursor, "timezoneOffset");
            // Sized to the row count up front; an empty result skips the loop and returns an empty
            // list, never null.
            List<MFSleepSession> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpDate;
                Date _tmpDay;
                String _tmpDeviceSerialNumber;
                Integer _tmpSyncTime;
                Integer _tmpBookmarkTime;
                double _tmpNormalizedSleepQuality;
                int _tmpSource;
                int _tmpRealStartTime;
                int _tmpRealEndTime;
                int _tmpRealSleepMinutes;
                SleepDistribution _tmpRealSleepStateDistInMinute;
                Integer _tmpEditedStartTime;
                Integer _tmpEditedEndTime;
                Integer _tmpEditedSleepMinutes;
                SleepDistribution _tmpEditedSleepStateDistInMinute;
                String _tmpSleepStates;
                SleepSessionHeartRate _tmpHeartRate;
                DateTime _tmpCreatedAt;
                DateTime _tmpUpdatedAt;
                int _tmpTimezoneOffset;
                MFSleepSession _item;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                // The day is stored as text and parsed back to a Date by the DAO's short-date
                // converter.
                String _tmpDayString = _cursor.getString(_cursorIndexOfDay);
                _tmpDay = this.this$0.__dateShortStringConverter.parseDate(_tmpDayString);
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
                // Cursor.getInt returns 0 for a NULL column, so each nullable column is checked
                // first to keep a missing value distinct from a real 0. Columns read without this
                // check, such as source or realStartTime, turn NULL into 0.
                if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                    _tmpSyncTime = null;
                } else {
                    _tmpSyncTime = Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncTime));
                }
                if (_cursor.isNull(_cursorIndexOfBookmarkTime)) {
                    _tmpBookmarkTime = null;
                } else {
                    _tmpBookmarkTime = Integer.valueOf(_cursor.getInt(_cursorIndexOfBookmarkTime));
                }
                _tmpNormalizedSleepQuality = _cursor.getDouble(_cursorIndexOfNormalizedSleepQuality);
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _tmpRealStartTime = _cursor.getInt(_cursorIndexOfRealStartTime);
                _tmpRealEndTime = _cursor.getInt(_cursorIndexOfRealEndTime);
                _tmpRealSleepMinutes = _cursor.getInt(_cursorIndexOfRealSleepMinutes);
                // Distribution columns hold JSON text; the real and edited distributions are
                // decoded by the same shared converter.
                String _tmpRealSleepStateDistString = _cursor.getString(_cursorIndexOfRealSleepStateDistInMinute);
                _tmpRealSleepStateDistInMinute = this.this$0.__sleepDistributionConverter.fromJson(_tmpRealSleepStateDistString);
                if (_cursor.isNull(_cursorIndexOfEditedStartTime)) {
                    _tmpEditedStartTime = null;
                } else {
                    _tmpEditedStartTime = Integer.valueOf(_cursor.getInt(_cursorIndexOfEditedStartTime));
                }
                if (_cursor.isNull(_cursorIndexOfEditedEndTime)) {
                    _tmpEditedEndTime = null;
                } else {
                    _tmpEditedEndTime = Integer.valueOf(_cursor.getInt(_cursorIndexOfEditedEndTime));
                }
                if (_cursor.isNull(_cursorIndexOfEditedSleepMinutes)) {
                    _tmpEditedSleepMinutes = null;
                } else {
                    _tmpEditedSleepMinutes = Integer.valueOf(_cursor.getInt(_cursorIndexOfEditedSleepMinutes));
                }
                String _tmpEditedSleepStateDistString = _cursor.getString(_cursorIndexOfEditedSleepStateDistInMinute);
                _tmpEditedSleepStateDistInMinute = this.this$0.__sleepDistributionConverter.fromJson(_tmpEditedSleepStateDistString);
                _tmpSleepStates = _cursor.getString(_cursorIndexOfSleepStates);
                String _tmpHeartRateString = _cursor.getString(_cursorIndexOfHeartRate);
                _tmpHeartRate = this.this$0.__sleepSessionHeartRateConverter.fromJson(_tmpHeartRateString);
                // Timestamps are stored as epoch milliseconds and wrapped into DateTime. getLong
                // yields 0 for NULL, so a missing value reaches the converter as 0.
                long _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = this.this$0.__dateTimeConverter.toDateTime(_tmpCreatedAtMillis);
                long _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = this.this$0.__dateTimeConverter.toDateTime(_tmpUpdatedAtMillis);
                _tmpTimezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
                // pinType is not a constructor argument, so it is set on the built session before
                // the session joins the list.
                _item = new MFSleepSession(_tmpDate, _tmpDay, _tmpDeviceSerialNumber, _tmpSyncTime, _tmpBookmarkTime, _tmpNormalizedSleepQuality, _tmpSource, _tmpRealStartTime, _tmpRealEndTime, _tmpRealSleepMinutes, _tmpRealSleepStateDistInMinute, _tmpEditedStartTime, _tmpEditedEndTime, _tmpEditedSleepMinutes, _tmpEditedSleepStateDistInMinute, _tmpSleepStates, _tmpHeartRate, _tmpCreatedAt, _tmpUpdatedAt, _tmpTimezoneOffset);
                _item.setPinType(_cursor.getInt(_cursorIndexOfPinType));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a converter throws partway through the
            // rows, and in that case no partial list is returned.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's shared query pool only when this callable is
        // garbage-collected, because every call reuses it.
        this.val$_statement.release();
    }
}
