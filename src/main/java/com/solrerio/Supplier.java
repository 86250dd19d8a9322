/*
 * Generic source of a V value, read through get with no arguments.
 */
package com.solrerio;

public interface Supplier<V> {
    V get();
}
