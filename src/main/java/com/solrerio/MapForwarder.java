package com.solrerio;

import com.google.common.collect.ForwardingMap;

// Map that forwards every call to its delegate (Guava's ForwardingMap), as the copies extend it.
public abstract class MapForwarder<K, V> extends ForwardingMap<K, V> {
    public abstract Object delegateObject();
}
