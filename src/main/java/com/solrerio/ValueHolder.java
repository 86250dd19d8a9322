/*
 * Generic interface for anything that supplies a single value of type T.
 */
package com.solrerio;

public interface ValueHolder<T> {
    T getValue();
}
