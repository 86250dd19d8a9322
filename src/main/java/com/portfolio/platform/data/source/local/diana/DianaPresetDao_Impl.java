/*
 * Stores and reads watch presets for the dianaPreset and dianaRecommendPreset SQLite tables
 * through Room, turning each row into a DianaPreset or DianaRecommendPreset and back. The
 * constructor builds two INSERT OR REPLACE adapters and five reusable DELETE statements that share
 * one RoomDatabase and one instance of each JSON converter. Writes follow the same order: check
 * the calling context, acquire a statement, bind, run it inside a transaction, mark it successful,
 * end the transaction, then release the statement. Every dianaPreset read except
 * getAllPendingPreset leaves out rows whose pinType is 3, which removeAllDeletePinTypePreset
 * deletes. The two LiveData reads run their query again whenever the dianaPreset table changes.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.ComplicationSettingConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.solrerio.WatchAppSettingTypeConverter;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each DianaPresetDao method runs exactly the SQL given here, and each builds its result objects
 * with the field-by-field column mapping repeated in that method.
 */
public final class DianaPresetDao_Impl implements DianaPresetDao {
    /**
     * Every statement, query, transaction and LiveData invalidation in this class goes through
     * this one database, so all its operations share the same connection handling and locking.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole DianaPreset rows with INSERT OR REPLACE, binding ten columns in the order that
     * its createQuery lists them.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDianaPreset;
    /**
     * Writes whole DianaRecommendPreset rows with INSERT OR REPLACE, binding nine columns; this
     * table has no pinType column.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDianaRecommendPreset;
    /**
     * Each SharedSQLiteStatement below holds one fixed DELETE. Callers acquire it before use and
     * release it afterwards so that one compiled statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAllPresetBySerial;
    public final SharedSQLiteStatement __preparedStmtOfClearDianaPresetTable;
    public final SharedSQLiteStatement __preparedStmtOfClearDianaRecommendPresetTable;
    public final SharedSQLiteStatement __preparedStmtOfDeletePreset;
    public final SharedSQLiteStatement __preparedStmtOfRemoveAllDeletePinTypePreset;
    /**
     * Turns complication lists into JSON text and back. Both insertion adapters and every read
     * share this one instance, so any change in its format affects both tables.
     */
    public final ComplicationSettingConverter __presetComplicationSettingTypeConverter = new ComplicationSettingConverter();
    /**
     * Turns watch app setting lists into JSON text and back. Both tables and every read path share
     * it in the same way as the complication converter.
     */
    public final WatchAppSettingTypeConverter __presetWatchAppSettingTypeConverter = new WatchAppSettingTypeConverter();

    /**
     * Only builds the adapters and statements and runs no SQL, so creating the DAO costs little
     * and cannot fail on schema problems.
     */
    public DianaPresetDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDianaRecommendPreset = new EntityInsertionAdapter<DianaRecommendPreset>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DianaRecommendPreset dianaRecommendPreset) {
                // Bind positions are 1-based and must follow the column order in createQuery
                // below. Here serialNumber is first and id second, which is the reverse of the
                // dianaPreset adapter.
                if (dianaRecommendPreset.getSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dianaRecommendPreset.getSerialNumber());
                }
                if (dianaRecommendPreset.getId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dianaRecommendPreset.getId());
                }
                if (dianaRecommendPreset.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dianaRecommendPreset.getName());
                }
                // The flag is stored as an integer 1 or 0. The reads turn it back with != 0, so
                // any nonzero value found in the column becomes true.
                supportSQLiteStatement.bindLong(4, dianaRecommendPreset.isDefault() ? 1L : 0L);
                // Lists are stored as JSON text. When the converter returns null, the column is
                // set to SQL NULL instead of a string.
                String listToJson = DianaPresetDao_Impl.this.__presetComplicationSettingTypeConverter.toJson(dianaRecommendPreset.getComplications());
                if (listToJson == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, listToJson);
                }
                String listToJson2 = DianaPresetDao_Impl.this.__presetWatchAppSettingTypeConverter.listToJson(dianaRecommendPreset.getWatchapps());
                if (listToJson2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, listToJson2);
                }
                if (dianaRecommendPreset.getWatchFaceId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, dianaRecommendPreset.getWatchFaceId());
                }
                if (dianaRecommendPreset.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, dianaRecommendPreset.getCreatedAt());
                }
                if (dianaRecommendPreset.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, dianaRecommendPreset.getUpdatedAt());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // On a key conflict, OR REPLACE deletes the old row and inserts this one, so an
                // upsert overwrites every column, including createdAt, with the values of the
                // object passed in.
                return "INSERT OR REPLACE INTO `dianaRecommendPreset` (`serialNumber`,`id`,`name`,`isDefault`,`complications`,`watchapps`,`watchFaceId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfDianaPreset = new EntityInsertionAdapter<DianaPreset>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DianaPreset dianaPreset) {
                // In dianaPreset, position 1 is id and position 2 is serialNumber. If the columns
                // in createQuery are reordered, these bind indices must change with them.
                if (dianaPreset.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dianaPreset.getId());
                }
                if (dianaPreset.getSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dianaPreset.getSerialNumber());
                }
                if (dianaPreset.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dianaPreset.getName());
                }
                // isActive is stored as 1 or 0 and read back as true for any nonzero value.
                supportSQLiteStatement.bindLong(4, dianaPreset.isActive() ? 1L : 0L);
                // This uses the same shared converters as the recommend adapter, so both tables
                // hold complications and watch apps in the same JSON form.
                String listToJson = DianaPresetDao_Impl.this.__presetComplicationSettingTypeConverter.toJson(dianaPreset.getComplications());
                if (listToJson == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, listToJson);
                }
                String listToJson2 = DianaPresetDao_Impl.this.__presetWatchAppSettingTypeConverter.listToJson(dianaPreset.getWatchapps());
                if (listToJson2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, listToJson2);
                }
                if (dianaPreset.getWatchFaceId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, dianaPreset.getWatchFaceId());
                }
                if (dianaPreset.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, dianaPreset.getCreatedAt());
                }
                if (dianaPreset.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, dianaPreset.getUpdatedAt());
                }
                // pinType is an int on the model and is widened to long for binding. It is the
                // only column here that is never bound as NULL.
                supportSQLiteStatement.bindLong(10, dianaPreset.getPinType());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // This table has one more column than dianaRecommendPreset: pinType is bound
                // tenth.
                return "INSERT OR REPLACE INTO `dianaPreset` (`id`,`serialNumber`,`name`,`isActive`,`complications`,`watchapps`,`watchFaceId`,`createdAt`,`updatedAt`,`pinType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearAllPresetBySerial = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // This removes every preset for the serial, including rows whose pinType is 3.
                return "DELETE FROM dianaPreset WHERE serialNumber=?";
            }
        };
        this.__preparedStmtOfClearDianaPresetTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The DELETE has no WHERE clause, so it empties dianaPreset for every serial
                // number; dianaRecommendPreset is left as it is.
                return "DELETE FROM dianaPreset";
            }
        };
        this.__preparedStmtOfClearDianaRecommendPresetTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // This empties dianaRecommendPreset for every serial number and leaves dianaPreset
                // untouched.
                return "DELETE FROM dianaRecommendPreset";
            }
        };
        this.__preparedStmtOfDeletePreset = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // This removes the row with the matching id whatever its pinType, unlike
                // getPresetById, which cannot see rows whose pinType is 3.
                return "DELETE FROM dianaPreset WHERE id = ?";
            }
        };
        this.__preparedStmtOfRemoveAllDeletePinTypePreset = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The value 3 is written into the SQL and takes no parameter. It must stay equal
                // to the pinType != 3 filters in the read queries, so that the rows this deletes
                // are the same rows those reads already skip.
                return "DELETE FROM dianaPreset WHERE pinType = 3";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void clearAllPresetBySerial(String str) {
        // Room's check that this blocking call is not made while a suspending transaction holds
        // the database connection. It fails fast instead of deadlocking.
        this.__db.assertNotSuspendingTransaction();
        // This borrows the shared compiled DELETE. It must be handed back in the finally block
        // below, or later calls cannot reuse the statement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAllPresetBySerial.acquire();
        // A null serial is bound as SQL NULL. Because serialNumber = NULL is never true in SQL, a
        // null argument deletes nothing rather than deleting rows whose serial is NULL.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The delete runs inside a transaction so that Room reports the change to dianaPreset to
        // its invalidation tracker, and the LiveData queries re-run once it commits.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // This marks the transaction for commit only if executeUpdateDelete did not throw. On
            // an exception this line is skipped and endTransaction rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both happen in
            // finally, so a failed delete still frees the connection and the statement.
            this.__db.endTransaction();
            this.__preparedStmtOfClearAllPresetBySerial.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void clearDianaPresetTable() {
        this.__db.assertNotSuspendingTransaction();
        // There are no parameters to bind. The statement deletes every row of dianaPreset in one
        // transaction.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearDianaPresetTable.acquire();
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is discarded, so callers cannot tell an empty table from
            // a cleared one.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearDianaPresetTable.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void clearDianaRecommendPresetTable() {
        this.__db.assertNotSuspendingTransaction();
        // This follows the same acquire, transaction and release order as the other deletes,
        // applied to the recommend table.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearDianaRecommendPresetTable.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearDianaRecommendPresetTable.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void deletePreset(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The id parameter follows the same null rule: a null id is bound as NULL and matches no
        // row.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeletePreset.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            // If no row has the id, nothing is deleted and no error is raised.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePreset.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public DianaPreset getActivePresetBySerial(String str) {
        DianaPreset dianaPreset;
        // RoomSQLiteQuery.acquire takes a pooled query object with room for one argument. It is
        // released in finally after the cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE serialNumber=? AND isActive = 1 AND pinType != 3", 1);
        // A null serial binds NULL. This matches no row, so the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs at once on the calling thread, which is why the context check comes
        // first.
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Columns are found by name, not position, so the order that SELECT * returns does not
            // matter. A missing column throws when the index is looked up, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            // Only the first row is used. The SQL has no ORDER BY, so if several rows are active
            // for one serial, which one is returned is not fixed.
            if (query.moveToFirst()) {
                // The constructor takes seven columns. The isActive integer becomes a boolean with
                // != 0, and the two JSON columns are decoded by the shared converters.
                DianaPreset dianaPreset2 = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                // createdAt, updatedAt and pinType are not constructor arguments, so they are set
                // after the object is built to match what the adapter wrote.
                dianaPreset2.setCreatedAt(query.getString(columnIndexOrThrow));
                dianaPreset2.setUpdatedAt(query.getString(columnIndexOrThrow2));
                dianaPreset2.setPinType(query.getInt(columnIndexOrThrow3));
                dianaPreset = dianaPreset2;
            } else {
                dianaPreset = null;
            }
            return dianaPreset;
        } finally {
            // The cursor is closed first and the pooled query released second, on both the found
            // and the not-found path.
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public LiveData<DianaPreset> getActivePresetBySerialLiveData(String str) {
        // The query is final because the Callable captures it. It stays bound to the serial for
        // the whole life of the returned LiveData.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE serialNumber=? AND isActive = 1 AND pinType != 3", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Only the dianaPreset table is watched, and false means the query is not wrapped in a
        // transaction. Each invalidation of the table runs call() again and posts the new result.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dianaPreset"}, false, new Callable<DianaPreset>() {
            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public DianaPreset call() throws Exception {
                DianaPreset dianaPreset;
                Cursor query = DBUtil.query(DianaPresetDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
                    // Only the first row counts here as well, so with several active rows the
                    // value can differ between runs.
                    if (query.moveToFirst()) {
                        DianaPreset dianaPreset2 = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, DianaPresetDao_Impl.this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), DianaPresetDao_Impl.this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                        dianaPreset2.setCreatedAt(query.getString(columnIndexOrThrow));
                        dianaPreset2.setUpdatedAt(query.getString(columnIndexOrThrow2));
                        dianaPreset2.setPinType(query.getInt(columnIndexOrThrow3));
                        dianaPreset = dianaPreset2;
                    } else {
                        dianaPreset = null;
                    }
                    return dianaPreset;
                } finally {
                    // Only the cursor is closed here. Releasing the query would break the next
                    // re-run, so that is left to finalize.
                    query.close();
                }
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public List<DianaPreset> getAllPendingPreset(String str) {
        // Unlike the other dianaPreset reads, the filter is pinType != 0, so rows with pinType 3
        // are included here.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE serialNumber=? AND pinType != 0", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            // The list is sized from the cursor's row count, so it does not grow while the rows
            // are added. With no matches the method returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // A new cursor starts before the first row, so moveToNext visits each row exactly
            // once.
            while (query.moveToNext()) {
                DianaPreset dianaPreset = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                dianaPreset.setCreatedAt(query.getString(columnIndexOrThrow));
                dianaPreset.setUpdatedAt(query.getString(columnIndexOrThrow2));
                // pinType is copied from the row so that callers can tell apart the nonzero values
                // this query returns.
                dianaPreset.setPinType(query.getInt(columnIndexOrThrow3));
                arrayList.add(dianaPreset);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public List<DianaPreset> getAllPreset(String str) {
        // createdAt is stored as text, so ORDER BY sorts it as text. For example "10" comes before
        // "9", so the order follows time only if all values have the same fixed-width format.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE serialNumber=? AND pinType != 3 ORDER BY createdAt ASC ", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            // An empty list, never null, is returned when the serial has no rows or is null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DianaPreset dianaPreset = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                dianaPreset.setCreatedAt(query.getString(columnIndexOrThrow));
                dianaPreset.setUpdatedAt(query.getString(columnIndexOrThrow2));
                dianaPreset.setPinType(query.getInt(columnIndexOrThrow3));
                arrayList.add(dianaPreset);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public LiveData<List<DianaPreset>> getAllPresetAsLiveData(String str) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE serialNumber=? AND pinType != 3 ORDER BY createdAt ASC", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Any write through this DAO to dianaPreset, including the upserts and deletes, triggers a
        // new run and a new list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dianaPreset"}, false, new Callable<List<DianaPreset>>() {
            @Override // java.lang.Object
            public void finalize() {
                // The query is released when the Callable is collected, and not after each run,
                // because each invalidation binds nothing new and runs it again.
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<DianaPreset> call() throws Exception {
                Cursor query = DBUtil.query(DianaPresetDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
                    // Each run builds a new list, so observers receive a different list object
                    // after each change.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        DianaPreset dianaPreset = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, DianaPresetDao_Impl.this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), DianaPresetDao_Impl.this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                        dianaPreset.setCreatedAt(query.getString(columnIndexOrThrow));
                        dianaPreset.setUpdatedAt(query.getString(columnIndexOrThrow2));
                        dianaPreset.setPinType(query.getInt(columnIndexOrThrow3));
                        arrayList.add(dianaPreset);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public List<DianaRecommendPreset> getDianaRecommendPresetList(String str) {
        // A null serial binds NULL and returns an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaRecommendPreset WHERE serialNumber=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Recommended rows have nine columns and no pinType, so their index lookups differ
            // from those of dianaPreset.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // All nine values go straight into the DianaRecommendPreset constructor. Unlike
                // DianaPreset, nothing is set afterwards; isDefault becomes true for any nonzero
                // integer.
                arrayList.add(new DianaRecommendPreset(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow5)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow6)), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public DianaPreset getPresetById(String str) {
        DianaPreset dianaPreset;
        // The pinType filter hides a row even though deletePreset can still remove it by the same
        // id.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE id=? AND pinType != 3", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            // The first row is taken if one exists. The id is expected to pick at most one row,
            // but the code does not enforce this.
            if (query.moveToFirst()) {
                DianaPreset dianaPreset2 = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                dianaPreset2.setCreatedAt(query.getString(columnIndexOrThrow));
                dianaPreset2.setUpdatedAt(query.getString(columnIndexOrThrow2));
                dianaPreset2.setPinType(query.getInt(columnIndexOrThrow3));
                dianaPreset = dianaPreset2;
            } else {
                dianaPreset = null;
            }
            return dianaPreset;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public List<DianaPreset> getPresetListByWatchFaceId(String str) {
        // Rows with pinType 3 are left out here as in the other lookups. A null watchFaceId binds
        // NULL and finds nothing, even for rows whose watchFaceId is NULL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dianaPreset WHERE watchFaceId=? AND pinType != 3", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "complications");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "watchapps");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "watchFaceId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DianaPreset dianaPreset = new DianaPreset(query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, this.__presetComplicationSettingTypeConverter.fromJson2(query.getString(columnIndexOrThrow8)), this.__presetWatchAppSettingTypeConverter.fromJson(query.getString(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10));
                dianaPreset.setCreatedAt(query.getString(columnIndexOrThrow));
                dianaPreset.setUpdatedAt(query.getString(columnIndexOrThrow2));
                dianaPreset.setPinType(query.getInt(columnIndexOrThrow3));
                arrayList.add(dianaPreset);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void removeAllDeletePinTypePreset() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveAllDeletePinTypePreset.acquire();
        this.__db.beginTransaction();
        try {
            // This runs in a transaction like the other deletes, so the change invalidates the
            // LiveData queries when it commits.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAllDeletePinTypePreset.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void upsertDianaRecommendPresetList(List<DianaRecommendPreset> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is bound and run through the same compiled INSERT OR REPLACE. An empty
            // list commits with no rows written.
            this.__insertionAdapterOfDianaRecommendPreset.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void upsertPreset(DianaPreset dianaPreset) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Any exception here skips the commit and rolls back. After a successful write, the
            // dianaPreset LiveData queries refresh.
            this.__insertionAdapterOfDianaPreset.insert(dianaPreset);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaPresetDao
    public void upsertPresetList(List<DianaPreset> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each preset replaces any row it conflicts with. If two list items conflict with each
            // other, the one inserted later is the one kept.
            this.__insertionAdapterOfDianaPreset.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
