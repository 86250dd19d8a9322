package com.google.android.libraries.places.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a zzgi: zza(key, value) adds an entry (a key once only), zza() makes the map. */
public final class zzgl<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public zzgl<K, V> zza(K key, V value) {
        zzfp.zza(key);
        zzfp.zza(value);
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate key: " + key);
        }
        entries.put(key, value);
        return this;
    }

    public zzgi<K, V> zza() {
        return new zzgi<>(entries);
    }
}
