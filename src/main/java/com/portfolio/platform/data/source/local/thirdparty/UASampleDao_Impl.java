/*
 * Stores, removes and reads UASample rows in the uaSample table of a Room database. Each write
 * method asserts it is not inside a suspending transaction, then runs its statement in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * The insert, delete and clear statements are built once in the constructor and reused. The read
 * method acquires a fresh query per call and releases it when done.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.thirdparty.ua.UASample;

import java.util.ArrayList;
import java.util.List;

public final class UASampleDao_Impl implements UASampleDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UASample> __insertionAdapterOfUASample;

  public final EntityDeletionOrUpdateAdapter<UASample> __deletionAdapterOfUASample;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public UASampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUASample = new EntityInsertionAdapter<UASample>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0, and OR REPLACE makes a row that
        // collides with a stored key overwrite it rather than fail.
        return "INSERT OR REPLACE INTO `uaSample`(`id`,`step`,`distance`,`calorie`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UASample value) {
        // Bind positions follow the column list: a sample with id 0, step 120, distance 0.5,
        // calorie 30.2 and time 1000 binds 0, 120, 0.5, 30.2 and 1000 to positions 1 to 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStep());
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getCalorie());
        stmt.bindLong(5, value.getTime());
      }
    };
    this.__deletionAdapterOfUASample = new EntityDeletionOrUpdateAdapter<UASample>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `uaSample` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UASample value) {
        // Only the id is bound, so a delete matches rows by id alone and ignores the sample's
        // other fields.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM uaSample";
        return _query;
      }
    };
  }

  @Override
  public void insertUASample(UASample sample) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfUASample.insert(sample);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListUASample(List<UASample> sampleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element discards the inserts
      // already made for that list.
      __insertionAdapterOfUASample.insert(sampleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteListUASample(List<UASample> sampleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-based delete for each element, and an id with no stored row
      // deletes nothing.
      __deletionAdapterOfUASample.handleMultiple(sampleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<UASample> getAllUASample() {
    final String _sql = "SELECT * FROM uaSample";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized to the row count, and an empty table yields an empty list, not null.
      final List<UASample> _result = new ArrayList<UASample>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UASample _item;
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final double _tmpCalorie;
        _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // The constructor takes no id, so the id is read separately and applied with setId after
        // the object is built.
        _item = new UASample(_tmpStep,_tmpDistance,_tmpCalorie,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
