/*
 * Immutable pair of a non-null name and a timestamp, compared by value on both fields.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public final class NamedTimestamp {
    public final String name;
    public final long timestamp;

    public NamedTimestamp(String str, long j) {
        // Rejects a null name here so equals can call name.equals without its own null check.
        Preconditions.checkNotNull((Object) str);
        this.name = str;
        this.timestamp = j;
    }

    public static long getTimestamp(NamedTimestamp namedTimestamp) {
        return namedTimestamp.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedTimestamp)) {
            return false;
        }
        NamedTimestamp namedTimestamp = (NamedTimestamp) obj;
        return this.timestamp == namedTimestamp.timestamp && this.name.equals(namedTimestamp.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hashes.
        return Objects.hashObjects(new Object[]{this.name, Long.valueOf(this.timestamp)});
    }
}
