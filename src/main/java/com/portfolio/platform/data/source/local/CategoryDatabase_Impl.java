/*
 * Concrete Room database holding the single category table. It lazily creates one CategoryDao_Impl
 * bound to itself. It also gives Room an open helper whose delegate creates, drops and validates
 * the schema and passes lifecycle events on. On open, the delegate stores the connection and
 * starts the invalidation tracker before it runs registered callbacks. clearAllTables empties the
 * table and then compacts the file.
 */
package com.portfolio.platform.data.source.local;

public final class CategoryDatabase_Impl extends com.portfolio.platform.data.source.local.CategoryDatabase {
    /**
     * volatile, so a DAO published by one thread inside the synchronized block is seen fully built
     * by other threads that read it on the fast path.
     */
    public volatile com.portfolio.platform.data.source.local.CategoryDao _categoryDao;

    @Override // com.portfolio.platform.data.source.local.CategoryDatabase
    public com.portfolio.platform.data.source.local.CategoryDao categoryDao() {
        com.portfolio.platform.data.source.local.CategoryDao categoryDao;
        // Double-checked locking: the unsynchronized read avoids taking the lock once the DAO
        // exists, and the second null check inside the lock stops two racing threads from each
        // building one.
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new com.portfolio.platform.data.source.local.CategoryDao_Impl(this);
            }
            categoryDao = this._categoryDao;
        }
        return categoryDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, the checkpoint and VACUUM all
        // block on disk I/O.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even on failure. A full WAL checkpoint writes
            // logged pages back into the main file, and VACUUM is issued only outside a
            // transaction because SQLite refuses to run it inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Registers category as the only observed table, with no shadow-table or view mappings, so
        // observers are told when it changes.
        return new androidx.room.InvalidationTracker(this, new java.util.HashMap(0), new java.util.HashMap(0), "category");
    }

    @Override // androidx.room.RoomDatabase
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new androidx.room.RoomOpenHelper(databaseConfiguration, new androidx.room.RoomOpenHelper.Delegate(2) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL and id is the primary key; that key is what INSERT OR
                // REPLACE in CategoryDao_Impl matches on when it replaces a row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `englishName` TEXT NOT NULL, `name` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string stored here equals the first hash passed to RoomOpenHelper below,
                // which checks the stored value when the database is opened later.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deca3c3756d2b01ba1167f57e573ed39')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                if (com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks != null) {
                    int size = com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((androidx.room.RoomDatabase.Callback) com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker initialised before the user
                // callbacks run, so those callbacks see a fully wired database.
                com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks != null) {
                    int size = com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((androidx.room.RoomDatabase.Callback) com.portfolio.platform.data.source.local.CategoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS sync triggers before migrations run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of category, with all six columns required and id as
                // primary-key column 1, and compares it with what is on disk.
                java.util.HashMap hashMap = new java.util.HashMap(6);
                hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
                hashMap.put("englishName", new androidx.room.util.TableInfo.Column("englishName", "TEXT", true, 0));
                hashMap.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                hashMap.put("updatedAt", new androidx.room.util.TableInfo.Column("updatedAt", "TEXT", true, 0));
                hashMap.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "TEXT", true, 0));
                hashMap.put("priority", new androidx.room.util.TableInfo.Column("priority", "INTEGER", true, 0));
                androidx.room.util.TableInfo tableInfo = new androidx.room.util.TableInfo("category", hashMap, new java.util.HashSet(0), new java.util.HashSet(0));
                androidx.room.util.TableInfo existingInfo = androidx.room.util.TableInfo.read(supportSQLiteDatabase, "category");
                // Any mismatch after a migration, such as a missing column or a changed type,
                // fails at once with both schemas in the message instead of opening a wrong table.
                if (tableInfo.equals(existingInfo)) {
                    return;
                }
                throw new java.lang.IllegalStateException("Migration didn't properly handle category(com.portfolio.platform.data.model.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
            }
        }, "deca3c3756d2b01ba1167f57e573ed39", "e8ca7dfeb46b68975e9271e7b97e5f11")).build());
    }
}
