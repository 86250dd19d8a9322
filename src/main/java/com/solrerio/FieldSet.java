package com.solrerio;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** The extension fields a message carries, by descriptor, in field-number order. */
public final class FieldSet<T extends Comparable<T>> implements ExtensionFieldSet<T> {
    private Map<T, Object> fields = new TreeMap<>();

    @Override
    public Iterator<Map.Entry<T, Object>> iterator() {
        return this.fields.entrySet().iterator();
    }

    /** After this the set refuses changes. */
    @Override
    public void makeImmutable() {
        this.fields = Collections.unmodifiableMap(this.fields);
    }
}
