/*
 * Marks a key-value cache as a map-style cache, adding no members.
 */
package com.solrerio;

public interface CacheMap<K, V> extends KeyValueCache<K, V> {
}
