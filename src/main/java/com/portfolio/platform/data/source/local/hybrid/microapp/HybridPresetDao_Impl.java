/*
 * Stores hybrid presets and recommended presets in SQLite and reads them back as model objects.
 * Writes go through two insertion adapters that bind each field by position and run inside a
 * transaction. Deletions share one helper, runStatement, over five precompiled statements, and
 * reads share queryPresets and readPresets, which resolve columns by name and rebuild each preset.
 * One Gson instance converts the button list both ways, and the live-data read reruns its query
 * whenever the hybridPreset table changes. Every method except the live-data one first asserts
 * that the caller is not inside a suspending transaction.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting;
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HybridPresetDao over the hybridPreset and hybridRecommendPreset tables that
 * HybridCustomizeDatabase_Impl creates. The buttons column holds the button list as JSON. Reads of
 * hybridPreset skip rows whose pinType is 3 (waiting to be deleted), except the pending list.
 */
public final class HybridPresetDao_Impl implements HybridPresetDao {
    /**
     * The database that every statement, query and transaction here runs against.
     */
    public final RoomDatabase __db;
    /**
     * Both adapters use INSERT OR REPLACE, so a row that clashes on a key or unique column is
     * replaced instead of raising an error; inserts therefore act as upserts.
     */
    public final EntityInsertionAdapter<HybridPreset> __insertionAdapterOfHybridPreset;
    public final EntityInsertionAdapter<HybridRecommendPreset> __insertionAdapterOfHybridRecommendPreset;
    /**
     * Each shared statement is compiled once and handed out through acquire and release, so
     * repeated deletes reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAllPresetBySerial;
    public final SharedSQLiteStatement __preparedStmtOfClearAllPresetTable;
    public final SharedSQLiteStatement __preparedStmtOfClearAllRecommendPresetTable;
    public final SharedSQLiteStatement __preparedStmtOfDeletePreset;
    public final SharedSQLiteStatement __preparedStmtOfRemoveAllDeletePinTypePreset;
    /**
     * One Gson serves both buttonsToJson and buttonsFromJson.
     */
    public final Gson __gson = new Gson();

    public HybridPresetDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHybridPreset = new EntityInsertionAdapter<HybridPreset>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 8 below; moving a column means
                // renumbering every bind.
                return "INSERT OR REPLACE INTO `hybridPreset` (`pinType`,`createdAt`,`updatedAt`,`id`,`name`,`serialNumber`,`buttons`,`isActive`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HybridPreset value) {
                stmt.bindLong(1, value.getPinType());
                bindString(stmt, 2, value.getCreatedAt());
                bindString(stmt, 3, value.getUpdatedAt());
                bindString(stmt, 4, value.getId());
                bindString(stmt, 5, value.getName());
                bindString(stmt, 6, value.getSerialNumber());
                // A null button list is stored as NULL, but buttonsFromJson turns NULL back into
                // an empty list, so a preset saved with null buttons reads back with [].
                bindString(stmt, 7, buttonsToJson(value.getButtons()));
                // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
                stmt.bindLong(8, value.isActive() ? 1L : 0L);
            }
        };
        this.__insertionAdapterOfHybridRecommendPreset = new EntityInsertionAdapter<HybridRecommendPreset>(roomDatabase) {
            @Override
            public String createQuery() {
                // Seven columns; their order sets the bind indexes 1 to 7 below.
                return "INSERT OR REPLACE INTO `hybridRecommendPreset` (`id`,`name`,`serialNumber`,`buttons`,`isDefault`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HybridRecommendPreset value) {
                bindString(stmt, 1, value.getId());
                bindString(stmt, 2, value.getName());
                bindString(stmt, 3, value.getSerialNumber());
                bindString(stmt, 4, buttonsToJson(value.getButtons()));
                stmt.bindLong(5, value.isDefault() ? 1L : 0L);
                bindString(stmt, 6, value.getCreatedAt());
                bindString(stmt, 7, value.getUpdatedAt());
            }
        };
        // Only this statement and the delete by id take a ? argument; runStatement binds it at
        // index 1.
        this.__preparedStmtOfClearAllPresetBySerial = statement(roomDatabase, "DELETE FROM hybridPreset WHERE serialNumber=?");
        this.__preparedStmtOfClearAllPresetTable = statement(roomDatabase, "DELETE FROM hybridPreset");
        this.__preparedStmtOfClearAllRecommendPresetTable = statement(roomDatabase, "DELETE FROM hybridRecommendPreset");
        this.__preparedStmtOfDeletePreset = statement(roomDatabase, "DELETE FROM hybridPreset WHERE id = ?");
        // Removes every row whose pinType is 3, the rows that the other preset reads hide.
        this.__preparedStmtOfRemoveAllDeletePinTypePreset = statement(roomDatabase, "DELETE FROM hybridPreset WHERE pinType = 3");
    }

    /**
     * Wraps a fixed SQL string in a SharedSQLiteStatement, so Room compiles it on first acquire
     * and reuses it afterwards.
     */
    private static SharedSQLiteStatement statement(RoomDatabase roomDatabase, final String sql) {
        return new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Null goes through bindNull because the Android binding throws on a null string.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private String buttonsToJson(ArrayList<HybridPresetAppSetting> buttons) {
        return buttons == null ? null : __gson.toJson(buttons);
    }

    /**
     * A NULL column skips Gson entirely, and a NULL column or text that Gson parses to null both
     * end as a new empty list, so readers never get null buttons. The TypeToken keeps the element
     * type; without it Gson would build generic maps instead of HybridPresetAppSetting objects.
     */
    private ArrayList<HybridPresetAppSetting> buttonsFromJson(String json) {
        ArrayList<HybridPresetAppSetting> buttons = json == null ? null
                : __gson.<ArrayList<HybridPresetAppSetting>>fromJson(json, new TypeToken<ArrayList<HybridPresetAppSetting>>() {
                }.getType());
        return buttons == null ? new ArrayList<HybridPresetAppSetting>() : buttons;
    }

    /**
     * Runs one shared delete: it checks the thread is not in a suspending transaction, binds arg
     * at index 1 when it is non-null, and executes inside its own transaction. The finally ends
     * the transaction before releasing the statement, so the statement goes back to the pool even
     * when the delete throws.
     */
    private void runStatement(SharedSQLiteStatement statement, String arg) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = statement.acquire();
        if (arg != null) {
            acquire.bindString(1, arg);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public void clearAllPresetBySerial(String str) {
        runStatement(this.__preparedStmtOfClearAllPresetBySerial, str);
    }

    @Override
    public void clearAllPresetTable() {
        runStatement(this.__preparedStmtOfClearAllPresetTable, null);
    }

    @Override
    public void clearAllRecommendPresetTable() {
        runStatement(this.__preparedStmtOfClearAllRecommendPresetTable, null);
    }

    @Override
    public void deletePreset(String str) {
        runStatement(this.__preparedStmtOfDeletePreset, str);
    }

    @Override
    public void removeAllDeletePinTypePreset() {
        runStatement(this.__preparedStmtOfRemoveAllDeletePinTypePreset, null);
    }

    /**
     * Maps every remaining row of a cursor that the caller owns and closes. Column indexes are
     * looked up by name once, so a missing column throws before any row is read.
     */
    private List<HybridPreset> readPresets(Cursor query) {
        int pinType = CursorUtil.getColumnIndexOrThrow(query, "pinType");
        int createdAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
        int updatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
        int id = CursorUtil.getColumnIndexOrThrow(query, "id");
        int name = CursorUtil.getColumnIndexOrThrow(query, "name");
        int serialNumber = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
        int buttons = CursorUtil.getColumnIndexOrThrow(query, "buttons");
        int isActive = CursorUtil.getColumnIndexOrThrow(query, "isActive");
        ArrayList<HybridPreset> list = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
            // The constructor takes id, name, serial, buttons and the active flag; pinType and the
            // two timestamps are set afterwards.
            HybridPreset preset = new HybridPreset(query.getString(id), query.getString(name), query.getString(serialNumber),
                    buttonsFromJson(query.getString(buttons)), query.getInt(isActive) != 0);
            preset.setPinType(query.getInt(pinType));
            preset.setCreatedAt(query.getString(createdAt));
            preset.setUpdatedAt(query.getString(updatedAt));
            list.add(preset);
        }
        return list;
    }

    /**
     * Every preset query here has exactly one ? argument, hence the fixed count of 1. The cursor
     * is closed and the query released in finally, so both are freed even when mapping throws.
     */
    private List<HybridPreset> queryPresets(String sql, String arg) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        bindArg(acquire, arg);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            return readPresets(query);
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * A null arg binds SQL NULL, and serialNumber=NULL is never true in SQL, so a null serial or
     * id gives an empty result.
     */
    private static void bindArg(RoomSQLiteQuery acquire, String arg) {
        if (arg == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, arg);
        }
    }

    @Override
    public List<HybridPreset> getAllPendingPreset(String str) {
        // Unlike the other preset reads, this keeps pinType 3 rows: it returns every row whose
        // pinType is not 0. There is no ORDER BY, so row order is up to SQLite.
        return queryPresets("SELECT * FROM hybridPreset WHERE serialNumber=? AND pinType != 0", str);
    }

    @Override
    public List<HybridPreset> getAllPreset(String str) {
        // Sorted by createdAt ascending, so the oldest preset comes first.
        return queryPresets("SELECT * FROM hybridPreset WHERE serialNumber=? AND pinType != 3 ORDER BY createdAt ASC", str);
    }

    @Override
    public LiveData<List<HybridPreset>> getAllPresetAsLiveData(String str) {
        // The query is acquired once and held for as long as the LiveData's callable lives,
        // because the callable reruns it on each change.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM hybridPreset WHERE serialNumber=? AND pinType != 3 ORDER BY createdAt ASC", 1);
        bindArg(acquire, str);
        // Room reruns the callable whenever hybridPreset is written; false means the read is not
        // wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"hybridPreset"}, false, new Callable<List<HybridPreset>>() {
            @Override
            public List<HybridPreset> call() throws Exception {
                Cursor query = DBUtil.query(HybridPresetDao_Impl.this.__db, acquire, false);
                try {
                    return readPresets(query);
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public HybridPreset getActivePresetBySerial(String str) {
        // Takes the first matching row; if one serial has several active presets, which one comes
        // first is up to SQLite, since there is no ORDER BY.
        List<HybridPreset> list = queryPresets("SELECT * FROM hybridPreset WHERE serialNumber=? AND isActive = 1 AND pinType != 3", str);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public HybridPreset getPresetById(String str) {
        // Null when no row matches or the only match has pinType 3.
        List<HybridPreset> list = queryPresets("SELECT * FROM hybridPreset WHERE id=? AND pinType != 3", str);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<HybridRecommendPreset> getRecommendPresetList(String str) {
        // The recommend table's insert writes no pinType column, so this read has no pinType
        // filter.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM hybridRecommendPreset WHERE serialNumber=?", 1);
        bindArg(acquire, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int name = CursorUtil.getColumnIndexOrThrow(query, "name");
            int serialNumber = CursorUtil.getColumnIndexOrThrow(query, "serialNumber");
            int buttons = CursorUtil.getColumnIndexOrThrow(query, "buttons");
            int isDefault = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
            int createdAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int updatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            ArrayList<HybridRecommendPreset> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Every field, timestamps included, goes through the constructor here; the buttons
                // text is decoded the same way as for presets.
                list.add(new HybridRecommendPreset(query.getString(id), query.getString(name), query.getString(serialNumber),
                        buttonsFromJson(query.getString(buttons)), query.getInt(isDefault) != 0, query.getString(createdAt),
                        query.getString(updatedAt)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void upsertPreset(HybridPreset hybridPreset) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHybridPreset.insert(hybridPreset);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsertPresetList(List<HybridPreset> list) {
        // The whole list is written in one transaction: a failure on any row rolls back the
        // earlier ones, and an empty list commits nothing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHybridPreset.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsertRecommendPresetList(List<HybridRecommendPreset> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHybridRecommendPreset.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
