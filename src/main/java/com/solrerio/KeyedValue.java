/*
 * Immutable record of a key, name, tag, timestamp and value. Construction fails unless key and tag
 * are non-empty strings and value is non-null; name is not checked.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyedValue {
    public final String key;
    public final String name;
    public final String tag;
    public final long timestamp;
    public final Object value;

    public KeyedValue(String key, String name, String tag, long timestamp, Object value) {
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(value);
        this.key = key;
        this.name = name;
        this.tag = tag;
        this.timestamp = timestamp;
        this.value = value;
    }
}
