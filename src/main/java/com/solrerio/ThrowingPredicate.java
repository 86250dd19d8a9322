/*
 * Single-method test on a value that may throw any Exception.
 */
package com.solrerio;

public interface ThrowingPredicate<T> {
    boolean test(T value) throws Exception;
}
