/*
 * Stores and reads WatchApp rows in the watchApp table through Room. Writes go through one insert
 * adapter that binds nine columns and replaces a row on conflict, and clearAll reuses one shared
 * delete statement. Each write runs inside a transaction that is marked successful only after the
 * statement finishes. Each read acquires a RoomSQLiteQuery, opens a cursor, maps columns by name
 * into WatchApp objects, and then closes the cursor and releases the query. The categories column
 * holds a string made by the shared __stringArrayConverter, which turns it back into the entity's
 * value on every read.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.StringArrayConverter;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.WatchApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchAppDao_Impl implements WatchAppDao {
    /**
     * Database that every query and transaction in this class runs against; it also supplies the
     * invalidation tracker behind the LiveData read.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by upsertWatchAppList for each entity it writes.
     */
    public final EntityInsertionAdapter<WatchApp> __insertionAdapterOfWatchApp;
    /**
     * Shared DELETE statement: acquire hands out a compiled statement and release gives it back,
     * so later clearAll calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * One converter instance is shared by the insert binding and by every read, so categories are
     * written and read back through the same object.
     */
    public final StringArrayConverter __stringArrayConverter = new StringArrayConverter();

    public WatchAppDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWatchApp = new EntityInsertionAdapter<WatchApp>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, WatchApp watchApp) {
                if (watchApp.getWatchappId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, watchApp.getWatchappId());
                }
                if (watchApp.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, watchApp.getName());
                }
                if (watchApp.getNameKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, watchApp.getNameKey());
                }
                if (watchApp.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, watchApp.getDescription());
                }
                if (watchApp.getDescriptionKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, watchApp.getDescriptionKey());
                }
                // Categories are turned into a single string before binding because the column is
                // stored as text; a null result from the converter is stored as NULL.
                String categories = WatchAppDao_Impl.this.__stringArrayConverter.toJsonString(watchApp.getCategories());
                if (categories == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, categories);
                }
                if (watchApp.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, watchApp.getIcon());
                }
                if (watchApp.getUpdatedAt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, watchApp.getUpdatedAt());
                }
                if (watchApp.getCreatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, watchApp.getCreatedAt());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes a row that collides on a unique key and inserts the
                // new one in its place, which is why the list write acts as an upsert.
                return "INSERT OR REPLACE INTO `watchApp`(`watchappId`,`name`,`nameKey`,`description`,`descriptionKey`,`categories`,`icon`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM watchApp";
            }
        };
    }

    @Override
    public void clearAll() {
        // Room's guard runs before the shared statement is taken, so a call from the wrong context
        // fails without holding the statement.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row, since the statement has no WHERE clause.
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release happens after the transaction ends, also when the delete throws, so the
            // shared statement is returned on every path.
            this.__preparedStmtOfClearAll.release(statement);
        }
    }

    @Override
    public List<WatchApp> getAllWatchApp() {
        // The argument count is zero because the query has no placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchApp", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // Column positions are looked up by name once per query; a missing column throws
            // instead of letting the code read the wrong data.
            int watchappIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchappId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int descriptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // The cursor's row count is used as the initial capacity; an empty table gives an
            // empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new WatchApp(cursor.getString(watchappIdIndex), cursor.getString(nameIndex), cursor.getString(nameKeyIndex), cursor.getString(descriptionIndex), cursor.getString(descriptionKeyIndex), this.__stringArrayConverter.fromJsonString(cursor.getString(categoriesIndex)), cursor.getString(iconIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The cursor is closed before the pooled query is released, both on success and on an
            // exception.
            statement.release();
        }
    }

    @Override
    public LiveData<List<WatchApp>> getAllWatchAppAsLiveData() {
        // The query is acquired once here and kept by the callable for the life of the LiveData,
        // so it is not released after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchApp", 0);
        // The callable is re-run each time a write invalidates the watchApp table; false means it
        // runs outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"watchApp"}, false, new Callable<List<WatchApp>>() {
            @Override
            public List<WatchApp> call() throws Exception {
                Cursor cursor = DBUtil.query(WatchAppDao_Impl.this.__db, statement, false);
                try {
                    int watchappIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchappId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int descriptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WatchApp(cursor.getString(watchappIdIndex), cursor.getString(nameIndex), cursor.getString(nameKeyIndex), cursor.getString(descriptionIndex), cursor.getString(descriptionKeyIndex), WatchAppDao_Impl.this.__stringArrayConverter.fromJsonString(cursor.getString(categoriesIndex)), cursor.getString(iconIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because the query must survive for the next
                    // re-run.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is returned only when the callable itself is finalized.
                statement.release();
            }
        });
    }

    @Override
    public WatchApp getWatchAppById(String watchAppId) {
        WatchApp watchApp;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchApp WHERE watchappId=?", 1);
        // A null id is bound as NULL; under SQL rules watchappId=NULL is never true, so the method
        // then returns null.
        if (watchAppId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, watchAppId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int watchappIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchappId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int descriptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Only the first matching row is read; with no match the result is null.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(watchappIdIndex);
                String name = cursor.getString(nameIndex);
                String nameKey = cursor.getString(nameKeyIndex);
                String description = cursor.getString(descriptionIndex);
                String descriptionKey = cursor.getString(descriptionKeyIndex);
                watchApp = new WatchApp(id, name, nameKey, description, descriptionKey, this.__stringArrayConverter.fromJsonString(cursor.getString(categoriesIndex)), cursor.getString(iconIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex));
            } else {
                watchApp = null;
            }
        } catch (Throwable e) {
            cursor.close();
            statement.release();
            throw e;
        }
        cursor.close();
        statement.release();
        return watchApp;
    }

    @Override
    public List<WatchApp> getWatchAppByIds(List<String> list) {
        // Builds the IN list at run time with one placeholder per id; for three ids the text
        // becomes SELECT * FROM watchApp WHERE watchappId IN (?,?,?).
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM watchApp WHERE watchappId IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // Bind positions start at 1 and follow the list order, so the i-th id goes to the i-th
        // placeholder.
        int i = 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        for (String id : list) {
            if (id == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, id);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int watchappIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchappId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int descriptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Rows come back in the order SQLite returns them, not the order of the given ids. An
            // id with no row adds nothing, and a repeated id still matches its row only once.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new WatchApp(cursor.getString(watchappIdIndex), cursor.getString(nameIndex), cursor.getString(nameKeyIndex), cursor.getString(descriptionIndex), cursor.getString(descriptionKeyIndex), this.__stringArrayConverter.fromJsonString(cursor.getString(categoriesIndex)), cursor.getString(iconIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<WatchApp> queryWatchAppByName(String name) {
        // The name is wrapped in % on both sides, so any row whose name contains it matches; for
        // name "fit", a stored name such as "Outfit" matches. A % or _ inside name also acts as a
        // wildcard.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM watchApp WHERE name LIKE '%' || ? || '%'", 1);
        // A null name makes the whole pattern NULL, so LIKE matches no row and the list is empty.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int watchappIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchappId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int descriptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionKey");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new WatchApp(cursor.getString(watchappIdIndex), cursor.getString(nameIndex), cursor.getString(nameKeyIndex), cursor.getString(descriptionIndex), cursor.getString(descriptionKeyIndex), this.__stringArrayConverter.fromJsonString(cursor.getString(categoriesIndex)), cursor.getString(iconIndex), cursor.getString(updatedAtIndex), cursor.getString(createdAtIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void upsertWatchAppList(List<WatchApp> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are written through the one adapter inside a single transaction. If one
            // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
            // whole list.
            this.__insertionAdapterOfWatchApp.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
