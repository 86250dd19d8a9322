/*
 * Implements the Room database behind ThemeDao: it creates, validates and clears the single theme
 * table and hands out one lazily built ThemeDao_Impl. createOpenHelper passes a RoomOpenHelper
 * delegate to the configured SQLite open helper factory. Table creation, open callbacks and
 * migration checks therefore run when the database file is opened. The invalidation tracker
 * observes only the theme table.
 */
package com.portfolio.platform.data.source.local;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class ThemeDatabase_Impl extends ThemeDatabase {
    public volatile ThemeDao _themeDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed with this version-1 delegate is the same value
        // createAllTables writes into room_master_table, and RoomOpenHelper checks it against the
        // stored value on open.
        RoomOpenHelper onOpenDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the primary key, which is what makes the
                // DAO's INSERT OR REPLACE overwrite rows by id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`isCurrentTheme` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `styles` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bbfe40ee4044998d625f23932959275')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `theme`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ThemeDatabase_Impl.this.mCallbacks != null) {
                    int _size = ThemeDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ThemeDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any registered callback
                // runs, so callbacks see a fully initialised database.
                ThemeDatabase_Impl.this.mDatabase = _db;
                ThemeDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ThemeDatabase_Impl.this.mCallbacks != null) {
                    int _size = ThemeDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ThemeDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's full-text-search sync triggers before the migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of theme: five NOT NULL columns, id at primary-key
                // position 1 and no foreign keys or indices. It compares this with the table
                // actually on disk, and any difference aborts with both descriptions in the
                // message.
                HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<>(5);
                _columnsTheme.put("isCurrentTheme", new TableInfo.Column("isCurrentTheme", "INTEGER", true, 0));
                _columnsTheme.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsTheme.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsTheme.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsTheme.put("styles", new TableInfo.Column("styles", "TEXT", true, 0));
                TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, new HashSet(0), new HashSet(0));
                TableInfo _existingTheme = TableInfo.read(_db, "theme");
                if (!_infoTheme.equals(_existingTheme)) {
                    throw new IllegalStateException("Migration didn't properly handle theme(com.portfolio.platform.data.model.Theme).\n Expected:\n" + _infoTheme + "\n Found:\n" + _existingTheme);
                }
            }
        }, "3bbfe40ee4044998d625f23932959275", "68ccf1dee92254a5e6e37fa35b38bb4e");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(onOpenDelegate);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views, so only theme is observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "theme");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside a transaction, but the table itself is kept.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `theme`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, followed by VACUUM to
            // reclaim file space. VACUUM is skipped while this thread still holds the database
            // lock, as it would inside an outer transaction where VACUUM cannot run.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.isDbLockedByCurrentThread()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ThemeDao themeDao() {
        ThemeDao themeDao;
        // Double-checked locking: the volatile field lets the fast path skip synchronization, and
        // the second check inside the lock ensures only one DAO is ever built per database
        // instance.
        if (this._themeDao != null) {
            return this._themeDao;
        }
        synchronized (this) {
            if (this._themeDao == null) {
                this._themeDao = new ThemeDao_Impl(this);
            }
            themeDao = this._themeDao;
        }
        return themeDao;
    }
}
