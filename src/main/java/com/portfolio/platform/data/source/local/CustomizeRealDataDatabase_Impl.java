/*
 * Room database implementation that owns a single table, customizeRealData, with a TEXT primary
 * key id and a TEXT value, both NOT NULL. createOpenHelper installs a RoomOpenHelper delegate that
 * creates, drops and checks that table and writes the schema identity hash. The delegate's onOpen
 * hands the open database to the base class and starts invalidation tracking before any user
 * callback runs. clearAllTables empties the table. realDataDao lazily builds the one DAO object
 * that the rest of the app reads and writes through.
 */
package com.portfolio.platform.data.source.local;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class CustomizeRealDataDatabase_Impl extends CustomizeRealDataDatabase {
    /**
     * Volatile so that the unsynchronized null check in realDataDao sees a fully built DAO once
     * another thread has published it.
     */
    public volatile CustomizeRealDataDao _customizeRealDataDao;

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below are
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `customizeRealData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended. It forces a full WAL checkpoint so the deleted
            // rows are written back into the main database file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so this step is skipped when a
            // caller's outer transaction is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only customizeRealData; the two empty maps mean no shadow tables and no views are
        // observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "customizeRealData");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 is the schema version that RoomOpenHelper compares with the version
        // stored on disk.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `customizeRealData` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash that Room reads back on open to detect a schema
                // mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca914ed7b753a02dc3ff84030dc3e24')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `customizeRealData`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks may be null when no callbacks were registered, so the loop is guarded
                // rather than iterating an empty list.
                if (CustomizeRealDataDatabase_Impl.this.mCallbacks != null) {
                    int size2 = CustomizeRealDataDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size2; i++) {
                        CustomizeRealDataDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the user callbacks run,
                // so a callback that queries or observes tables finds them ready.
                CustomizeRealDataDatabase_Impl.this.mDatabase = db;
                CustomizeRealDataDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CustomizeRealDataDatabase_Impl.this.mCallbacks != null) {
                    int size = CustomizeRealDataDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CustomizeRealDataDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before a migration runs, so the migration does not
                // fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(2);
                // Column arguments are name, type, NOT NULL and primary-key position: id is key
                // column 1, and value is not part of the key (0).
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0));
                TableInfo tableInfo = new TableInfo("customizeRealData", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "customizeRealData");
                // An exact match with the table read from disk passes. Any difference in columns,
                // foreign keys or indices throws with both descriptions.
                if (tableInfo.equals(read)) {
                    return;
                }
                throw new IllegalStateException("Migration didn't properly handle customizeRealData(com.portfolio.platform.data.model.CustomizeRealData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "6ca914ed7b753a02dc3ff84030dc3e24", "8e8005f3461a63f640274ec577069e4f");
        // The open helper gets the configured file name and uses the RoomOpenHelper above as its
        // callback, so create, open and migrate events reach the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public CustomizeRealDataDao realDataDao() {
        CustomizeRealDataDao customizeRealDataDao;
        // Fast path with no lock once the DAO exists. The synchronized block re-checks the field
        // so two racing callers still share one instance.
        if (this._customizeRealDataDao != null) {
            return this._customizeRealDataDao;
        }
        synchronized (this) {
            if (this._customizeRealDataDao == null) {
                this._customizeRealDataDao = new CustomizeRealDataDao_Impl(this);
            }
            customizeRealDataDao = this._customizeRealDataDao;
        }
        return customizeRealDataDao;
    }
}
