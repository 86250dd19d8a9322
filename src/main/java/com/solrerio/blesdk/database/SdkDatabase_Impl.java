/*
 * Implements the database for Room. It opens the file at schema version 3, creates or drops
 * DeviceFile, checks after a migration that DeviceFile has exactly the expected columns, and
 * lazily creates the DAO. RoomOpenHelper calls the delegate during create, open and migrate, and
 * the delegate refreshes mDatabase and the invalidation tracker on each open. clearAllTables
 * empties DeviceFile and then compacts the file.
 */
package com.solrerio.blesdk.database;

import androidx.room.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import com.solrerio.DeviceFileDao;
import com.solrerio.DeviceFileDaoInterface;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class SdkDatabase_Impl extends SdkDatabase {
    /**
     * Volatile, so the unlocked first check in getDeviceFileDao sees a DAO that another thread has
     * fully built.
     */
    public volatile DeviceFileDaoInterface deviceFileDao;

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so it removes either every row or, on failure,
            // none.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `DeviceFile`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending changes into the
            // main file before it is compacted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only DeviceFile is tracked, with no shadow tables or views, so observers hear only of
        // changes to that table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "DeviceFile");
    }

    @Override
    public DeviceFileDaoInterface getDeviceFileDao() {
        DeviceFileDaoInterface deviceFileDaoInterface;
        // Fast path with no lock once the DAO exists. The second check inside the lock stops two
        // threads from each creating a DeviceFileDao.
        if (this.deviceFileDao != null) {
            return this.deviceFileDao;
        }
        synchronized (this) {
            if (this.deviceFileDao == null) {
                this.deviceFileDao = new DeviceFileDao(this);
            }
            deviceFileDaoInterface = this.deviceFileDao;
        }
        return deviceFileDaoInterface;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 3 is the schema version opened here; older files go through the migrations registered in
        // SdkDatabase.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only for a new file. It yields the same columns that migration 2 to 3
                // produces, so new and migrated files match.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DeviceFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `fileIndex` INTEGER NOT NULL, `rawData` BLOB NOT NULL, `fileLength` INTEGER NOT NULL, `fileCrc` INTEGER NOT NULL, `createdTimeStamp` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in row 42 of room_master_table, where later opens read
                // it to check the schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0501e661379ccab31d0b3858cee8e83')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only DeviceFile, the one table in this schema.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DeviceFile`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (SdkDatabase_Impl.this.mCallbacks != null) {
                    int size = SdkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SdkDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open database is stored before the tracker is set up and before any callback
                // runs, so both can use it.
                SdkDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SdkDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (SdkDatabase_Impl.this.mCallbacks != null) {
                    int size = SdkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SdkDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape after a migration: nine columns, all NOT NULL, with id alone at
                // primary key position 1 and every other column at 0.
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0));
                hashMap.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0));
                hashMap.put("fileIndex", new TableInfo.Column("fileIndex", "INTEGER", true, 0));
                hashMap.put("rawData", new TableInfo.Column("rawData", "BLOB", true, 0));
                hashMap.put("fileLength", new TableInfo.Column("fileLength", "INTEGER", true, 0));
                hashMap.put("fileCrc", new TableInfo.Column("fileCrc", "INTEGER", true, 0));
                hashMap.put("createdTimeStamp", new TableInfo.Column("createdTimeStamp", "INTEGER", true, 0));
                hashMap.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0));
                // No foreign keys or indices are expected, so a table that has any also fails the
                // comparison.
                TableInfo tableInfo = new TableInfo("DeviceFile", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "DeviceFile");
                // A mismatch throws with both the expected and the found table. For example, a
                // migration that left out isCompleted fails here rather than at the first query.
                if (!tableInfo.equals(read)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Migration didn't properly handle DeviceFile(com.solrerio.blesdk.database.entity.DeviceFile).\n Expected:\n");
                    sb.append(tableInfo);
                    sb.append("\n Found:\n");
                    sb.append(read);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }, "f0501e661379ccab31d0b3858cee8e83", "05778a001d8750bf160c2cf361f4e16f");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // Builds the helper from the configured factory with the database name and RoomOpenHelper
        // as callback, so that callback drives create, open and migrate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }
}
