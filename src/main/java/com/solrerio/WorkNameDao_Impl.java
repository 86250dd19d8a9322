/*
 * Room data access object that writes WorkName rows. The constructor prepares an insertion adapter
 * holding the INSERT OR IGNORE statement and its parameter binding, and onResult runs one insert
 * inside a transaction on the shared database.
 */
package com.solrerio;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameDao_Impl implements WorkNameDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfWorkName;

    public WorkNameDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWorkName = new EntityInsertionAdapter<WorkName>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness constraint is dropped without
                // raising an error.
                return "INSERT OR IGNORE INTO `WorkName`(`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WorkName workNameEntry) {
                // Parameters are 1-based; a null name or work spec id binds SQL NULL instead of a
                // string.
                String str = workNameEntry.name;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = workNameEntry.workSpecId;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
            }
        };
    }

    @Override
    public void onResult(WorkName workNameEntry) {
        // Marking success before endTransaction commits the insert. If the insert throws, the
        // finally block ends the transaction unmarked and it rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWorkName.insert(workNameEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
