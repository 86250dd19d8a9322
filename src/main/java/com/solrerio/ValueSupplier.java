/*
 * Supplies a value of type T each time get is called.
 */
package com.solrerio;

public interface ValueSupplier<T> {
    T get();
}
