/*
 * Implements the abstract customize database on Room: it describes an eight-table schema, builds
 * the SQLite open helper that creates or validates that schema, tracks those tables for change
 * notification, and hands out one lazily built DAO per accessor. Opening flows through
 * createOpenHelper: RoomOpenHelper calls the anonymous delegate's createAllTables and onCreate for
 * a new file, validateMigration after migrations, and onOpen on each open, which publishes the
 * database and starts the invalidation tracker. The same table list appears in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and validateMigration, so a schema
 * change must update all five together. The DAO fields are shared state guarded by this object's
 * monitor.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.RingStyleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The dianaRecommendPreset table has no DAO field of its own; its reads and upserts are declared
 * on DianaPresetDao alongside those for dianaPreset.
 */
public final class DianaCustomizeDatabase_Impl extends DianaCustomizeDatabase {
    /**
     * Each of these seven fields starts null and is set once by its getter while holding the
     * monitor of this; volatile lets the getters' unlocked first check see a fully constructed DAO
     * written by another thread.
     */
    public volatile ComplicationDao _complicationDao;
    public volatile ComplicationLastSettingDao _complicationLastSettingDao;
    public volatile DianaPresetDao _dianaPresetDao;
    public volatile RingStyleDao _ringStyleDao;
    public volatile WatchAppDao _watchAppDao;
    public volatile WatchAppLastSettingDao _watchAppLastSettingDao;
    public volatile WatchFaceDao _watchFaceDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's main-thread check runs before any write, so a call from the main thread fails
        // unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight DELETEs share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back, so
            // the tables never end up half cleared. No table declares a foreign key, so the order
            // of the deletes does not matter.
            super.beginTransaction();
            database.execSQL("DELETE FROM `complication`");
            database.execSQL("DELETE FROM `watchApp`");
            database.execSQL("DELETE FROM `complicationLastSetting`");
            database.execSQL("DELETE FROM `watchAppLastSetting`");
            database.execSQL("DELETE FROM `dianaPreset`");
            database.execSQL("DELETE FROM `dianaRecommendPreset`");
            database.execSQL("DELETE FROM `watch_face`");
            database.execSQL("DELETE FROM `DianaComplicationRingStyle`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on success and on failure alike; the transaction is ended
            // first because the checkpoint and VACUUM below must run outside it.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file, and VACUUM then
            // rebuilds that file to release the freed space. SQLite rejects VACUUM inside a
            // transaction, so it is skipped when a caller still holds an outer transaction and
            // only the inner one ended here.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the eight names that follow are
        // the tables whose writes are reported to observers, and the list must name every table
        // created in createAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "complication", "watchApp", "complicationLastSetting", "watchAppLastSetting", "dianaPreset", "dianaRecommendPreset", "watch_face", "DianaComplicationRingStyle");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(14) carries schema version 14, which RoomOpenHelper compares with the version
        // stored in the file to choose between create, migrate or plain open. The two strings
        // passed after the delegate are the current and legacy identity hashes that RoomOpenHelper
        // checks against room_master_table on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(14) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS makes a rerun harmless for tables already present. Every table
                // keys on one TEXT column; the only nullable columns are icon in complication and
                // watchApp, createdAt and updatedAt in dianaPreset, and ringStyleItems in
                // watch_face.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `complication` (`complicationId` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `categories` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionKey` TEXT NOT NULL, `icon` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`complicationId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watchApp` (`watchappId` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionKey` TEXT NOT NULL, `categories` TEXT NOT NULL, `icon` TEXT, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`watchappId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `complicationLastSetting` (`complicationId` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `setting` TEXT NOT NULL, PRIMARY KEY(`complicationId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watchAppLastSetting` (`watchAppId` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `setting` TEXT NOT NULL, PRIMARY KEY(`watchAppId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dianaPreset` (`createdAt` TEXT, `updatedAt` TEXT, `pinType` INTEGER NOT NULL, `id` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `complications` TEXT NOT NULL, `watchapps` TEXT NOT NULL, `watchFaceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dianaRecommendPreset` (`serialNumber` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `complications` TEXT NOT NULL, `watchapps` TEXT NOT NULL, `watchFaceId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watch_face` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `ringStyleItems` TEXT, `background` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `serial` TEXT NOT NULL, `watchFaceType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DianaComplicationRingStyle` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `data` TEXT NOT NULL, `metaData` TEXT NOT NULL, `serial` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds a single row with the same identity string that is
                // passed to RoomOpenHelper; INSERT OR REPLACE overwrites that row instead of
                // adding a second one on a rerun.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6ffc006c1b31b2f7c026c60e1a5da30')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only the eight data tables and leaves room_master_table, which
                // createAllTables rewrites. RoomOpenHelper pairs the two for destructive fallback
                // when no migration path exists.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `complication`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watchApp`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `complicationLastSetting`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watchAppLastSetting`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dianaPreset`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dianaRecommendPreset`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watch_face`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DianaComplicationRingStyle`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mCallbacks is null when the builder registered no callbacks; otherwise each
                // callback's onCreate runs in list order, and only for a newly created file.
                if (DianaCustomizeDatabase_Impl.this.mCallbacks != null) {
                    int size = DianaCustomizeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DianaCustomizeDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker initialized before any user
                // callback runs, so a callback that queries or observes tables finds them ready.
                DianaCustomizeDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DianaCustomizeDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DianaCustomizeDatabase_Impl.this.mCallbacks != null) {
                    int size = DianaCustomizeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DianaCustomizeDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this before running migrations; the DBUtil call drops FTS
                // synchronization triggers from the file.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Checks each table in the same order as createAllTables: the expected column map
                // is built, the live schema is read with TableInfo.read, and the two are compared.
                // A match moves into the next nested table, the first mismatch throws
                // IllegalStateException with both descriptions, and the method returns normally
                // only when all eight match.
                HashMap hashMap = new HashMap(9);
                // Column arguments are name, SQL type, NOT NULL flag and position in the primary
                // key: complicationId ("TEXT", true, 1) is non-null and the first key column,
                // while icon ("TEXT", false, 0) may be null and is outside the key. These must
                // agree exactly with the CREATE statement, or every migrated file fails
                // validation.
                hashMap.put("complicationId", new TableInfo.Column("complicationId", "TEXT", true, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                hashMap.put("nameKey", new TableInfo.Column("nameKey", "TEXT", true, 0));
                hashMap.put("categories", new TableInfo.Column("categories", "TEXT", true, 0));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                hashMap.put("descriptionKey", new TableInfo.Column("descriptionKey", "TEXT", true, 0));
                hashMap.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                // The two empty sets expect no foreign keys and no indices, so a migration that
                // leaves either behind on this table fails the comparison.
                TableInfo tableInfo = new TableInfo("complication", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "complication");
                if (tableInfo.equals(found)) {
                    HashMap hashMap2 = new HashMap(9);
                    hashMap2.put("watchappId", new TableInfo.Column("watchappId", "TEXT", true, 1));
                    hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                    hashMap2.put("nameKey", new TableInfo.Column("nameKey", "TEXT", true, 0));
                    hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                    hashMap2.put("descriptionKey", new TableInfo.Column("descriptionKey", "TEXT", true, 0));
                    hashMap2.put("categories", new TableInfo.Column("categories", "TEXT", true, 0));
                    hashMap2.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                    hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                    hashMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                    TableInfo tableInfo2 = new TableInfo("watchApp", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "watchApp");
                    if (tableInfo2.equals(found2)) {
                        HashMap hashMap3 = new HashMap(3);
                        hashMap3.put("complicationId", new TableInfo.Column("complicationId", "TEXT", true, 1));
                        hashMap3.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                        hashMap3.put("setting", new TableInfo.Column("setting", "TEXT", true, 0));
                        TableInfo tableInfo3 = new TableInfo("complicationLastSetting", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo found3 = TableInfo.read(supportSQLiteDatabase, "complicationLastSetting");
                        if (tableInfo3.equals(found3)) {
                            HashMap hashMap4 = new HashMap(3);
                            hashMap4.put("watchAppId", new TableInfo.Column("watchAppId", "TEXT", true, 1));
                            hashMap4.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                            hashMap4.put("setting", new TableInfo.Column("setting", "TEXT", true, 0));
                            TableInfo tableInfo4 = new TableInfo("watchAppLastSetting", hashMap4, new HashSet(0), new HashSet(0));
                            TableInfo found4 = TableInfo.read(supportSQLiteDatabase, "watchAppLastSetting");
                            if (tableInfo4.equals(found4)) {
                                HashMap hashMap5 = new HashMap(10);
                                // Unlike dianaRecommendPreset, createdAt and updatedAt here are
                                // nullable (false), matching the dianaPreset CREATE statement;
                                // pinType and isActive are INTEGER columns.
                                hashMap5.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
                                hashMap5.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                                hashMap5.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                                hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                hashMap5.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0));
                                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                                hashMap5.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
                                hashMap5.put("complications", new TableInfo.Column("complications", "TEXT", true, 0));
                                hashMap5.put("watchapps", new TableInfo.Column("watchapps", "TEXT", true, 0));
                                hashMap5.put("watchFaceId", new TableInfo.Column("watchFaceId", "TEXT", true, 0));
                                TableInfo tableInfo5 = new TableInfo("dianaPreset", hashMap5, new HashSet(0), new HashSet(0));
                                TableInfo found5 = TableInfo.read(supportSQLiteDatabase, "dianaPreset");
                                if (tableInfo5.equals(found5)) {
                                    HashMap hashMap6 = new HashMap(9);
                                    hashMap6.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0));
                                    hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                    hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                                    hashMap6.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
                                    hashMap6.put("complications", new TableInfo.Column("complications", "TEXT", true, 0));
                                    hashMap6.put("watchapps", new TableInfo.Column("watchapps", "TEXT", true, 0));
                                    hashMap6.put("watchFaceId", new TableInfo.Column("watchFaceId", "TEXT", true, 0));
                                    hashMap6.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                                    hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                                    TableInfo tableInfo6 = new TableInfo("dianaRecommendPreset", hashMap6, new HashSet(0), new HashSet(0));
                                    TableInfo found6 = TableInfo.read(supportSQLiteDatabase, "dianaRecommendPreset");
                                    if (tableInfo6.equals(found6)) {
                                        HashMap hashMap7 = new HashMap(7);
                                        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                                        // ringStyleItems is the only column of watch_face that may
                                        // be null.
                                        hashMap7.put("ringStyleItems", new TableInfo.Column("ringStyleItems", "TEXT", false, 0));
                                        hashMap7.put("background", new TableInfo.Column("background", "TEXT", true, 0));
                                        hashMap7.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", true, 0));
                                        hashMap7.put("serial", new TableInfo.Column("serial", "TEXT", true, 0));
                                        hashMap7.put("watchFaceType", new TableInfo.Column("watchFaceType", "INTEGER", true, 0));
                                        TableInfo tableInfo7 = new TableInfo("watch_face", hashMap7, new HashSet(0), new HashSet(0));
                                        TableInfo found7 = TableInfo.read(supportSQLiteDatabase, "watch_face");
                                        if (tableInfo7.equals(found7)) {
                                            HashMap hashMap8 = new HashMap(6);
                                            hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                            hashMap8.put("category", new TableInfo.Column("category", "TEXT", true, 0));
                                            hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                                            hashMap8.put("data", new TableInfo.Column("data", "TEXT", true, 0));
                                            hashMap8.put("metaData", new TableInfo.Column("metaData", "TEXT", true, 0));
                                            hashMap8.put("serial", new TableInfo.Column("serial", "TEXT", true, 0));
                                            TableInfo tableInfo8 = new TableInfo("DianaComplicationRingStyle", hashMap8, new HashSet(0), new HashSet(0));
                                            TableInfo found8 = TableInfo.read(supportSQLiteDatabase, "DianaComplicationRingStyle");
                                            // The last table reverses the test: a mismatch throws
                                            // here, and a match falls through to return, which
                                            // ends validation successfully.
                                            if (!tableInfo8.equals(found8)) {
                                                throw new IllegalStateException("Migration didn't properly handle DianaComplicationRingStyle(com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle).\n Expected:\n" + tableInfo8 + "\n Found:\n" + found8);
                                            }
                                            return;
                                        }
                                        throw new IllegalStateException("Migration didn't properly handle watch_face(com.portfolio.platform.data.model.diana.preset.WatchFace).\n Expected:\n" + tableInfo7 + "\n Found:\n" + found7);
                                    }
                                    throw new IllegalStateException("Migration didn't properly handle dianaRecommendPreset(com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                                }
                                throw new IllegalStateException("Migration didn't properly handle dianaPreset(com.portfolio.platform.data.model.diana.preset.DianaPreset).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                            }
                            throw new IllegalStateException("Migration didn't properly handle watchAppLastSetting(com.portfolio.platform.data.model.diana.WatchAppLastSetting).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                        }
                        throw new IllegalStateException("Migration didn't properly handle complicationLastSetting(com.portfolio.platform.data.model.diana.ComplicationLastSetting).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                    }
                    throw new IllegalStateException("Migration didn't properly handle watchApp(com.portfolio.platform.data.model.diana.WatchApp).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                throw new IllegalStateException("Migration didn't properly handle complication(com.portfolio.platform.data.model.diana.Complication).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
            }
        }, "b6ffc006c1b31b2f7c026c60e1a5da30", "68d551717ecc33a44128455c32e84262");
        // The factory receives the context and database name from the Room configuration and the
        // RoomOpenHelper as its callback, so create, upgrade and open events all reach the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public DianaPresetDao getPresetDao() {
        DianaPresetDao dianaPresetDao;
        // Double-checked locking: the unlocked read returns an existing DAO without contention;
        // otherwise the second check under the lock makes sure two racing threads build only one
        // DianaPresetDao_Impl. The local copy lets the value be returned after the lock is
        // released.
        if (this._dianaPresetDao != null) {
            return this._dianaPresetDao;
        }
        synchronized (this) {
            if (this._dianaPresetDao == null) {
                this._dianaPresetDao = new DianaPresetDao_Impl(this);
            }
            dianaPresetDao = this._dianaPresetDao;
        }
        return dianaPresetDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public ComplicationDao getComplicationDao() {
        ComplicationDao complicationDao;
        // Same pattern as getPresetDao; this database is passed to the ComplicationDao_Impl
        // constructor.
        if (this._complicationDao != null) {
            return this._complicationDao;
        }
        synchronized (this) {
            if (this._complicationDao == null) {
                this._complicationDao = new ComplicationDao_Impl(this);
            }
            complicationDao = this._complicationDao;
        }
        return complicationDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public WatchAppDao getWatchAppDao() {
        WatchAppDao watchAppDao;
        // Same locked re-check, so WatchAppDao_Impl is built once.
        if (this._watchAppDao != null) {
            return this._watchAppDao;
        }
        synchronized (this) {
            if (this._watchAppDao == null) {
                this._watchAppDao = new WatchAppDao_Impl(this);
            }
            watchAppDao = this._watchAppDao;
        }
        return watchAppDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public ComplicationLastSettingDao getComplicationSettingDao() {
        ComplicationLastSettingDao complicationLastSettingDao;
        // Named getComplicationSettingDao but returns the ComplicationLastSettingDao cached in
        // _complicationLastSettingDao, built once like the others.
        if (this._complicationLastSettingDao != null) {
            return this._complicationLastSettingDao;
        }
        synchronized (this) {
            if (this._complicationLastSettingDao == null) {
                this._complicationLastSettingDao = new ComplicationLastSettingDao_Impl(this);
            }
            complicationLastSettingDao = this._complicationLastSettingDao;
        }
        return complicationLastSettingDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public WatchAppLastSettingDao getWatchAppSettingDao() {
        WatchAppLastSettingDao watchAppLastSettingDao;
        // Returns the WatchAppLastSettingDao under the same lazy, locked construction.
        if (this._watchAppLastSettingDao != null) {
            return this._watchAppLastSettingDao;
        }
        synchronized (this) {
            if (this._watchAppLastSettingDao == null) {
                this._watchAppLastSettingDao = new WatchAppLastSettingDao_Impl(this);
            }
            watchAppLastSettingDao = this._watchAppLastSettingDao;
        }
        return watchAppLastSettingDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public WatchFaceDao getWatchFaceDao() {
        WatchFaceDao watchFaceDao;
        // WatchFaceDao_Impl is created once and reused on later calls.
        if (this._watchFaceDao != null) {
            return this._watchFaceDao;
        }
        synchronized (this) {
            if (this._watchFaceDao == null) {
                this._watchFaceDao = new WatchFaceDao_Impl(this);
            }
            watchFaceDao = this._watchFaceDao;
        }
        return watchFaceDao;
    }

    @Override // com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase
    public RingStyleDao getRingStyleDao() {
        RingStyleDao ringStyleDao;
        // RingStyleDao and its implementation come from the parent local package rather than this
        // diana package, but they are created and cached the same way.
        if (this._ringStyleDao != null) {
            return this._ringStyleDao;
        }
        synchronized (this) {
            if (this._ringStyleDao == null) {
                this._ringStyleDao = new RingStyleDao_Impl(this);
            }
            ringStyleDao = this._ringStyleDao;
        }
        return ringStyleDao;
    }
}
