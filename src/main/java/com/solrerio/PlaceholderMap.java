/*
 * Generic class with type parameters K and V but no state or behavior.
 */
package com.solrerio;

public final class PlaceholderMap<K, V> {
    public PlaceholderMap() {
    }
}
