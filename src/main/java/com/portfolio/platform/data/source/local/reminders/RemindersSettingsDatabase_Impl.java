/*
 * Binds the reminders settings database to SQLite through Room. It lists the two tables for change
 * tracking, supplies the open-helper delegate that creates, checks and drops the schema at version
 * 1, and lazily builds one DAO of each kind over itself. Opening the database stores the
 * connection and starts invalidation tracking before user callbacks run, which the DAOs' LiveData
 * reads rely on. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.portfolio.platform.data.source.local.reminders;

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

public final class RemindersSettingsDatabase_Impl extends RemindersSettingsDatabase {
    /**
     * Volatile so that the unlocked first check in each getter sees a fully built DAO published by
     * another thread.
     */
    public volatile InactivityNudgeTimeDao _inactivityNudgeTimeDao;
    public volatile RemindTimeDao _remindTimeDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Names both tables so that writes to either invalidate LiveData queries; the empty maps
        // mean there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "inactivityNudgeTimeModel", "remindTimeModel");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) sets the schema version. The first string passed after the delegate must
        // equal the value createAllTables writes to room_master_table, which Room checks on open
        // to detect a changed schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Both tables key on their name column, so each name appears at most once.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inactivityNudgeTimeModel` (`nudgeTimeName` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `nudgeTimeType` INTEGER NOT NULL, PRIMARY KEY(`nudgeTimeName`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `remindTimeModel` (`remindTimeName` TEXT NOT NULL, `minutes` INTEGER NOT NULL, PRIMARY KEY(`remindTimeName`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity string that Room reads back when reopening the file.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ee434ba350bbb753b81bda456b5c107')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Drops only the two entity tables and leaves room_master_table in place.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `inactivityNudgeTimeModel`");
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `remindTimeModel`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                // Callbacks are optional, and a null list skips notification.
                if (RemindersSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = RemindersSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemindersSettingsDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The connection and tracker are set before the callbacks run, so onOpen handlers
                // can already query and observe.
                RemindersSettingsDatabase_Impl.this.mDatabase = sqlDatabase;
                RemindersSettingsDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (RemindersSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = RemindersSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemindersSettingsDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Removes full-text search sync triggers before any migration runs; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                // Each expected column gives its declared type, NOT NULL, and primary key position
                // (1 for the key, 0 otherwise); no foreign keys or indices are expected.
                HashMap hashMap = new HashMap(3);
                hashMap.put("nudgeTimeName", new TableInfo.Column("nudgeTimeName", "TEXT", true, 1));
                hashMap.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
                hashMap.put("nudgeTimeType", new TableInfo.Column("nudgeTimeType", "INTEGER", true, 0));
                TableInfo tableInfo = new TableInfo("inactivityNudgeTimeModel", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "inactivityNudgeTimeModel");
                // A migrated table that differs in any column, key or index fails the open, with
                // both shapes in the message.
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle inactivityNudgeTimeModel(com.portfolio.platform.data.InactivityNudgeTimeModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("remindTimeName", new TableInfo.Column("remindTimeName", "TEXT", true, 1));
                hashMap2.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
                TableInfo tableInfo2 = new TableInfo("remindTimeModel", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(sqlDatabase, "remindTimeModel");
                if (!tableInfo2.equals(read2)) {
                    throw new IllegalStateException("Migration didn't properly handle remindTimeModel(com.portfolio.platform.data.RemindTimeModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
            }
        }, "0ee434ba350bbb753b81bda456b5c107", "7e66671f5f316f81e6558b840c854b68");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration builds the actual SQLite helper, with this delegate
        // as its callback for create, upgrade and open events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because deleting and vacuuming block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so a failure clears neither table.
            writableDatabase.execSQL("DELETE FROM `inactivityNudgeTimeModel`");
            writableDatabase.execSQL("DELETE FROM `remindTimeModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction: the full WAL checkpoint flushes deleted pages to the main
            // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
    public InactivityNudgeTimeDao getInactivityNudgeTimeDao() {
        InactivityNudgeTimeDao inactivityNudgeTimeDao;
        // Takes an unlocked fast path once the DAO exists; otherwise the lock and second null
        // check ensure only one instance is built.
        if (this._inactivityNudgeTimeDao != null) {
            return this._inactivityNudgeTimeDao;
        }
        synchronized (this) {
            if (this._inactivityNudgeTimeDao == null) {
                this._inactivityNudgeTimeDao = new InactivityNudgeTimeDao_Impl(this);
            }
            inactivityNudgeTimeDao = this._inactivityNudgeTimeDao;
        }
        return inactivityNudgeTimeDao;
    }

    @Override // com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
    public RemindTimeDao getRemindTimeDao() {
        RemindTimeDao remindTimeDao;
        // Uses the same double-checked pattern, giving one shared RemindTimeDao per database.
        if (this._remindTimeDao != null) {
            return this._remindTimeDao;
        }
        synchronized (this) {
            if (this._remindTimeDao == null) {
                this._remindTimeDao = new RemindTimeDao_Impl(this);
            }
            remindTimeDao = this._remindTimeDao;
        }
        return remindTimeDao;
    }
}
