/*
 * Subtype of Multimap with the same key and value types and no members of its own.
 */
package com.solrerio;

public interface SimpleCache<K, V> extends Multimap<K, V> {
}
