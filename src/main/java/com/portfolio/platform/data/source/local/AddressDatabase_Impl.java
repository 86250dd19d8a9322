/*
 * Backs the address database with one table, addressOfWeather, at schema version 1. On first
 * creation the open helper creates that table and the master table holding the schema identity.
 * After a migration it checks that the table's columns still match the expected shape. On every
 * open it stores the database handle and starts invalidation tracking before notifying registered
 * callbacks. clearAllTables empties the table and compacts the file, and addressDao lazily builds
 * one DAO shared by all callers.
 */
package com.portfolio.platform.data.source.local;

import androidx.room.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class AddressDatabase_Impl extends AddressDatabase {
    /**
     * Volatile so the unlocked first check in addressDao sees a fully built DAO published by
     * another thread.
     */
    public volatile AddressDao _addressDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only addressOfWeather is tracked; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "addressOfWeather");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries the schema version, and the two hash strings at the end let the open
        // helper compare the stored schema identity with the expected one.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `addressOfWeather`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `addressOfWeather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash so later opens can detect a schema that no
                // longer matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0a1d2ac0b494c20d42ebbc7bcd2b1a6')");
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // Expected shape: all four columns are NOT NULL, id is the only primary-key column
                // at position 1, and there are no foreign keys or indices.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                hashMap.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", true, 0));
                TableInfo tableInfo = new TableInfo("addressOfWeather", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "addressOfWeather");
                // A mismatch stops the open with both shapes in the message, rather than running
                // DAO queries against a table they do not fit.
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle addressOfWeather(com.portfolio.platform.data.model.microapp.weather.AddressOfWeather).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AddressDatabase_Impl.this.mCallbacks != null) {
                    int size = AddressDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AddressDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle and invalidation tracker are set up before user callbacks run, so the
                // database is usable when they are notified.
                AddressDatabase_Impl.this.mDatabase = db;
                AddressDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AddressDatabase_Impl.this.mCallbacks != null) {
                    int size = AddressDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AddressDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any full-text search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "a0a1d2ac0b494c20d42ebbc7bcd2b1a6", "22c420623f1ce32408e58d9756808f61")).build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since deleting rows and vacuuming both block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `addressOfWeather`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // checkpoint the WAL, then reclaim the freed space
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds one open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AddressDao addressDao() {
        AddressDao addressDao;
        // Double-checked locking: once the DAO exists this fast path skips the lock, and the
        // second check inside the lock stops two threads from each building one.
        if (this._addressDao != null) {
            return this._addressDao;
        }
        synchronized (this) {
            if (this._addressDao == null) {
                this._addressDao = new AddressDao_Impl(this);
            }
            addressDao = this._addressDao;
        }
        return addressDao;
    }
}
