/*
 * Describes to Room the seven SQLite tables that hold micro apps, their settings, variants and
 * declaration files, and hybrid and recommended presets. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and validates those tables and runs any registered callbacks on
 * create and open. Room then uses that helper for every connection, including the writable one
 * that clearAllTables empties inside a transaction. createInvalidationTracker lists the same
 * tables so observers hear about writes to them. The three DAO accessors each build their DAO once
 * on first call and share it through a volatile field guarded by double-checked locking on this.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import android.os.Build;

import androidx.room.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class HybridCustomizeDatabase_Impl extends HybridCustomizeDatabase {
    /**
     * Each DAO field is written once, inside synchronized(this), but read without the lock on the
     * fast path; volatile makes that unlocked read see either null or the stored instance.
     */
    public volatile HybridPresetDao _hybridPresetDao;
    public volatile MicroAppDao _microAppDao;

    public volatile MicroAppLastSettingDao _microAppLastSettingDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Deleting seven tables and running VACUUM can block, so calling this on the main thread
        // is rejected unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // Below API 21 foreign keys are switched off instead of deferred
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            // SQLite ignores a change to foreign_keys while a transaction is open, so the
            // switch-off must come before beginTransaction.
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            // defer_foreign_keys is set inside the transaction because SQLite clears it at every
            // commit or rollback; until then, constraint checks wait for the commit.
            if (supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // The order of these deletes relies on the deferred or disabled checks:
            // microAppVariant is emptied before declarationFile, whose rows point at it, and only
            // at commit, when both are empty, are the keys checked.
            writableDatabase.execSQL("DELETE FROM `microApp`");
            writableDatabase.execSQL("DELETE FROM `microAppSetting`");
            writableDatabase.execSQL("DELETE FROM `microAppVariant`");
            writableDatabase.execSQL("DELETE FROM `microAppLastSetting`");
            writableDatabase.execSQL("DELETE FROM `declarationFile`");
            writableDatabase.execSQL("DELETE FROM `hybridPreset`");
            writableDatabase.execSQL("DELETE FROM `hybridRecommendPreset`");
            // If any DELETE throws, this is skipped and endTransaction rolls back every delete,
            // leaving all seven tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on failure too, so foreign keys are turned back on even when
            // a delete threw.
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction around this call.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Only the seven names after them
        // can be observed, so a table left off this list would never notify observers of its
        // changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "microApp", "microAppSetting", "microAppVariant", "microAppLastSetting", "declarationFile", "hybridPreset", "hybridRecommendPreset");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 10 is the schema version RoomOpenHelper compares with the file's stored version to
        // decide between creating the tables and migrating them; the first hash string after the
        // delegate must equal the one stored in room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(10) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS makes a repeat run harmless. Keys are composite where needed: a
                // microApp row is keyed by id and serialNumber together, so the same id can appear
                // once per serial number.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `microApp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `categories` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionKey` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`id`, `serialNumber`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `microAppSetting` (`id` TEXT NOT NULL, `appId` TEXT NOT NULL, `setting` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `pinType` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `microAppVariant` (`id` TEXT NOT NULL, `appId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `majorNumber` INTEGER NOT NULL, `minorNumber` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, PRIMARY KEY(`appId`, `serialNumber`, `name`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `microAppLastSetting` (`appId` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `setting` TEXT NOT NULL, PRIMARY KEY(`appId`))");
                // Each file's (appId, serialNumber, variantName) must match the (appId,
                // serialNumber, name) primary key of a microAppVariant row. Renaming a variant
                // cascades to its files, while deleting a variant that still has files fails at
                // commit.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `declarationFile` (`appId` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `variantName` TEXT NOT NULL, `id` TEXT NOT NULL, `description` TEXT, `content` TEXT, PRIMARY KEY(`appId`, `serialNumber`, `variantName`, `id`), FOREIGN KEY(`appId`, `serialNumber`, `variantName`) REFERENCES `microAppVariant`(`appId`, `serialNumber`, `name`) ON UPDATE CASCADE ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `hybridPreset` (`pinType` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `id` TEXT NOT NULL, `name` TEXT, `serialNumber` TEXT NOT NULL, `buttons` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `hybridRecommendPreset` (`id` TEXT NOT NULL, `name` TEXT, `serialNumber` TEXT NOT NULL, `buttons` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps one row, id 42, and INSERT OR REPLACE overwrites it
                // rather than adding a second row. On open RoomOpenHelper compares that stored
                // hash with the one it was given and refuses a mismatch.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cd16a2fbeeede74e77b1faa1351cfe8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Leaves room_master_table in place. After a destructive reset createAllTables
                // runs again and rewrites its hash row.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `microApp`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `microAppSetting`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `microAppVariant`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `microAppLastSetting`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `declarationFile`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `hybridPreset`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `hybridRecommendPreset`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mCallbacks is null when the builder registered no callbacks; otherwise each one
                // runs in registration order.
                if (HybridCustomizeDatabase_Impl.this.mCallbacks != null) {
                    int size = HybridCustomizeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HybridCustomizeDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // SQLite starts every connection with foreign keys off, so they are switched on
                // here, before any callback runs; without this the declarationFile constraint
                // would not be enforced. The invalidation tracker then sets up its change tracking
                // on this same connection.
                HybridCustomizeDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                HybridCustomizeDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (HybridCustomizeDatabase_Impl.this.mCallbacks != null) {
                    int size = HybridCustomizeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HybridCustomizeDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS sync triggers before migrations change the tables under them.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after migrations. For each table it builds the expected columns, keys and
                // indices, reads the actual ones from the file and compares them. The first
                // mismatch throws with both versions printed, and later tables are not checked.
                // Each Column takes name, type, not-null and a 1-based primary-key position, where
                // 0 means not in the key; here id is 1 and serialNumber 2, matching PRIMARY
                // KEY(`id`, `serialNumber`).
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                hashMap.put("nameKey", new TableInfo.Column("nameKey", "TEXT", true, 0));
                hashMap.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 2));
                hashMap.put("categories", new TableInfo.Column("categories", "TEXT", true, 0));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                hashMap.put("descriptionKey", new TableInfo.Column("descriptionKey", "TEXT", true, 0));
                hashMap.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                TableInfo tableInfo = new TableInfo("microApp", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "microApp");
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(6);
                    hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 0));
                    // Only appId is the key (position 1). id is still NOT NULL but sits outside
                    // the key, so two rows may share an id.
                    hashMap2.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
                    hashMap2.put("setting", new TableInfo.Column("setting", "TEXT", false, 0));
                    hashMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                    hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                    hashMap2.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                    TableInfo tableInfo2 = new TableInfo("microAppSetting", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "microAppSetting");
                    if (tableInfo2.equals(read2)) {
                        HashMap hashMap3 = new HashMap(9);
                        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 0));
                        hashMap3.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
                        // name is third in the key, after appId (1) and serialNumber (2), in the
                        // same order as the CREATE statement's PRIMARY KEY.
                        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 3));
                        hashMap3.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                        hashMap3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                        hashMap3.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                        hashMap3.put("majorNumber", new TableInfo.Column("majorNumber", "INTEGER", true, 0));
                        hashMap3.put("minorNumber", new TableInfo.Column("minorNumber", "INTEGER", true, 0));
                        hashMap3.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 2));
                        TableInfo tableInfo3 = new TableInfo("microAppVariant", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "microAppVariant");
                        if (tableInfo3.equals(read3)) {
                            HashMap hashMap4 = new HashMap(3);
                            hashMap4.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
                            hashMap4.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                            hashMap4.put("setting", new TableInfo.Column("setting", "TEXT", true, 0));
                            TableInfo tableInfo4 = new TableInfo("microAppLastSetting", hashMap4, new HashSet(0), new HashSet(0));
                            TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "microAppLastSetting");
                            if (tableInfo4.equals(read4)) {
                                HashMap hashMap5 = new HashMap(6);
                                hashMap5.put("appId", new TableInfo.Column("appId", "TEXT", true, 1));
                                hashMap5.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 2));
                                hashMap5.put("variantName", new TableInfo.Column("variantName", "TEXT", true, 3));
                                hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 4));
                                hashMap5.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                                hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                                HashSet hashSet = new HashSet(1);
                                // Arguments are parent table, on-delete action, on-update action,
                                // child columns and parent columns. The two lists pair up by
                                // position, so variantName maps to name; reordering either list
                                // would break the match with the schema.
                                hashSet.add(new TableInfo.ForeignKey("microAppVariant", "NO ACTION", "CASCADE", Arrays.asList("appId", "serialNumber", "variantName"), Arrays.asList("appId", "serialNumber", "name")));
                                TableInfo tableInfo5 = new TableInfo("declarationFile", hashMap5, hashSet, new HashSet(0));
                                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "declarationFile");
                                if (tableInfo5.equals(read5)) {
                                    HashMap hashMap6 = new HashMap(8);
                                    hashMap6.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                                    hashMap6.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
                                    hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                                    hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                    hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                                    // serialNumber must be non-null but has position 0, since only
                                    // id forms this table's key.
                                    hashMap6.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0));
                                    hashMap6.put("buttons", new TableInfo.Column("buttons", "TEXT", true, 0));
                                    hashMap6.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
                                    TableInfo tableInfo6 = new TableInfo("hybridPreset", hashMap6, new HashSet(0), new HashSet(0));
                                    TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "hybridPreset");
                                    if (tableInfo6.equals(read6)) {
                                        HashMap hashMap7 = new HashMap(7);
                                        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                                        hashMap7.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                                        hashMap7.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0));
                                        hashMap7.put("buttons", new TableInfo.Column("buttons", "TEXT", true, 0));
                                        hashMap7.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
                                        hashMap7.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
                                        hashMap7.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                                        TableInfo tableInfo7 = new TableInfo("hybridRecommendPreset", hashMap7, new HashSet(0), new HashSet(0));
                                        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "hybridRecommendPreset");
                                        // The last check is written the other way round: a match
                                        // falls through to the return, and only a mismatch throws.
                                        if (!tableInfo7.equals(read7)) {
                                            throw new IllegalStateException("Migration didn't properly handle hybridRecommendPreset(com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                                        }
                                        return;
                                    }
                                    throw new IllegalStateException("Migration didn't properly handle hybridPreset(com.portfolio.platform.data.model.room.microapp.HybridPreset).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                                }
                                throw new IllegalStateException("Migration didn't properly handle declarationFile(com.portfolio.platform.data.model.room.microapp.DeclarationFile).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                            }
                            throw new IllegalStateException("Migration didn't properly handle microAppLastSetting(com.portfolio.platform.data.model.microapp.MicroAppLastSetting).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                        }
                        throw new IllegalStateException("Migration didn't properly handle microAppVariant(com.portfolio.platform.data.model.room.microapp.MicroAppVariant).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                    }
                    throw new IllegalStateException("Migration didn't properly handle microAppSetting(com.portfolio.platform.data.model.room.microapp.MicroAppSetting).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                throw new IllegalStateException("Migration didn't properly handle microApp(com.portfolio.platform.data.model.room.microapp.MicroApp).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "1cd16a2fbeeede74e77b1faa1351cfe8", "c7fc8c005bafc0b2f864a0c6cb79cc7b");
        // The configuration carries the context, the database name and roomOpenHelper as the
        // callback, so the factory's helper hands creation, upgrade and open events to the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase
    public MicroAppDao microAppDao() {
        MicroAppDao microAppDao;
        // Fast path with no lock once the DAO exists. Two threads that both see null then
        // serialize on this, and the re-check inside lets only the first one construct the DAO, so
        // both return the same instance.
        if (this._microAppDao != null) {
            return this._microAppDao;
        }
        synchronized (this) {
            if (this._microAppDao == null) {
                this._microAppDao = new MicroAppDao_Impl(this);
            }
            microAppDao = this._microAppDao;
        }
        return microAppDao;
    }

    @Override // com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase
    public MicroAppLastSettingDao microAppLastSettingDao() {
        MicroAppLastSettingDao microAppLastSettingDao;
        // Same double-checked pattern as microAppDao, applied to _microAppLastSettingDao.
        if (this._microAppLastSettingDao != null) {
            return this._microAppLastSettingDao;
        }
        synchronized (this) {
            if (this._microAppLastSettingDao == null) {
                this._microAppLastSettingDao = new MicroAppLastSettingDao_Impl(this);
            }
            microAppLastSettingDao = this._microAppLastSettingDao;
        }
        return microAppLastSettingDao;
    }

    @Override // com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase
    public HybridPresetDao presetDao() {
        HybridPresetDao hybridPresetDao;
        // Same pattern again; the method is named presetDao, but the field it fills is
        // _hybridPresetDao.
        if (this._hybridPresetDao != null) {
            return this._hybridPresetDao;
        }
        synchronized (this) {
            if (this._hybridPresetDao == null) {
                this._hybridPresetDao = new HybridPresetDao_Impl(this);
            }
            hybridPresetDao = this._hybridPresetDao;
        }
        return hybridPresetDao;
    }
}
