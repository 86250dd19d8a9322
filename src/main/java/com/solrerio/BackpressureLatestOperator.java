package com.solrerio;

/**
 * Operator over a BufferedObservable source that keeps only the latest value the downstream has not yet requested.
 */
public final class BackpressureLatestOperator<T> extends UpstreamOperator<T, T> {
    public BackpressureLatestOperator(BufferedObservable<T> source) {
        super(source);
    }
}
