/*
 * Operator whose input and output types are the same, adding nothing to UpstreamOperator.
 */
package com.solrerio;

public final class PassThroughOperator<T> extends UpstreamOperator<T, T> {
    public PassThroughOperator(BufferedObservable<T> bufferedObservable) {
        super(bufferedObservable);
    }
}
