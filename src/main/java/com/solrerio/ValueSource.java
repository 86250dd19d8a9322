/*
 * An interface for a source that yields a value of type V on request.
 */
package com.solrerio;

public interface ValueSource<V> {
    V getValue();
}
