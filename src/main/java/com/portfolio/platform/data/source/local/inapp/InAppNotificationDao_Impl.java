/*
 * Implements InAppNotificationDao over the inAppNotification table, which has id, title and
 * content text columns. Inserts use an INSERT OR REPLACE adapter, so a notification whose id
 * already exists overwrites the old row. Deletes use an adapter that matches rows by id alone.
 * Both writes run in a transaction that commits only on success, and the read returns LiveData
 * that queries the table again each time it changes.
 */
package com.portfolio.platform.data.source.local.inapp;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.InAppNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InAppNotificationDao_Impl extends InAppNotificationDao {
    public final RoomDatabase __db;
    /**
     * Binds only the id, so the title and content of the object passed to delete play no part in
     * which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfInAppNotification;
    public final EntityInsertionAdapter __insertionAdapterOfInAppNotification;

    public InAppNotificationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfInAppNotification = new EntityInsertionAdapter<InAppNotification>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `inAppNotification`(`id`,`title`,`content`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InAppNotification inAppNotification) {
                // The schema declares every column NOT NULL with no default. A null field bound
                // here makes SQLite abort the statement even under OR REPLACE, so the insert
                // throws.
                if (inAppNotification.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inAppNotification.getId());
                }
                if (inAppNotification.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, inAppNotification.getTitle());
                }
                if (inAppNotification.getContent() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, inAppNotification.getContent());
                }
            }
        };
        this.__deletionAdapterOfInAppNotification = new EntityDeletionOrUpdateAdapter<InAppNotification>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `inAppNotification` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, InAppNotification inAppNotification) {
                // A null id is bound as NULL and matches no row, so nothing is deleted.
                if (inAppNotification.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, inAppNotification.getId());
                }
            }
        };
    }

    @Override
    public void insertListInAppNotification(List<InAppNotification> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The list is stored all or nothing. For example, if the third of five notifications
            // has a null title, the abort rolls back the first two as well.
            this.__insertionAdapterOfInAppNotification.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(InAppNotification inAppNotification) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE for this one entity. An id with no matching row is simply a
            // no-op.
            this.__deletionAdapterOfInAppNotification.handle(inAppNotification);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<InAppNotification>> getAllInAppNotification() {
        // The query has no arguments and is kept for the lifetime of the LiveData.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM inAppNotification", 0);
        // Room watches the inAppNotification table so that inserts and deletes from this class
        // trigger a fresh query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"inAppNotification"}, false, new Callable<List<InAppNotification>>() {
            @Override
            public void finalize() {
                // The pooled query is released only when this Callable is collected, because every
                // re-run uses it.
                acquire.release();
            }

            @Override
            public List<InAppNotification> call() throws Exception {
                Cursor query = DBUtil.query(InAppNotificationDao_Impl.this.__db, acquire, false);
                try {
                    // Columns are looked up by name and throw if absent, so the column order from
                    // SELECT * is irrelevant.
                    int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "content");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new InAppNotification(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed after each run, but the query is kept.
                    query.close();
                }
            }
        });
    }
}
