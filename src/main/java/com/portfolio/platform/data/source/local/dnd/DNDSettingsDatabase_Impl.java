/*
 * Implements the DND settings Room database, whose schema holds a single table,
 * dndScheduledTimeModel. The open helper creates that table and Room's master table when the
 * database is first created. After a migration it checks the table on disk against the expected
 * columns. On every open it stores the SQLite handle and starts the invalidation tracker before
 * any registered callbacks run. The DAO is built lazily, once per database instance, and shared by
 * every caller.
 */
package com.portfolio.platform.data.source.local.dnd;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class DNDSettingsDatabase_Impl extends DNDSettingsDatabase {
    /**
     * Marked volatile so that the unlocked null check in getDNDScheduledTimeDao sees a fully
     * constructed DAO published by another thread.
     */
    public volatile DNDScheduledTimeDao _dNDScheduledTimeDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The one table listed here is the
        // only source of change notifications for LiveData queries.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "dndScheduledTimeModel");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is given schema version 1, and the two hash strings are passed to
        // RoomOpenHelper to check against what is stored in the database file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // scheduledTimeName is the primary key, so each name appears at most once, and all
                // three columns are NOT NULL.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dndScheduledTimeModel` (`scheduledTimeName` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `scheduledTimeType` INTEGER NOT NULL, PRIMARY KEY(`scheduledTimeName`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under a fixed row id, so that later opens can compare
                // it with the hash this code expects.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edbea9a651a6427903efe74c61fd6b87')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `dndScheduledTimeModel`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                if (DNDSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = DNDSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DNDSettingsDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The handle is stored and the tracker initialised before user callbacks run, so a
                // callback that queries sees a ready database.
                DNDSettingsDatabase_Impl.this.mDatabase = sqlDatabase;
                DNDSettingsDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (DNDSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = DNDSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DNDSettingsDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                HashMap hashMap = new HashMap(3);
                // In each Column the boolean marks NOT NULL and the last number is the position in
                // the primary key. Only scheduledTimeName has position 1, and the empty sets mean
                // no foreign keys or indices are expected.
                hashMap.put("scheduledTimeName", new TableInfo.Column("scheduledTimeName", "TEXT", true, 1));
                hashMap.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
                hashMap.put("scheduledTimeType", new TableInfo.Column("scheduledTimeType", "INTEGER", true, 0));
                TableInfo tableInfo = new TableInfo("dndScheduledTimeModel", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "dndScheduledTimeModel");
                // Any difference between the expected table and the one read from disk, whether in
                // columns, types, nullability or key, aborts opening with an IllegalStateException
                // that prints both versions.
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle dndScheduledTimeModel(com.portfolio.platform.data.model.DNDScheduledTimeModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
            }
        }, "edbea9a651a6427903efe74c61fd6b87", "1a7527e5c35fa2c8a6aef70719b78d76")).build());
    }

    @Override
    public DNDScheduledTimeDao getDNDScheduledTimeDao() {
        DNDScheduledTimeDao dNDScheduledTimeDao;
        // This fast path skips locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from each building their own DAO.
        if (this._dNDScheduledTimeDao != null) {
            return this._dNDScheduledTimeDao;
        }
        synchronized (this) {
            if (this._dNDScheduledTimeDao == null) {
                this._dNDScheduledTimeDao = new DNDScheduledTimeDao_Impl(this);
            }
            dNDScheduledTimeDao = this._dNDScheduledTimeDao;
        }
        return dNDScheduledTimeDao;
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because this method deletes rows and then checkpoints
        // and vacuums the database file.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Empties the table but keeps the table itself and its schema.
            writableDatabase.execSQL("DELETE FROM `dndScheduledTimeModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run even if the delete failed. A full WAL checkpoint writes logged pages
            // back into the main file, then VACUUM compacts it. VACUUM is skipped while an outer
            // transaction is still open, because SQLite does not allow VACUUM inside a
            // transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
