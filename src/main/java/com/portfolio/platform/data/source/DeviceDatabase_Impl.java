/*
 * Supplies the concrete Room database for the device, SKU and watchParam tables. createOpenHelper
 * wires a RoomOpenHelper delegate at schema version 2 that creates all tables on a fresh file and
 * checks the table shapes after a migration. On open, the delegate records the database and starts
 * invalidation tracking before any user callbacks run. The InvalidationTracker watches the same
 * three tables, which is what makes the DAOs' LiveData queries re-run. Each DAO is made lazily,
 * once per database, behind double-checked locking.
 */
package com.portfolio.platform.data.source;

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

public final class DeviceDatabase_Impl extends DeviceDatabase {
    /**
     * volatile, so a DAO assigned inside the synchronized block is seen fully built by threads
     * that read it without locking.
     */
    public volatile DeviceDao _deviceDao;
    public volatile SkuDao _skuDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(2) sets the schema version, matching the end version of MIGRATION_FROM_1_TO_2.
        // The first hash string after the delegate is compared on open with the value
        // createAllTables stores in room_master_table, so a file whose schema does not match this
        // code is detected.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // IF NOT EXISTS lets this run against a file that already holds some of the
                // tables; deviceId is the primary key that INSERT OR REPLACE in the device DAO
                // keys on.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `device` (`major` INTEGER NOT NULL, `minor` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `owner` TEXT, `productDisplayName` TEXT, `manufacturer` TEXT, `softwareRevision` TEXT, `hardwareRevision` TEXT, `deviceId` TEXT NOT NULL, `macAddress` TEXT, `sku` TEXT, `firmwareRevision` TEXT, `batteryLevel` INTEGER NOT NULL, `vibrationStrength` INTEGER, `isActive` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SKU` (`createdAt` TEXT, `updatedAt` TEXT, `serialNumberPrefix` TEXT NOT NULL, `sku` TEXT, `deviceName` TEXT, `groupName` TEXT, `gender` TEXT, `deviceType` TEXT, PRIMARY KEY(`serialNumberPrefix`))");
                // Must stay identical in shape to the table MIGRATION_FROM_1_TO_2 creates, or
                // validateMigration rejects upgraded databases.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watchParam` (`prefixSerial` TEXT NOT NULL, `versionMajor` TEXT, `versionMinor` TEXT, `data` TEXT, PRIMARY KEY(`prefixSerial`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash, which is read back on later opens and
                // compared with the hash passed to RoomOpenHelper.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebb28bd48a859f6e14a64ae279368044')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Drops the three entity tables but not room_master_table.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `device`");
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `SKU`");
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `watchParam`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                // The callback list may be null when none were registered; each callback is told
                // about a newly created file, in list order.
                if (DeviceDatabase_Impl.this.mCallbacks != null) {
                    int size = DeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DeviceDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The database is stored and the tracker initialised before user callbacks run, so
                // a callback that queries already has tracking in place.
                DeviceDatabase_Impl.this.mDatabase = sqlDatabase;
                DeviceDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (DeviceDatabase_Impl.this.mCallbacks != null) {
                    int size = DeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DeviceDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Library step that removes full-text-search sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                // Builds the expected shape of each table and compares it with the shape read from
                // the file, checking device, then SKU, then watchParam; the first mismatch throws
                // with both shapes in the message.
                HashMap hashMap = new HashMap(16);
                // Column arguments are name, type affinity, NOT NULL flag and primary-key
                // position, where 0 means not part of the key; deviceId below has position 1 and
                // is the only key column.
                hashMap.put("major", new TableInfo.Column("major", "INTEGER", true, 0));
                hashMap.put("minor", new TableInfo.Column("minor", "INTEGER", true, 0));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                hashMap.put("owner", new TableInfo.Column("owner", "TEXT", false, 0));
                hashMap.put("productDisplayName", new TableInfo.Column("productDisplayName", "TEXT", false, 0));
                hashMap.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0));
                hashMap.put("softwareRevision", new TableInfo.Column("softwareRevision", "TEXT", false, 0));
                hashMap.put("hardwareRevision", new TableInfo.Column("hardwareRevision", "TEXT", false, 0));
                hashMap.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1));
                hashMap.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
                hashMap.put("firmwareRevision", new TableInfo.Column("firmwareRevision", "TEXT", false, 0));
                hashMap.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", true, 0));
                hashMap.put("vibrationStrength", new TableInfo.Column("vibrationStrength", "INTEGER", false, 0));
                hashMap.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
                // The two empty sets mean no foreign keys and no indices are expected; an index
                // present in the file would make the comparison fail.
                TableInfo tableInfo = new TableInfo("device", hashMap, new HashSet(0), new HashSet(0));
                // Reads the actual columns, keys and indices from the open database.
                TableInfo read = TableInfo.read(sqlDatabase, "device");
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(8);
                    hashMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
                    hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                    hashMap2.put("serialNumberPrefix", new TableInfo.Column("serialNumberPrefix", "TEXT", true, 1));
                    hashMap2.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
                    hashMap2.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
                    hashMap2.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
                    hashMap2.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
                    hashMap2.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
                    TableInfo tableInfo2 = new TableInfo("SKU", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo read2 = TableInfo.read(sqlDatabase, "SKU");
                    if (tableInfo2.equals(read2)) {
                        HashMap hashMap3 = new HashMap(4);
                        hashMap3.put("prefixSerial", new TableInfo.Column("prefixSerial", "TEXT", true, 1));
                        hashMap3.put("versionMajor", new TableInfo.Column("versionMajor", "TEXT", false, 0));
                        hashMap3.put("versionMinor", new TableInfo.Column("versionMinor", "TEXT", false, 0));
                        hashMap3.put("data", new TableInfo.Column("data", "TEXT", false, 0));
                        TableInfo tableInfo3 = new TableInfo("watchParam", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo read3 = TableInfo.read(sqlDatabase, "watchParam");
                        if (!tableInfo3.equals(read3)) {
                            throw new IllegalStateException("Migration didn't properly handle watchParam(com.portfolio.platform.data.model.WatchParam).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                        }
                        // All three tables match, so the migrated database is accepted.
                        return;
                    }
                    throw new IllegalStateException("Migration didn't properly handle SKU(com.portfolio.platform.data.model.SKUModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                throw new IllegalStateException("Migration didn't properly handle device(com.portfolio.platform.data.model.Device).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "ebb28bd48a859f6e14a64ae279368044", "a98fb7f948bc0742615d4020fcfa6e4e")).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; changes to the listed tables are what
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "device", "SKU", "watchParam");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three tables are emptied in one transaction, so either every delete commits or
            // none does.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `device`");
            writableDatabase.execSQL("DELETE FROM `SKU`");
            writableDatabase.execSQL("DELETE FROM `watchParam`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if a delete failed; a full checkpoint moves logged pages back into the
            // main file before VACUUM compacts it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.portfolio.platform.data.source.DeviceDatabase
    public DeviceDao deviceDao() {
        DeviceDao deviceDao;
        // Fast path without locking once the DAO exists.
        if (this._deviceDao != null) {
            return this._deviceDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check still build
            // only one DAO.
            if (this._deviceDao == null) {
                this._deviceDao = new DeviceDao_Impl(this);
            }
            deviceDao = this._deviceDao;
        }
        return deviceDao;
    }

    @Override // com.portfolio.platform.data.source.DeviceDatabase
    public SkuDao skuDao() {
        SkuDao skuDao;
        // Same double-checked pattern as deviceDao, applied to the SKU DAO.
        if (this._skuDao != null) {
            return this._skuDao;
        }
        synchronized (this) {
            if (this._skuDao == null) {
                this._skuDao = new SkuDao_Impl(this);
            }
            skuDao = this._skuDao;
        }
        return skuDao;
    }
}
