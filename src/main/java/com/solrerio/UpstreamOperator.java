package com.solrerio;

/**
 * Base of the copies' BufferedObservable operators that work on one upstream source.
 */
public abstract class UpstreamOperator<T, R> extends BufferedObservable<R> {
    public final BufferedObservable<T> source;

    public UpstreamOperator(BufferedObservable<T> source) {
        this.source = source;
    }
}
