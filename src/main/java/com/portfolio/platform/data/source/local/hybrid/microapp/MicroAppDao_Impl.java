/*
 * Stores and reads four SQLite tables (microApp, microAppVariant, microAppSetting and
 * declarationFile) through the MicroAppDao interface, all through the one RoomDatabase held in
 * __db. Writes go through insertion adapters that bind entity fields into INSERT OR REPLACE
 * statements, or through reusable DELETE statements, and each write runs in its own transaction.
 * Reads bind their arguments to a pooled RoomSQLiteQuery, walk the returned Cursor and rebuild
 * entities column by column, then close the cursor and release the query in a finally block. Two
 * converter instances turn the categories value and the variant timestamps into stored column
 * values and back, so that writes and reads stay symmetric.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.DateConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.StringArrayConverter;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import com.portfolio.platform.data.model.room.microapp.DeclarationFile;
import com.portfolio.platform.data.model.room.microapp.MicroApp;
import com.portfolio.platform.data.model.room.microapp.MicroAppSetting;
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each public method here is blocking and runs on the caller's thread. Each one calls
 * __db.assertNotSuspendingTransaction before touching the database. This is Room's guard against a
 * blocking call made from a coroutine context inherited from a suspending transaction.
 */
public final class MicroAppDao_Impl implements MicroAppDao {
  /**
   * This database is passed to every insertion adapter and shared statement built in the
   * constructor. It also provides the begin, mark-successful and end transaction calls that every
   * write uses, and the connection that every read queries through DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole microApp rows. The single-item upsert and the list upsert both use this same
   * adapter, so they bind columns identically.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMicroApp;

  /**
   * Converts the MicroApp categories value to the single string kept in the categories column, and
   * back again. The insertion adapter calls toJsonString and every microApp read calls
   * fromJsonString, so changing one side without the other breaks round trips.
   */
  public final StringArrayConverter __stringArrayConverter = new StringArrayConverter();

  /**
   * Writes whole microAppVariant rows for both the single and the list upsert. Its bind step is
   * the only place in this class that uses the date converter on the way in.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMicroAppVariant;

  /**
   * Maps variant createdAt and updatedAt between Date objects and the long values stored in their
   * columns. Settings keep their own timestamps as plain strings and do not pass through this
   * converter.
   */
  public final DateConverter __millisecondDateConverter = new DateConverter();

  /**
   * Writes microAppSetting rows, with pinType stored as an integer column. The pending-settings
   * query later filters on that column.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMicroAppSetting;

  /**
   * Writes declarationFile rows. Three of its values come from public fields and three from
   * getters, which the reads mirror when they rebuild the entity.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDeclarationFile;

  /**
   * Reusable statement that deletes every microApp row. Both clearAllMicroAppGalleryTable and
   * clearAllMicroApp acquire this same instance.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAllMicroAppGalleryTable;

  public final SharedSQLiteStatement __preparedStmtOfClearAllMicroAppSettingTable;

  public final SharedSQLiteStatement __preparedStmtOfClearAllMicroAppVariantTable;

  public final SharedSQLiteStatement __preparedStmtOfClearAllDeclarationFileTable;

  /**
   * Reusable statement with one placeholder. A serial number is bound to it on each call, before
   * it runs inside a transaction.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteMicroAppsBySerial;

  public MicroAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL text for each adapter and shared statement is fixed here once. The per-call methods
    // below only bind values and execute, so column lists and bind positions must be kept in step
    // in this constructor.
    this.__insertionAdapterOfMicroApp = new EntityInsertionAdapter<MicroApp>(__db) {
      // With INSERT OR REPLACE, SQLite deletes any existing row that clashes on a primary or
      // unique key and then inserts the new one, so an upsert overwrites instead of failing. The
      // column order here sets the bind positions used below.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `microApp`(`id`,`name`,`nameKey`,`serialNumber`,`categories`,`description`,`descriptionKey`,`icon`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Bind positions start at 1 and follow the column list above. Each nullable string is routed
      // to bindNull, because Android's bindString rejects a null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, MicroApp value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameKey());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNumber());
        }
        final String _tmp;
        // Categories are reduced to one string by the shared converter. If the converter yields
        // null, the column is stored as SQL NULL.
        _tmp = __stringArrayConverter.toJsonString(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDescriptionKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescriptionKey());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
      }
    };
    this.__insertionAdapterOfMicroAppVariant = new EntityInsertionAdapter<MicroAppVariant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `microAppVariant`(`id`,`appId`,`name`,`description`,`createdAt`,`updatedAt`,`majorNumber`,`minorNumber`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroAppVariant value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Both dates go through the converter and are bound with bindLong, so unlike the string
        // columns they have no null branch here. Reads reverse this with fromTimestamp on the same
        // converter.
        stmt.bindLong(5, __millisecondDateConverter.dateToTimestamp(value.getCreatedAt()));
        stmt.bindLong(6, __millisecondDateConverter.dateToTimestamp(value.getUpdatedAt()));
        // The major and minor numbers are ints, widened to long for binding. getMicroAppVariant
        // and getAllMicroAppVariant later compare majorNumber against an int argument bound the
        // same way.
        stmt.bindLong(7, value.getMajorNumber());
        stmt.bindLong(8, value.getMinorNumber());
        if (value.getSerialNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialNumber());
        }
      }
    };
    this.__insertionAdapterOfMicroAppSetting = new EntityInsertionAdapter<MicroAppSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `microAppSetting`(`id`,`appId`,`setting`,`createdAt`,`updatedAt`,`pinType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroAppSetting value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getSetting() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSetting());
        }
        // Unlike variant dates, setting timestamps are bound as the strings they already are, with
        // no conversion. They are read back with getString.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        // pinType is bound directly as an integer. getPendingMicroAppSettings later selects the
        // rows where this value is not zero.
        stmt.bindLong(6, value.getPinType());
      }
    };
    this.__insertionAdapterOfDeclarationFile = new EntityInsertionAdapter<DeclarationFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `declarationFile`(`appId`,`serialNumber`,`variantName`,`id`,`description`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeclarationFile value) {
        // appId, serialNumber and variantName are read as public fields, while id, description and
        // content come from getters. The reads mirror this: they pass the last three to the
        // constructor and assign the first three afterwards.
        if (value.appId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.appId);
        }
        if (value.serialNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.serialNumber);
        }
        if (value.variantName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.variantName);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
      }
    };
    // Each shared DELETE statement is created here but only runs when a method acquires it.
    // acquire and release let repeated calls reuse one prepared statement instead of preparing new
    // SQL each time.
    this.__preparedStmtOfClearAllMicroAppGalleryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM microApp";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMicroAppSettingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM microAppSetting";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMicroAppVariantTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM microAppVariant";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllDeclarationFileTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM declarationFile";
        return _query;
      }
    };
    // The only shared statement with a placeholder. deleteMicroAppsBySerial binds position 1 on
    // each use.
    this.__preparedStmtOfDeleteMicroAppsBySerial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM microApp WHERE serialNumber = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside a transaction. If insert throws, setTransactionSuccessful
   * is skipped and endTransaction in the finally block rolls the change back.
   */
  @Override
  public void upsertMicroApp(final MicroApp microApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroApp.insert(microApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so a failure on any element undoes the elements
   * already written by this call. For example, if the third of three apps fails, none of the three
   * stay changed. Entries in the list that share a key replace each other in list order, so the
   * last one wins.
   */
  @Override
  public void upsertListMicroApp(final List<MicroApp> listApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroApp.insert(listApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-variant upsert. It goes through the same adapter, and so the same date conversion, as
   * the list form below.
   */
  @Override
  public void upsertMicroAppVariant(final MicroAppVariant microAppVariant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroAppVariant.insert(microAppVariant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all variants in one transaction, with the same all-or-nothing rollback as the other
   * list upserts.
   */
  @Override
  public void upsertMicroAppVariantList(final List<MicroAppVariant> listMicroAppVariant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroAppVariant.insert(listMicroAppVariant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-setting upsert. An existing row with the same key is replaced, which also replaces its
   * pinType.
   */
  @Override
  public void upsertMicroAppSetting(final MicroAppSetting microAppSetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroAppSetting.insert(microAppSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all settings in one transaction. A failure partway through leaves the table as it was
   * before the call.
   */
  @Override
  public void upsertMicroAppSettingList(final List<MicroAppSetting> listMicroAppSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroAppSetting.insert(listMicroAppSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Declaration files are written here only as a list, in one transaction. If any element fails,
   * the rest of the batch is rolled back too.
   */
  @Override
  public void upsertDeclarationFileList(final List<DeclarationFile> listDeclarationFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeclarationFile.insert(listDeclarationFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it last in the
   * finally block, after endTransaction. The pooled statement is therefore returned even when the
   * delete throws.
   */
  @Override
  public void clearAllMicroAppGalleryTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMicroAppGalleryTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and this method discards it.
      // Clearing an already empty table just deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllMicroAppGalleryTable.release(_stmt);
    }
  }

  /**
   * Deletes all setting rows, including those that getPendingMicroAppSettings would report.
   */
  @Override
  public void clearAllMicroAppSettingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMicroAppSettingTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllMicroAppSettingTable.release(_stmt);
    }
  }

  /**
   * Deletes all variant rows. Rows in the other three tables are untouched.
   */
  @Override
  public void clearAllMicroAppVariantTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMicroAppVariantTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllMicroAppVariantTable.release(_stmt);
    }
  }

  /**
   * Deletes every declaration file row, whatever its appId, serialNumber or variantName.
   */
  @Override
  public void clearAllDeclarationFileTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllDeclarationFileTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllDeclarationFileTable.release(_stmt);
    }
  }

  /**
   * Removes only the microApp rows that have this serial number. Variants, settings and
   * declaration files with the same serial stay in place.
   */
  @Override
  public void deleteMicroAppsBySerial(final String serialNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMicroAppsBySerial.acquire();
    int _argIndex = 1;
    // The serial is bound before the transaction starts. A null serial binds NULL, and because
    // serialNumber = NULL is never true in SQL, such a call deletes nothing.
    if (serialNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serialNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMicroAppsBySerial.release(_stmt);
    }
  }

  /**
   * Has the same effect as clearAllMicroAppGalleryTable: it acquires that same shared statement
   * and deletes every microApp row.
   */
  @Override
  public void clearAllMicroApp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMicroAppGalleryTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllMicroAppGalleryTable.release(_stmt);
    }
  }

  /**
   * Returns the first row whose appId matches, or null when none does. With no ORDER BY, SQLite
   * decides which of several rows with the same appId comes first.
   */
  @Override
  public MicroAppSetting getMicroAppSetting(final String appId) {
    final String _sql = "SELECT * FROM microAppSetting WHERE appId= ?";
    // The second argument to acquire is the placeholder count, and it must match the number of
    // question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read. This way SELECT * can
      // return the columns in any order without shifting values into the wrong fields.
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSetting = CursorUtils.getColumnIndexOrThrow(_cursor, "setting");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final MicroAppSetting _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpSetting;
        _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmpPinType;
        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
        _result = new MicroAppSetting(_tmpId,_tmpAppId,_tmpSetting,_tmpCreatedAt,_tmpUpdatedAt,_tmpPinType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released. The returned entity
      // already holds the Strings and ints read from the row, so it stays usable afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a variant by app, serial and major number, without regard to name. If several names
   * share those three values, the first row SQLite returns is used and the others are dropped.
   */
  @Override
  public MicroAppVariant getMicroAppVariant(final String appId, final String serial,
      final int major) {
    final String _sql = "SELECT * FROM microAppVariant WHERE appId = ? AND serialNumber = ? AND majorNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    _argIndex = 2;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    _argIndex = 3;
    // major is an int bound through bindLong. It is compared against majorNumber, which the
    // insertion adapter also stored with bindLong.
    _statement.bindLong(_argIndex, major);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMajorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "majorNumber");
      final int _cursorIndexOfMinorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "minorNumber");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final MicroAppVariant _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        // The long read from createdAt is turned back into a Date by the same converter that
        // produced it on insert. updatedAt below follows the same path.
        _tmpCreatedAt = __millisecondDateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __millisecondDateConverter.fromTimestamp(_tmp_1);
        final int _tmpMajorNumber;
        _tmpMajorNumber = _cursor.getInt(_cursorIndexOfMajorNumber);
        final int _tmpMinorNumber;
        _tmpMinorNumber = _cursor.getInt(_cursorIndexOfMinorNumber);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result = new MicroAppVariant(_tmpId,_tmpAppId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpMajorNumber,_tmpMinorNumber,_tmpSerialNumber);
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
   * Same lookup as the three-argument overload, plus a name match at position 4. With a null name
   * nothing matches, because name = NULL is never true.
   */
  @Override
  public MicroAppVariant getMicroAppVariant(final String appId, final String serial, final int major,
      final String name) {
    final String _sql = "SELECT * FROM microAppVariant WHERE appId = ? AND serialNumber = ? AND majorNumber = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    _argIndex = 2;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, major);
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMajorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "majorNumber");
      final int _cursorIndexOfMinorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "minorNumber");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final MicroAppVariant _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __millisecondDateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __millisecondDateConverter.fromTimestamp(_tmp_1);
        final int _tmpMajorNumber;
        _tmpMajorNumber = _cursor.getInt(_cursorIndexOfMajorNumber);
        final int _tmpMinorNumber;
        _tmpMinorNumber = _cursor.getInt(_cursorIndexOfMinorNumber);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result = new MicroAppVariant(_tmpId,_tmpAppId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpMajorNumber,_tmpMinorNumber,_tmpSerialNumber);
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
   * Collects every variant for one serial and major number. When nothing matches, the result is an
   * empty list, not null.
   */
  @Override
  public List<MicroAppVariant> getAllMicroAppVariant(final String serial, final int major) {
    final String _sql = "SELECT * FROM microAppVariant WHERE serialNumber = ? AND majorNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, major);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMajorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "majorNumber");
      final int _cursorIndexOfMinorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "minorNumber");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is sized to the cursor's row count up front, so adding rows never needs to grow
      // it.
      final List<MicroAppVariant> _result = new ArrayList<MicroAppVariant>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends once the rows run out.
      while(_cursor.moveToNext()) {
        final MicroAppVariant _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __millisecondDateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __millisecondDateConverter.fromTimestamp(_tmp_1);
        final int _tmpMajorNumber;
        _tmpMajorNumber = _cursor.getInt(_cursorIndexOfMajorNumber);
        final int _tmpMinorNumber;
        _tmpMinorNumber = _cursor.getInt(_cursorIndexOfMinorNumber);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item = new MicroAppVariant(_tmpId,_tmpAppId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpMajorNumber,_tmpMinorNumber,_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * SQLite lets a SELECT * use GROUP BY, returning one row per distinct serialNumber. The other
   * columns come from some row in that group, not from a chosen one. For example, serials A, A and
   * B give two variants, one for A and one for B. All rows with a NULL serial form a single group.
   */
  @Override
  public List<MicroAppVariant> getAllMicroAppVariantUniqueBySerial() {
    final String _sql = "SELECT * FROM microAppVariant GROUP BY serialNumber";
    // No placeholders, so the query is acquired with an argument count of zero and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMajorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "majorNumber");
      final int _cursorIndexOfMinorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "minorNumber");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final List<MicroAppVariant> _result = new ArrayList<MicroAppVariant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroAppVariant _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __millisecondDateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __millisecondDateConverter.fromTimestamp(_tmp_1);
        final int _tmpMajorNumber;
        _tmpMajorNumber = _cursor.getInt(_cursorIndexOfMajorNumber);
        final int _tmpMinorNumber;
        _tmpMinorNumber = _cursor.getInt(_cursorIndexOfMinorNumber);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item = new MicroAppVariant(_tmpId,_tmpAppId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpMajorNumber,_tmpMinorNumber,_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one app by serial and id, bound in that order. getMicroAppById runs the same match
   * with the two arguments reversed. The result is null when no row matches.
   */
  @Override
  public MicroApp getMicroApp(final String serial, final String id) {
    final String _sql = "SELECT * FROM microApp WHERE serialNumber = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final MicroApp _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        // The categories string read from the row is passed back through fromJsonString before the
        // MicroApp is built, which undoes the insert-side conversion.
        _result = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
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
   * The same lookup as getMicroApp, but with id at position 1 and serialNumber at position 2.
   * Callers must pass the id first.
   */
  @Override
  public MicroApp getMicroAppById(final String id, final String serialNumber) {
    final String _sql = "SELECT * FROM microApp WHERE id=? AND serialNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final MicroApp _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _result = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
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
   * Builds the SQL at run time, because the IN list needs one placeholder per id. For example,
   * three ids give "id IN (?,?,?) AND serialNumber=?" with four arguments.
   */
  @Override
  public List<MicroApp> getMicroAppByIds(final List<String> ids, final String serial) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM microApp WHERE id IN (");
    // ids must not be null, because size() is called on it before any binding.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND serialNumber=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the number of ids plus one for the serial. It must match the
    // placeholders added by appendPlaceholders and the trailing question mark.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at positions 1 to n in list order. A null entry binds NULL, which never
    // matches inside IN. A repeated id still returns its row only once, because IN only tests
    // membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The serial takes the last position, n + 1. With three ids that is position 4.
    _argIndex = 1 + _inputSize;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final List<MicroApp> _result = new ArrayList<MicroApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroApp _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item_1 = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every microApp row for every serial, converting categories for each one. Without
   * spaces, "SELECT*FROM" is still valid SQL.
   */
  @Override
  public List<MicroApp> getAllMicroApps() {
    final String _sql = "SELECT*FROM microApp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final List<MicroApp> _result = new ArrayList<MicroApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroApp _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all setting rows, whether or not pinType is zero.
   */
  @Override
  public List<MicroAppSetting> getListMicroAppSetting() {
    final String _sql = "SELECT * FROM microAppSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSetting = CursorUtils.getColumnIndexOrThrow(_cursor, "setting");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final List<MicroAppSetting> _result = new ArrayList<MicroAppSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroAppSetting _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpSetting;
        _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmpPinType;
        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
        _item = new MicroAppSetting(_tmpId,_tmpAppId,_tmpSetting,_tmpCreatedAt,_tmpUpdatedAt,_tmpPinType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keeps only the rows whose pinType is not zero. For example, rows with pinType 0, 1 and 2 yield
   * the rows with 1 and 2. The result list is empty when every row has pinType 0.
   */
  @Override
  public List<MicroAppSetting> getPendingMicroAppSettings() {
    final String _sql = "SELECT * FROM microAppSetting WHERE pinType <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSetting = CursorUtils.getColumnIndexOrThrow(_cursor, "setting");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPinType = CursorUtils.getColumnIndexOrThrow(_cursor, "pinType");
      final List<MicroAppSetting> _result = new ArrayList<MicroAppSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroAppSetting _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpSetting;
        _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmpPinType;
        _tmpPinType = _cursor.getInt(_cursorIndexOfPinType);
        _item = new MicroAppSetting(_tmpId,_tmpAppId,_tmpSetting,_tmpCreatedAt,_tmpUpdatedAt,_tmpPinType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring match: the name is wrapped in percent signs, so "lar" matches "Alarm". SQLite's LIKE
   * ignores ASCII case by default. Any percent or underscore inside the name also acts as a
   * wildcard. A null name makes the whole pattern NULL, so the query returns no rows.
   */
  @Override
  public List<MicroApp> queryMicroAppByName(final String name, final String serial) {
    final String _sql = "SELECT * FROM microApp WHERE name LIKE '%' || ? || '%' AND serialNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final List<MicroApp> _result = new ArrayList<MicroApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroApp _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every app with the given serial. A null serial yields an empty list, because
   * serialNumber = NULL is never true.
   */
  @Override
  public List<MicroApp> getListMicroApp(final String serial) {
    final String _sql = "SELECT * FROM microApp WHERE serialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameKey = CursorUtils.getColumnIndexOrThrow(_cursor, "nameKey");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfCategories = CursorUtils.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionKey = CursorUtils.getColumnIndexOrThrow(_cursor, "descriptionKey");
      final int _cursorIndexOfIcon = CursorUtils.getColumnIndexOrThrow(_cursor, "icon");
      final List<MicroApp> _result = new ArrayList<MicroApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroApp _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameKey;
        _tmpNameKey = _cursor.getString(_cursorIndexOfNameKey);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionKey;
        _tmpDescriptionKey = _cursor.getString(_cursorIndexOfDescriptionKey);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item = new MicroApp(_tmpId,_tmpName,_tmpNameKey,_tmpSerialNumber,__stringArrayConverter.fromJsonString(_tmpCategories),_tmpDescription,_tmpDescriptionKey,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every variant row, converting both timestamps for each one.
   */
  @Override
  public List<MicroAppVariant> getAllMicroAppVariants() {
    final String _sql = "SELECT*FROM microAppVariant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfMajorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "majorNumber");
      final int _cursorIndexOfMinorNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "minorNumber");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final List<MicroAppVariant> _result = new ArrayList<MicroAppVariant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroAppVariant _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Date _tmpCreatedAt;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpCreatedAt = __millisecondDateConverter.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _tmpUpdatedAt = __millisecondDateConverter.fromTimestamp(_tmp_1);
        final int _tmpMajorNumber;
        _tmpMajorNumber = _cursor.getInt(_cursorIndexOfMajorNumber);
        final int _tmpMinorNumber;
        _tmpMinorNumber = _cursor.getInt(_cursorIndexOfMinorNumber);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item = new MicroAppVariant(_tmpId,_tmpAppId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpMajorNumber,_tmpMinorNumber,_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the declaration files for one app, serial and variant name, ordered by SQLite's rowid.
   * rowid is assigned on insert, so the order follows when rows were written rather than their
   * content. A REPLACE reinserts the row, so it gets a rowid again.
   */
  @Override
  public List<DeclarationFile> getDeclarationFiles(final String appId, final String serialNumber,
      final String variantName) {
    final String _sql = "SELECT * FROM declarationFile WHERE appId = ? AND serialNumber = ? AND variantName = ? ORDER BY rowid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    _argIndex = 2;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 3;
    if (variantName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfVariantName = CursorUtils.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfContent = CursorUtils.getColumnIndexOrThrow(_cursor, "content");
      final List<DeclarationFile> _result = new ArrayList<DeclarationFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeclarationFile _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        // Only id, description and content go through the constructor. The three key fields are
        // assigned afterwards from the same row, mirroring how the insertion adapter reads them.
        _item = new DeclarationFile(_tmpId,_tmpDescription,_tmpContent);
        _item.appId = _cursor.getString(_cursorIndexOfAppId);
        _item.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.variantName = _cursor.getString(_cursorIndexOfVariantName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every declaration file row. Unlike getDeclarationFiles, this query has no ORDER BY, so
   * the row order is up to SQLite.
   */
  @Override
  public List<DeclarationFile> getAllDeclarationFile() {
    final String _sql = "SELECT*FROM declarationFile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAppId = CursorUtils.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfSerialNumber = CursorUtils.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfVariantName = CursorUtils.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtils.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfContent = CursorUtils.getColumnIndexOrThrow(_cursor, "content");
      final List<DeclarationFile> _result = new ArrayList<DeclarationFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeclarationFile _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item = new DeclarationFile(_tmpId,_tmpDescription,_tmpContent);
        _item.appId = _cursor.getString(_cursorIndexOfAppId);
        _item.serialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.variantName = _cursor.getString(_cursorIndexOfVariantName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
