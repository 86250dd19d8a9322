/*
 * Adds the four ConcurrentMap operations to MapForwarder by passing each call straight to the map
 * returned by delegateConcurrentMap(), with arguments and results unchanged. Any atomicity of
 * putIfAbsent, conditional remove and replace comes from that map, which subclasses supply.
 */
package com.solrerio;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class ConcurrentMapForwarder<K, V> extends MapForwarder<K, V> implements ConcurrentMap<K, V> {
    @Override
    public abstract Object delegateObject();

    @Override
    public abstract Map delegate();

    public abstract ConcurrentMap<K, V> delegateConcurrentMap();

    @Override
    public V putIfAbsent(K k, V v) {
        return delegateConcurrentMap().putIfAbsent(k, v);
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        return delegateConcurrentMap().remove(obj, obj2);
    }

    @Override
    public V replace(K k, V v) {
        return delegateConcurrentMap().replace(k, v);
    }

    @Override
    public boolean replace(K k, V v, V v2) {
        return delegateConcurrentMap().replace(k, v, v2);
    }
}
