package com.solrerio;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * The copies' name for androidx ArrayMap (a compact map), handed on to it.
 */
public class LruMap<K, V> extends ArrayMap<K, V> {
    public LruMap() {
        super();
    }

    public LruMap(int capacity) {
        super(capacity);
    }

    public void putAll(LruMap<? extends K, ? extends V> map) {
        putAll((SimpleArrayMap<? extends K, ? extends V>) map);
    }
}
