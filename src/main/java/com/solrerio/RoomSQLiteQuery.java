/*
 * A reusable SQL statement with typed argument slots, pooled by capacity so instances can be
 * reused. acquire takes the smallest pooled query that is large enough or makes a new one; the
 * caller then binds arguments with the bind* methods, bindTo replays them into a
 * SupportSQLiteProgram, and release returns the object to the pool. Only the pool is guarded, by
 * synchronizing on QUERY_POOL; the argument arrays are not, so each instance serves one user
 * between acquire and release.
 */
package com.solrerio;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    // Released queries, keyed by capacity, for reuse.
    public static final TreeMap<Integer, RoomSQLiteQuery> QUERY_POOL = new TreeMap<>();
    /**
     * For each slot, records which argument array holds the value: 1 null, 2 long, 3 double, 4
     * string, 5 blob. A fresh instance has 0 everywhere, meaning never bound, and bindTo skips
     * such slots.
     */
    public final int[] bindTypes;
    public final byte[][] blobArgs;
    public final int capacity;
    public int argCount;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public final String[] stringArgs;
    public volatile String sql;

    public RoomSQLiteQuery(int capacity2) {
        this.capacity = capacity2;
        // Arrays get one extra slot because argument indices start at 1 and run up to capacity;
        // slot 0 is unused.
        int i = capacity2 + 1;
        this.bindTypes = new int[i];
        this.longArgs = new long[i];
        this.doubleArgs = new double[i];
        this.stringArgs = new String[i];
        this.blobArgs = new byte[i][];
    }

    public static RoomSQLiteQuery acquire(String sqlQuery, int argCount2) {
        RoomSQLiteQuery query;
        synchronized (QUERY_POOL) {
            // ceilingEntry picks the smallest pooled capacity that is at least argCount2. Example:
            // with pool keys 2, 5 and 8 and argCount2 = 4, the query with capacity 5 is taken, and
            // removing it keeps any other caller from getting the same object.
            Map.Entry<Integer, RoomSQLiteQuery> entry = QUERY_POOL.ceilingEntry(Integer.valueOf(argCount2));
            if (entry != null) {
                QUERY_POOL.remove(entry.getKey());
                query = entry.getValue();
                // A reused query keeps its old slot values, because only sql and argCount are
                // reset, so every slot up to argCount needs binding again.
                query.init(sqlQuery, argCount2);
            } else {
                query = new RoomSQLiteQuery(argCount2);
                query.init(sqlQuery, argCount2);
            }
        }
        return query;
    }

    public static RoomSQLiteQuery acquire(final SupportSQLiteQuery supportSQLiteQuery) {
        final RoomSQLiteQuery sqliteQuery = acquire(supportSQLiteQuery.getSql(), supportSQLiteQuery.getArgCount());
        // The source binds into this adapter, which forwards each value into the pooled query;
        // close on the adapter does nothing, so the pooled query stays usable.
        supportSQLiteQuery.bindTo(new SupportSQLiteProgram() {

            @Override // com.solrerio.RecordSink
            public void bindNull(int i) {
                sqliteQuery.bindNull(i);
            }

            @Override // com.solrerio.RecordSink
            public void bindLong(int i, long j) {
                sqliteQuery.bindLong(i, j);
            }

            @Override // com.solrerio.RecordSink
            public void bindDouble(int i, double d) {
                sqliteQuery.bindDouble(i, d);
            }

            @Override // com.solrerio.RecordSink
            public void bindString(int i, String str) {
                sqliteQuery.bindString(i, str);
            }

            @Override // com.solrerio.RecordSink
            public void bindBlob(int i, byte[] bArr) {
                sqliteQuery.bindBlob(i, bArr);
            }

            @Override
            public void clearBindings() {
                sqliteQuery.clearBindings();
            }

            @Override
            public void close() {
                // Do Nothing.
            }
        });
        return sqliteQuery;
    }

    // Once the pool holds more than 15 queries, drops the largest ones until 10 remain.
    public static void prunePool() {
        if (QUERY_POOL.size() > 15) {
            // Example: 16 pooled queries give size 6, so the six largest capacities are removed
            // and 10 stay.
            int size = QUERY_POOL.size() - 10;
            Iterator<Integer> it = QUERY_POOL.descendingKeySet().iterator();
            while (true) {
                int i = size - 1;
                if (size > 0) {
                    it.next();
                    it.remove();
                    size = i;
                } else {
                    return;
                }
            }
        }
    }

    @Override // com.solrerio.Query
    public String getSql() {
        return this.sql;
    }

    @Override // com.solrerio.Query
    public int getArgCount() {
        return this.argCount;
    }

    @Override // com.solrerio.Query
    public void bindTo(SupportSQLiteProgram recordSink) {
        // Replays slots 1 to argCount in order, each with the call that matches its recorded type.
        int i = 1;
        while (true) {
            int i2 = this.argCount;
            if (i <= i2) {
                int i3 = this.bindTypes[i];
                if (i3 == 1) {
                    recordSink.bindNull(i);
                } else if (i3 == 2) {
                    recordSink.bindLong(i, this.longArgs[i]);
                } else if (i3 == 3) {
                    recordSink.bindDouble(i, this.doubleArgs[i]);
                } else if (i3 == 4) {
                    recordSink.bindString(i, this.stringArgs[i]);
                } else if (i3 == 5) {
                    recordSink.bindBlob(i, this.blobArgs[i]);
                }
                i++;
            } else {
                return;
            }
        }
    }

    public void init(String str, int i) {
        this.sql = str;
        this.argCount = i;
    }

    @Override // com.solrerio.RecordSink
    public void bindNull(int i) {
        this.bindTypes[i] = 1;
    }

    @Override // com.solrerio.RecordSink
    public void bindLong(int i, long j) {
        this.bindTypes[i] = 2;
        this.longArgs[i] = j;
    }

    @Override // com.solrerio.RecordSink
    public void bindDouble(int i, double d) {
        this.bindTypes[i] = 3;
        this.doubleArgs[i] = d;
    }

    @Override // com.solrerio.RecordSink
    public void bindString(int i, String str) {
        this.bindTypes[i] = 4;
        this.stringArgs[i] = str;
    }

    @Override // com.solrerio.RecordSink
    public void bindBlob(int i, byte[] bArr) {
        this.bindTypes[i] = 5;
        this.blobArgs[i] = bArr;
    }

    @Override
    public void clearBindings() {
        // Every position goes back to bound-as-null, and the SQL is dropped.
        Arrays.fill(this.bindTypes, 1);
        Arrays.fill(this.stringArgs, null);
        Arrays.fill(this.blobArgs, null);
        // argCount is left unchanged, and long and double values stay in their arrays but are
        // ignored because every type now reads as null.
        this.sql = null;
    }

    public void copyFrom(RoomSQLiteQuery roomSQLiteQuery) {
        // Copies argCount + 1 slots from the source, slot 0 included, but not sql or argCount;
        // this query's capacity must be at least the source's argCount, or arraycopy throws
        // IndexOutOfBoundsException.
        int length = roomSQLiteQuery.getArgCount() + 1;
        System.arraycopy(roomSQLiteQuery.bindTypes, 0, this.bindTypes, 0, length);
        System.arraycopy(roomSQLiteQuery.longArgs, 0, this.longArgs, 0, length);
        System.arraycopy(roomSQLiteQuery.stringArgs, 0, this.stringArgs, 0, length);
        System.arraycopy(roomSQLiteQuery.blobArgs, 0, this.blobArgs, 0, length);
        System.arraycopy(roomSQLiteQuery.doubleArgs, 0, this.doubleArgs, 0, length);
    }

    public void release() {
        synchronized (QUERY_POOL) {
            // Keyed by capacity, so releasing a second query of the same capacity replaces the
            // first in the map. After release, acquire may hand the object out again, so the
            // caller must stop using it.
            QUERY_POOL.put(Integer.valueOf(this.capacity), this);
            prunePool();
        }
    }

    @Override
    public void close() {
        // Do Nothing.
    }
}
