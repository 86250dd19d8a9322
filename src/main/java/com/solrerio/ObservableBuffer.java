/*
 * Wraps a buffered source as an upstream operator with the same element type.
 */
package com.solrerio;

public final class ObservableBuffer<T> extends UpstreamOperator<T, T> {
    public ObservableBuffer(BufferedObservable<T> source, int bufferSize, boolean unbounded, boolean delayError, OverflowAction onOverflow) {
        super(source);
    }
}
