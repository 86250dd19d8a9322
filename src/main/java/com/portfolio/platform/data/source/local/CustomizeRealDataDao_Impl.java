/*
 * Implements CustomizeRealDataDao over Room for a two-column table of id and value strings.
 * One-shot reads map cursor rows to CustomizeRealData and release their query in finally. The
 * LiveData read instead gives Room a Callable that it reruns whenever the table is invalidated.
 * Writes and the wipe run inside a transaction that commits only if the statement completes, and
 * all calls share the insert adapter and delete statement built in the constructor.
 */
package com.portfolio.platform.data.source.local;

public final class CustomizeRealDataDao_Impl implements com.portfolio.platform.data.source.local.CustomizeRealDataDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter<com.portfolio.platform.data.model.CustomizeRealData> __insertionAdapterOfCustomizeRealData;
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfCleanUp;

    public CustomizeRealDataDao_Impl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // INSERT OR REPLACE turns the insert into an upsert: a row with an existing id is
        // overwritten with the new value.
        this.__insertionAdapterOfCustomizeRealData = new androidx.room.EntityInsertionAdapter<com.portfolio.platform.data.model.CustomizeRealData>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, com.portfolio.platform.data.model.CustomizeRealData customizeRealData) {
                // A null id or value is bound as SQL NULL rather than passed to bindString.
                if (customizeRealData.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, customizeRealData.getId());
                }
                if (customizeRealData.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, customizeRealData.getValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `customizeRealData`(`id`,`value`) VALUES (?,?)";
            }
        };
        // The shared statement behind cleanUp; each acquire must be followed by a release.
        this.__preparedStmtOfCleanUp = new androidx.room.SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM customizeRealData";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.CustomizeRealDataDao
    public void cleanUp() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back even if the delete throws. An exception also skips setTransactionSuccessful,
        // which rolls the delete back.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfCleanUp.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUp.release(statement);
        }
    }

    @Override // com.portfolio.platform.data.source.local.CustomizeRealDataDao
    public androidx.lifecycle.LiveData<java.util.List<com.portfolio.platform.data.model.CustomizeRealData>> getAllRealDataAsLiveData() {
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM customizeRealData", 0);
        // Room reruns the Callable whenever customizeRealData is invalidated while the LiveData is
        // active. The false argument means a run is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new java.lang.String[]{"customizeRealData"}, false, new java.util.concurrent.Callable<java.util.List<com.portfolio.platform.data.model.CustomizeRealData>>() {

            @Override // java.util.concurrent.Callable
            public java.util.List<com.portfolio.platform.data.model.CustomizeRealData> call() throws java.lang.Exception {
                // The cursor is closed after each run, but the query is kept, because the same
                // Callable is rerun on every invalidation.
                android.database.Cursor cursor = androidx.room.util.DBUtil.query(CustomizeRealDataDao_Impl.this.__db, query, false);
                try {
                    // Column indexes are resolved by name on each run, before the row loop.
                    int idIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "value");
                    java.util.ArrayList arrayList = new java.util.ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new com.portfolio.platform.data.model.CustomizeRealData(cursor.getString(idIndex), cursor.getString(valueIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only when the Callable is garbage collected, since releasing
            // it after one run would leave later reruns without it.
            @Override // java.lang.Object
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // com.portfolio.platform.data.source.local.CustomizeRealDataDao
    public java.util.List<com.portfolio.platform.data.model.CustomizeRealData> getAllRealDataRaw() {
        // Same query as the LiveData version, but run once on the calling thread; an empty table
        // gives an empty list.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM customizeRealData", 0);
        this.__db.assertNotSuspendingTransaction();
        android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int idIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int valueIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "value");
            java.util.ArrayList arrayList = new java.util.ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new com.portfolio.platform.data.model.CustomizeRealData(cursor.getString(idIndex), cursor.getString(valueIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.CustomizeRealDataDao
    public com.portfolio.platform.data.model.CustomizeRealData getRealData(java.lang.String id) {
        com.portfolio.platform.data.model.CustomizeRealData customizeRealData;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM customizeRealData WHERE id=?", 1);
        // A null id binds SQL NULL, and id=NULL never matches, so the result is then null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int idIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int valueIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "value");
            // Only the first row is mapped; with no row the method returns null.
            if (cursor.moveToFirst()) {
                customizeRealData = new com.portfolio.platform.data.model.CustomizeRealData(cursor.getString(idIndex), cursor.getString(valueIndex));
            } else {
                customizeRealData = null;
            }
            return customizeRealData;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.CustomizeRealDataDao
    public void upsertRealData(com.portfolio.platform.data.model.CustomizeRealData customizeRealData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A single-row upsert inside a transaction, so the write commits only if the insert
            // completes without throwing.
            this.__insertionAdapterOfCustomizeRealData.insert(customizeRealData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
