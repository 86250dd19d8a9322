/*
 * Implements CategoryDao with raw SQL on the category table of a Room database. Each read acquires
 * a RoomSQLiteQuery, runs it through DBUtil and maps each cursor row to a Category by column
 * index, and it always closes the cursor and releases the query in finally. Each write runs inside
 * a transaction that is marked successful only after the statement finishes, so if the statement
 * throws, endTransaction rolls the change back. The constructor builds the insertion adapter and
 * the shared delete statement once, and every call reuses them.
 */
package com.portfolio.platform.data.source.local;

public final class CategoryDao_Impl implements com.portfolio.platform.data.source.local.CategoryDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter<com.portfolio.platform.data.model.Category> __insertionAdapterOfCategory;
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfClearData;

    public CategoryDao_Impl(androidx.room.RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds a Category to the six placeholders in column order. INSERT OR REPLACE means a row
        // whose id already exists is replaced rather than rejected, which makes the insert an
        // upsert.
        this.__insertionAdapterOfCategory = new androidx.room.EntityInsertionAdapter<com.portfolio.platform.data.model.Category>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, com.portfolio.platform.data.model.Category category) {
                // Each nullable string is bound as SQL NULL instead of being passed to bindString
                // as null. priority is a primitive, so it is bound directly as a long in slot 6.
                if (category.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, category.getId());
                }
                if (category.getEnglishName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, category.getEnglishName());
                }
                if (category.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, category.getName());
                }
                if (category.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, category.getUpdatedAt());
                }
                if (category.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, category.getCreatedAt());
                }
                supportSQLiteStatement.bindLong(6, category.getPriority());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `category`(`id`,`englishName`,`name`,`updatedAt`,`createdAt`,`priority`) VALUES (?,?,?,?,?,?)";
            }
        };
        // The one reusable statement behind clearData; each acquire must be paired with a release
        // so the next caller can take it.
        this.__preparedStmtOfClearData = new androidx.room.SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.CategoryDao
    public void clearData() {
        this.__db.assertNotSuspendingTransaction();
        // Released in finally, after the transaction ends, so the shared statement is returned
        // even if the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfClearData.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearData.release(statement);
        }
    }

    @Override // com.portfolio.platform.data.source.local.CategoryDao
    public java.util.List<com.portfolio.platform.data.model.Category> getAllCategory() {
        // Sorted highest priority first: rows with priorities 1, 5 and 3 come back as 5, 3, 1, and
        // ties have no defined order. An empty table gives an empty list, never null.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM category ORDER BY priority DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order that SELECT * returns.
            int idIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int englishNameIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "englishName");
            int nameIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int updatedAtIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int priorityIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "priority");
            // getCount only sets the starting capacity; rows are then added one per moveToNext.
            java.util.ArrayList arrayList = new java.util.ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new com.portfolio.platform.data.model.Category(cursor.getString(idIndex), cursor.getString(englishNameIndex), cursor.getString(nameIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex), cursor.getInt(priorityIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.CategoryDao
    public com.portfolio.platform.data.model.Category getCategoryById(java.lang.String id) {
        com.portfolio.platform.data.model.Category category;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id=?", 1);
        // A null id is bound as SQL NULL, and id=NULL matches no row in SQL, so the method then
        // returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int idIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int englishNameIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "englishName");
            int nameIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int updatedAtIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int priorityIndex = com.solrerio.CursorUtils.getColumnIndexOrThrow(cursor, "priority");
            // Only the first row is read; if there is no row the result is null rather than an
            // exception.
            if (cursor.moveToFirst()) {
                category = new com.portfolio.platform.data.model.Category(cursor.getString(idIndex), cursor.getString(englishNameIndex), cursor.getString(nameIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex), cursor.getInt(priorityIndex));
            } else {
                category = null;
            }
            return category;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.CategoryDao
    public void upsertCategoryList(java.util.List<com.portfolio.platform.data.model.Category> categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element rolls back
            // the rows already inserted from it. An empty list commits with nothing written.
            this.__insertionAdapterOfCategory.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
