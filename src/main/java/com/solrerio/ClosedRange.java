package com.solrerio;

/** Kotlin's ClosedRange for the Java range copies: contains is handed on to Kotlin's own default. */
public interface ClosedRange<T extends Comparable<? super T>> extends kotlin.ranges.ClosedRange<T> {
    @Override
    default boolean contains(T value) {
        return kotlin.ranges.ClosedRange.DefaultImpls.contains(this, value);
    }
}
