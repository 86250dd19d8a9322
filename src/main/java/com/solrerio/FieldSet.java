package com.solrerio;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** The extension fields a message carries, by descriptor, in field-number order. */
public final class FieldSet<T extends Comparable<T>> implements ExtensionFieldSet<T> {
    private Map<T, Object> fields = new TreeMap<>();
    private boolean isImmutable;

    @Override
    public Iterator<Map.Entry<T, Object>> iterator() {
        return this.fields.entrySet().iterator();
    }

    /** After this the set refuses changes. */
    @Override
    public void makeImmutable() {
        this.fields = Collections.unmodifiableMap(this.fields);
        this.isImmutable = true;
    }

    public boolean isImmutable() {
        return this.isImmutable;
    }

    /** A changeable copy holding the same fields. */
    @Override
    public FieldSet<T> clone() {
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(this.fields);
        return copy;
    }
}
