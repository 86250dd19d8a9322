/*
 * Room database implementation holding the single notificationSettings table. createOpenHelper
 * builds the SQLite helper, whose delegate creates, drops and validates the table and forwards the
 * create and open events to any registered callbacks. clearAllTables empties the table inside a
 * transaction and then compacts the file. The DAO is created lazily, once per database instance,
 * with double-checked locking.
 */
package com.portfolio.platform.data.source.local.diana.notification;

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

public final class NotificationSettingsDatabase_Impl extends NotificationSettingsDatabase {
    /**
     * volatile makes the DAO built inside the synchronized block fully visible to threads that
     * read it on the unlocked fast path.
     */
    public volatile NotificationSettingsDao _notificationSettingsDao;

    @Override
    public void clearAllTables() {
        // The delete is blocking database work, so it is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Only rows are removed; the table and its schema stay in place.
            writableDatabase.execSQL("DELETE FROM `notificationSettings`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even when the delete throws, and in that case it rolls back
            // because it was never marked successful.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped if an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so notificationSettings is tracked as is, with no shadow tables or
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "notificationSettings");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // The 1 passed to the delegate is the schema version. The two hashes after the delegate
        // are checked against the identity hash stored in the database, so an existing file with a
        // different schema is caught on open.
        builder.callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // settingsName is the primary key, so two settings with the same name cannot
                // coexist as separate rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notificationSettings` (`settingsName` TEXT NOT NULL, `settingsType` INTEGER NOT NULL, `isCall` INTEGER NOT NULL, PRIMARY KEY(`settingsName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This single bookkeeping row (id 42) records the schema hash that later opens
                // compare against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '563d2dcf0170d812960699bb88bdb35d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notificationSettings`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (NotificationSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = NotificationSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NotificationSettingsDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored and the invalidation tracker set up before the user
                // callbacks run, so those callbacks already see a usable database.
                NotificationSettingsDatabase_Impl.this.mDatabase = db;
                NotificationSettingsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (NotificationSettingsDatabase_Impl.this.mCallbacks != null) {
                    int size = NotificationSettingsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NotificationSettingsDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are dropped before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // The expected schema: three non-null columns, with settingsName at primary key
                // position 1 and the others not part of the key, and no foreign keys or indices.
                HashMap hashMap = new HashMap(3);
                hashMap.put("settingsName", new TableInfo.Column("settingsName", "TEXT", true, 1));
                hashMap.put("settingsType", new TableInfo.Column("settingsType", "INTEGER", true, 0));
                hashMap.put("isCall", new TableInfo.Column("isCall", "INTEGER", true, 0));
                TableInfo tableInfo = new TableInfo("notificationSettings", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "notificationSettings");
                // If the table actually on disk differs in any column, key or index, opening fails
                // with both the expected and the found layout in the message.
                if (!tableInfo.equals(read)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Migration didn't properly handle notificationSettings(com.portfolio.platform.data.model.NotificationSettingsModel).\n Expected:\n");
                    sb.append(tableInfo);
                    sb.append("\n Found:\n");
                    sb.append(read);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }, "563d2dcf0170d812960699bb88bdb35d", "d29e13e7c48fbcf2227b41f4f512e273"));
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public NotificationSettingsDao getNotificationSettingsDao() {
        NotificationSettingsDao notificationSettingsDao;
        // Fast path with no lock once the DAO exists.
        if (this._notificationSettingsDao != null) {
            return this._notificationSettingsDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one DAO.
            if (this._notificationSettingsDao == null) {
                this._notificationSettingsDao = new NotificationSettingsDao_Impl(this);
            }
            notificationSettingsDao = this._notificationSettingsDao;
        }
        return notificationSettingsDao;
    }
}
