package com.solrerio;

public interface CacheMap<K, V> extends f82<K, V> {
}
