package com.solrerio;

/** Makes the value a ValueCache holds. */
public interface ValueFactory<T> {
}
