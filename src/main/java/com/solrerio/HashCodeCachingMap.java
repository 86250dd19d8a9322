/*
 * Every mutating override sets the cached hashCode field to 0 before delegating to ArrayMap.
 * hashCode() treats 0 as having nothing cached and then computes the value again.
 */
package com.solrerio;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;

/**
 * ArrayMap that keeps its hash code until the map changes (as Glide's CachedHashCodeArrayMap).
 */
public final class HashCodeCachingMap<K, V> extends ArrayMap<K, V> {
    public int hashCode;

    @Override
    public void clear() {
        this.hashCode = 0;
        super.clear();
    }

    @Override
    public V setValueAt(int index, V value) {
        this.hashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        this.hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.hashCode = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // A map whose computed hash is 0, such as an empty map, is recomputed on every call,
        // because 0 also means nothing cached.
        if (this.hashCode == 0) {
            this.hashCode = super.hashCode();
        }
        return this.hashCode;
    }
}
