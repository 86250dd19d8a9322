/*
 * Stores and reads rows that link a tag to a work spec id in the WorkTag table of a Room database.
 * insert runs a StringPair through a prepared insertion adapter inside its own transaction.
 * getTagsForWorkSpecId runs a one-argument query and collects the distinct tags. Both methods
 * first assert that no suspending transaction is active.
 */
package com.solrerio;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<StringPair> __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter keeps the compiled INSERT for reuse; bind fills its two placeholders for
        // each entity.
        this.__insertionAdapterOfWorkTag = new EntityInsertionAdapter<StringPair>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StringPair stringPair) {
                // key goes to the tag column and value to work_spec_id, the order of the column
                // list in createQuery; a null is bound as SQL NULL.
                String str = stringPair.key;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = stringPair.value;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint, such as a duplicate key, instead
                // of failing the insert.
                return "INSERT OR IGNORE INTO `WorkTag`(`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public List<String> getTagsForWorkSpecId(String str) {
        // acquire takes a query object from Room's shared pool with room for one argument; release
        // in the finally block returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // Sized from the row count; DISTINCT gives each tag once, and an unknown id gives an
            // empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Runs even when reading throws, so the cursor is always closed and the pooled query
            // always returned.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(StringPair stringPair) {
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // leaving no row.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWorkTag.insert(stringPair);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
