package com.solrerio;

/**
 * Base type of CacheMap; its users call no member of it.
 */
public interface f82<K, V> {
}
