/*
 * Wraps a map entry whose value is a LazyField, so callers see the loaded value rather than the
 * field object. getKey passes straight through. getValue loads the value on each read and returns
 * null when the wrapped value is null. setValue accepts only MessageLite values and hands them to
 * the existing LazyField.
 */
package com.solrerio;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    public LazyFieldEntry(Map.Entry<K, LazyField> entry2) {
        this.entry = entry2;
    }

    public LazyFieldEntry(Map.Entry entry2, LazyEntryIterator iterator) {
        this(entry2);
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        LazyField value = this.entry.getValue();
        if (value == null) {
            return null;
        }
        return value.loadValue();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (obj instanceof MessageLite) {
            return this.entry.getValue().setValue((MessageLite) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
