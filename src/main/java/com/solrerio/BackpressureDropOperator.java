package com.solrerio;

/**
 * Operator over a BufferedObservable source that drops the values the downstream has not requested.
 */
public final class BackpressureDropOperator<T> extends UpstreamOperator<T, T> {
    public BackpressureDropOperator(BufferedObservable<T> source) {
        super(source);
    }
}
