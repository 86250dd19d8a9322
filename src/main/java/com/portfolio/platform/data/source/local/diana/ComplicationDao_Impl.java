/*
 * DAO implementation for the complication table over a shared RoomDatabase. The constructor
 * prepares an INSERT OR REPLACE adapter and a reusable DELETE statement. Every read acquires a
 * pooled query, binds any arguments and runs it through DBUtil.query, then maps each cursor row to
 * a Complication the same way, turning the categories column into a list with the shared
 * StringArrayConverter. Writes run inside a transaction that rolls back if the statement throws.
 * The LiveData query reruns whenever the invalidation tracker reports a change to complication.
 */
package com.portfolio.platform.data.source.local.diana;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.solrerio.StringArrayConverter;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.Complication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ComplicationDao_Impl implements ComplicationDao {
    /**
     * Every query, transaction and invalidation tracker used below comes from this database.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole Complication objects; bind shows how their fields map to the nine placeholders.
     */
    public final EntityInsertionAdapter<Complication> __insertionAdapterOfComplication;
    /**
     * Reusable DELETE statement that clearAll acquires and must release, so the next caller can
     * reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Turns the categories list into the string stored in the categories column and back again;
     * the writer and all readers share it.
     */
    public final StringArrayConverter __stringArrayConverter = new StringArrayConverter();

    public ComplicationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfComplication = new EntityInsertionAdapter<Complication>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique or primary key
                // before inserting. Upserting the same key twice therefore leaves one row holding
                // the newer values.
                return "INSERT OR REPLACE INTO `complication`(`complicationId`,`name`,`nameKey`,`categories`,`description`,`descriptionKey`,`icon`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Complication complication) {
                if (complication.getComplicationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, complication.getComplicationId());
                }
                if (complication.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, complication.getName());
                }
                if (complication.getNameKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, complication.getNameKey());
                }
                // categories goes through the converter first, and the converter's result, not the
                // list itself, decides whether position 4 is NULL.
                String fromList = ComplicationDao_Impl.this.__stringArrayConverter.toJsonString(complication.getCategories());
                if (fromList == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, fromList);
                }
                if (complication.getDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, complication.getDescription());
                }
                if (complication.getDescriptionKey() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, complication.getDescriptionKey());
                }
                if (complication.getIcon() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, complication.getIcon());
                }
                if (complication.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, complication.getCreatedAt());
                }
                if (complication.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, complication.getUpdatedAt());
                }
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every complication row is deleted.
                return "DELETE FROM complication";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public void clearAll() {
        // Room's guard for blocking DAO calls made alongside a suspending transaction; it throws
        // instead of running outside that transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is discarded, and an already empty table is not an error.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, so the shared statement goes back for reuse even if the delete
            // throws.
            this.__preparedStmtOfClearAll.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public List<Complication> getAllComplications() {
        String str;
        // Takes no arguments; the pooled query object is handed back by release in the finally
        // block below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complication", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are resolved by name once, so the loop reads by index and does not
            // depend on the table's column order.
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "nameKey");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "descriptionKey");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                str = query.getString(columnIndexOrThrow4);
                // Arguments follow Complication's constructor order. categories, the fourth, is
                // the converted list, and the others are raw column strings.
                arrayList.add(new Complication(string, string2, string3, this.__stringArrayConverter.fromJsonString(str), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public LiveData<List<Complication>> getAllComplicationsAsLiveData() {
        // Acquired once here and reused by every rerun of call, so it cannot be released after a
        // single query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complication", 0);
        Callable<List<Complication>> callable = new Callable<List<Complication>>() {

            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Complication> call() throws Exception {
                String str;
                String str2;
                // Runs on each evaluation. The cursor is closed in finally, while acquire stays
                // open for later runs.
                Cursor query = DBUtil.query(ComplicationDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "nameKey");
                    int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "categories");
                    int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "descriptionKey");
                    int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        str = query.getString(columnIndexOrThrow4);
                        ArrayList<String> fromJsonString = ComplicationDao_Impl.this.__stringArrayConverter.fromJsonString(str);
                        String string4 = query.getString(columnIndexOrThrow5);
                        String string5 = query.getString(columnIndexOrThrow6);
                        str2 = query.getString(columnIndexOrThrow7);
                        arrayList.add(new Complication(string, string2, string3, fromJsonString, string4, string5, str2, query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        };
        // false means the query runs outside a transaction; observers receive a fresh list each
        // time complication is written.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"complication"}, false, callable);
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public Complication getComplicationById(String str) {
        Complication complication;
        String str2;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complication WHERE complicationId=?", 1);
        // With a null id the query tests complicationId = NULL, which is never true in SQL, so the
        // method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "nameKey");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "descriptionKey");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            // Only the first row is mapped; with no match the result is null rather than an
            // exception.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                str2 = query.getString(columnIndexOrThrow4);
                complication = new Complication(string, string2, string3, this.__stringArrayConverter.fromJsonString(str2), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9));
            } else {
                complication = null;
            }
            return complication;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public List<Complication> getComplicationByIds(List<String> list) {
        String str;
        // Builds the IN list from the argument's size. Three ids give "IN (?,?,?)" with bind
        // positions 1 to 3, and an empty list gives "IN ()" with nothing bound. The list must not
        // be null, because size is read from it.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM complication WHERE complicationId IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int i = 1;
        // Binds in iteration order; a null element is bound as NULL and matches no row.
        for (String str2 : list) {
            if (str2 == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str2);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "nameKey");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "descriptionKey");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                str = query.getString(columnIndexOrThrow4);
                arrayList.add(new Complication(string, string2, string3, this.__stringArrayConverter.fromJsonString(str), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            // Rows come back in the database's order, not the order of the ids, and an id listed
            // twice still yields its row only once.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public List<Complication> queryComplicationByName(String str) {
        String str2;
        // The argument is wrapped in % on both sides, so "run" matches any name containing run,
        // and SQLite's LIKE ignores ASCII case by default. A % or _ inside the argument keeps its
        // wildcard meaning. A null argument makes the whole pattern NULL, so nothing matches and
        // an empty list is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM complication WHERE name LIKE '%' || ? || '%'", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "complicationId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "nameKey");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndexOrThrow(query, "descriptionKey");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndexOrThrow(query, "updatedAt");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                str2 = query.getString(columnIndexOrThrow4);
                arrayList.add(new Complication(string, string2, string3, this.__stringArrayConverter.fromJsonString(str2), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.local.diana.ComplicationDao
    public void upsertComplicationList(List<Complication> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfComplication.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
