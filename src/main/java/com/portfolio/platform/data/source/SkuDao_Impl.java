/*
 * Implements SkuDao over a Room database with two tables, SKU and watchParam. The constructor
 * prepares one insertion adapter and one shared delete statement per table, and the write methods
 * run these inside a transaction. The read methods run SELECT queries and map cursor rows back
 * into SKUModel or WatchParam by column name. Every method first calls
 * assertNotSuspendingTransaction. Every acquired statement, query and cursor is released or closed
 * in a finally block, so it is returned even when the SQL throws.
 */
package com.portfolio.platform.data.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.SKUModel;
import com.portfolio.platform.data.model.WatchParam;

import java.util.ArrayList;
import java.util.List;

public final class SkuDao_Impl implements SkuDao {
    /**
     * Database that owns every statement below; all transactions begin and end on it.
     */
    public final RoomDatabase __db;
    /**
     * Upsert adapters, one per table; each bind method fills the ? slots of its createQuery in
     * column order.
     */
    public final EntityInsertionAdapter __insertionAdapterOfSKUModel;
    public final EntityInsertionAdapter __insertionAdapterOfWatchParam;
    /**
     * Reusable compiled DELETE statements; each use pairs acquire with release so the statement
     * can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfCleanUpSku;
    public final SharedSQLiteStatement __preparedStmtOfCleanUpWatchParam;

    public SkuDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSKUModel = new EntityInsertionAdapter<SKUModel>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SKUModel skuModel) {
                // Each of the eight fields binds to the slot matching its position in the INSERT
                // column list, createdAt at 1 through deviceType at 8. A null getter value is
                // bound with bindNull instead of being passed to bindString.
                if (skuModel.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, skuModel.getCreatedAt());
                }
                if (skuModel.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, skuModel.getUpdatedAt());
                }
                if (skuModel.getSerialNumberPrefix() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, skuModel.getSerialNumberPrefix());
                }
                if (skuModel.getSku() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, skuModel.getSku());
                }
                if (skuModel.getDeviceName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, skuModel.getDeviceName());
                }
                if (skuModel.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, skuModel.getGroupName());
                }
                if (skuModel.getGender() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, skuModel.getGender());
                }
                if (skuModel.getDeviceType() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, skuModel.getDeviceType());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes this an upsert: a row that clashes with an existing key
                // or unique constraint replaces that row instead of failing. Reordering this
                // column list requires reordering the bind indices above.
                return "INSERT OR REPLACE INTO `SKU`(`createdAt`,`updatedAt`,`serialNumberPrefix`,`sku`,`deviceName`,`groupName`,`gender`,`deviceType`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfWatchParam = new EntityInsertionAdapter<WatchParam>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WatchParam watchParam) {
                // Same pattern for the four watchParam columns: prefixSerial at 1, versionMajor at
                // 2, versionMinor at 3, data at 4.
                if (watchParam.getPrefixSerial() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, watchParam.getPrefixSerial());
                }
                if (watchParam.getVersionMajor() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, watchParam.getVersionMajor());
                }
                if (watchParam.getVersionMinor() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, watchParam.getVersionMinor());
                }
                if (watchParam.getData() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, watchParam.getData());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `watchParam`(`prefixSerial`,`versionMajor`,`versionMinor`,`data`) VALUES (?,?,?,?)";
            }
        };
        // Both clean-up statements delete every row of their table, with no WHERE clause.
        this.__preparedStmtOfCleanUpSku = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM SKU";
            }
        };
        this.__preparedStmtOfCleanUpWatchParam = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM watchParam";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public void addOrUpdateSkuList(List<SKUModel> list) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list is inserted under one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch. An
        // empty list commits with no change.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSKUModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public void addOrUpdateWatchParam(WatchParam watchParam) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Single-row upsert, wrapped in a transaction so that a failure leaves the table
            // unchanged.
            this.__insertionAdapterOfWatchParam.insert(watchParam);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public void cleanUpSku() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so it stays held for the whole write.
        SupportSQLiteStatement acquire = this.__preparedStmtOfCleanUpSku.acquire();
        this.__db.beginTransaction();
        try {
            // The returned count of deleted rows is not used, and an already empty table is not an
            // error.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUpSku.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public void cleanUpWatchParam() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfCleanUpWatchParam.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUpWatchParam.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public List<SKUModel> getAllSkus() {
        // Takes zero bind arguments; release in the finally block returns the query holder to
        // Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SKU", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // Columns are found by name, not by position, so SELECT * still maps correctly if the
            // table's column order changes. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumberPrefix");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            // The list is sized to the row count up front; an empty table yields an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The six-argument constructor takes serialNumberPrefix, sku, deviceName,
                // groupName, gender and deviceType in that order. The two timestamp columns are
                // set afterwards through setters.
                SKUModel skuModel = new SKUModel(cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8));
                skuModel.setCreatedAt(cursor.getString(columnIndexOrThrow));
                skuModel.setUpdatedAt(cursor.getString(columnIndexOrThrow2));
                arrayList.add(skuModel);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public SKUModel getSkuByDeviceIdPrefix(String str) {
        SKUModel skuModel;
        // Matches serialNumberPrefix by equality, so the argument must equal a stored prefix
        // exactly; this is not a prefix search over a longer identifier.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SKU WHERE serialNumberPrefix=?", 1);
        // A null argument is bound as NULL. In SQL, serialNumberPrefix = NULL is never true, so
        // the method then returns null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumberPrefix");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            // Only the first row is read. With no ORDER BY, which row comes first is unspecified
            // if several share the prefix. When no row matches, the result is null, so callers
            // must check for it.
            if (cursor.moveToFirst()) {
                skuModel = new SKUModel(cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8));
                skuModel.setCreatedAt(cursor.getString(columnIndexOrThrow));
                skuModel.setUpdatedAt(cursor.getString(columnIndexOrThrow2));
            } else {
                skuModel = null;
            }
            return skuModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.SkuDao
    public WatchParam getWatchParamById(String str) {
        WatchParam watchParam;
        // The id argument is compared by equality against the prefixSerial column; a null id finds
        // no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM watchParam WHERE prefixSerial =?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "prefixSerial");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "versionMajor");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "versionMinor");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            if (cursor.moveToFirst()) {
                // Constructor arguments follow the table's column order: prefixSerial,
                // versionMajor, versionMinor, data. When no row matches, the method returns null.
                watchParam = new WatchParam(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4));
            } else {
                watchParam = null;
            }
            return watchParam;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
