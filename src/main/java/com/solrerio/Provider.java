package com.solrerio;

/**
 * Supplies values of type T.
 *
 * @param <T> type of the supplied value
 */
public interface Provider<T> {

    /**
     * Nothing here requires repeated calls to return the same instance.
     */
    T get();
}
