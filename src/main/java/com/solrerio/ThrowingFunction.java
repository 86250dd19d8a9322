/*
 * Single-method function from T to R whose apply may throw any checked Exception.
 */
package com.solrerio;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
