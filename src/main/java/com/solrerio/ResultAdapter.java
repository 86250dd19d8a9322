package com.solrerio;

/** Marker binding an adapter to the value type it serves. */
public interface ResultAdapter<T> {
}
