package com.solrerio;

/**
 * Base type of CacheMap; its users call no member of it.
 */
public interface KeyValueCache<K, V> {
}
