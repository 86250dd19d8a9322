/*
 * Builds and opens the Room database that holds the inAppNotification table, and hands out one
 * shared InAppNotificationDao bound to it. createOpenHelper supplies a schema-version-1 delegate
 * that creates the table, records the schema hash, forwards create and open events to registered
 * callbacks, and checks the table layout after a migration. createInvalidationTracker registers
 * the table so that LiveData queries re-run after writes, and clearAllTables empties it outside
 * the main thread.
 */
package com.portfolio.platform.data.source.local.inapp;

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
import java.util.List;

public final class InAppNotificationDatabase_Impl extends InAppNotificationDatabase {
    /**
     * The field is volatile so the unlocked read in inAppNotificationDao sees a fully built
     * instance published by another thread.
     */
    public volatile InAppNotificationDao _inAppNotificationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inAppNotification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the hash written below. When the database opens, Room
                // compares it with the first hash passed to RoomOpenHelper.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9f81264aeec3206295ee3fe096e0c84')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Only the data table is dropped here; room_master_table is left in place.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `inAppNotification`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                List list = InAppNotificationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) InAppNotificationDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so
                // callbacks see an opened, tracked database.
                InAppNotificationDatabase_Impl.this.mDatabase = sqlDatabase;
                InAppNotificationDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                List list = InAppNotificationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) InAppNotificationDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                HashMap hashMap = new HashMap(3);
                // The Column arguments are name, type, not-null flag and primary key position. id
                // is position 1, and 0 marks the other columns as outside the key.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0));
                // The two empty sets declare that the table expects no foreign keys and no
                // indices.
                TableInfo tableInfo = new TableInfo("inAppNotification", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "inAppNotification");
                // Any difference from the expected layout after a migration, such as a missing
                // column or a nullable one, fails the open with both layouts in the message.
                if (!tableInfo.equals(read)) {
                    throw new IllegalStateException("Migration didn't properly handle inAppNotification(com.portfolio.platform.data.InAppNotification).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
            }
        }, "b9f81264aeec3206295ee3fe096e0c84", "9dd4de0568e77b393b85859b42ea3ad5");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The open helper is built from the configured context and name and uses roomOpenHelper
        // for create, open and migrate events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow or view tables, so only inAppNotification is
        // tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "inAppNotification");
    }

    @Override
    public void clearAllTables() {
        // This throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `inAppNotification`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes WAL contents back into the main database file. VACUUM runs
            // only when this thread holds no lock, since it cannot run inside an enclosing
            // transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.isDbLockedByCurrentThread()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InAppNotificationDao inAppNotificationDao() {
        InAppNotificationDao inAppNotificationDao;
        // The fast path avoids locking once the DAO exists. The synchronized re-check makes two
        // racing threads share one instance.
        if (this._inAppNotificationDao != null) {
            return this._inAppNotificationDao;
        }
        synchronized (this) {
            if (this._inAppNotificationDao == null) {
                this._inAppNotificationDao = new InAppNotificationDao_Impl(this);
            }
            inAppNotificationDao = this._inAppNotificationDao;
        }
        return inAppNotificationDao;
    }
}
