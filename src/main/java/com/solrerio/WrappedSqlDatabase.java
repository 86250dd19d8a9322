/*
 * Adapts a platform SQLiteDatabase to the SqlDatabase interface by passing each call straight
 * through: transactions, raw SQL, queries and lifecycle. A SupportSQLiteQuery is run through a
 * cursor factory. The platform compiles the SQLiteQuery, the factory wraps it in Program so the
 * query object can bind its own arguments, and then the factory builds the cursor. Compiled
 * statements come back wrapped in Statement, which inherits Program's binding methods and adds the
 * execute calls. Transactions keep the platform order: beginTransaction, then
 * setTransactionSuccessful, then endTransaction.
 */
package com.solrerio;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/** SqlDatabase over a platform SQLiteDatabase; every call is handed on to it. */
public final class WrappedSqlDatabase implements SqlDatabase {
    /**
     * Passed as the selection arguments because the query binds its own arguments in the factory;
     * one shared empty array avoids an allocation per query.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Set once and never replaced, so isDelegate can compare by reference.
     */
    private final SQLiteDatabase delegate;

    public WrappedSqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** True when this wraps exactly the given database. */
    public boolean isDelegate(SQLiteDatabase sqLiteDatabase) {
        // Compares references, not equals: a different SQLiteDatabase object open on the same file
        // does not match.
        return this.delegate == sqLiteDatabase;
    }

    @Override
    public void beginTransaction() {
        this.delegate.beginTransaction();
    }

    @Override
    public Cursor query(final SupportSQLiteQuery query) {
        // The SQL goes to the platform with no selection arguments, and the trailing null is the
        // edit table name.
        return this.delegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery sqLiteQuery) {
                // Binding happens inside newCursor, after the platform has compiled the
                // SQLiteQuery and before the cursor is handed back, so the arguments are in place
                // before any row is read.
                query.bindTo(new Program(sqLiteQuery));
                return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
            }
        }, query.getSql(), EMPTY_STRING_ARRAY, null);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return this.delegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public SupportSQLiteStatement compileStatement(String str) {
        // The caller owns the returned statement and closes it through close, which Statement
        // inherits from Program.
        return new Statement(this.delegate.compileStatement(str));
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.delegate.getAttachedDbs();
    }

    @Override
    public void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        this.delegate.endTransaction();
    }

    @Override
    public void execSQL(String str) throws SQLException {
        this.delegate.execSQL(str);
    }

    @Override
    public String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public Cursor rawQuery(String str) {
        // No arguments are passed, so the SQL must be complete as it stands.
        return this.delegate.rawQuery(str, null);
    }

    @Override
    public void close() {
        // Closes the wrapped platform database, not only this wrapper.
        this.delegate.close();
    }

    /** Binds arguments on a platform program. */
    static class Program implements SupportSQLiteProgram {
        /**
         * Either a query or a statement; bind indexes start at 1, as in SQLite.
         */
        private final SQLiteProgram program;

        Program(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindNull(int index) {
            this.program.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            this.program.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            this.program.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            this.program.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            this.program.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            this.program.clearBindings();
        }

        @Override
        public void close() {
            this.program.close();
        }
    }

    /** A compiled platform statement. */
    static final class Statement extends Program implements SupportSQLiteStatement {
        /**
         * The same object as the base class's program, kept with its narrower type so the execute
         * methods need no cast.
         */
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            super(statement);
            this.statement = statement;
        }

        @Override
        public void execute() {
            this.statement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return this.statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            // Gives the row ID of the inserted row, or -1 when the insert fails.
            return this.statement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            // Reads the first column of the first row; the platform throws SQLiteDoneException
            // when there is no row.
            return this.statement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return this.statement.simpleQueryForString();
        }
    }
}
