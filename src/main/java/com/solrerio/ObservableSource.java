package com.solrerio;

/**
 * Source type of the copies' BufferedObservable; declares no member the copies call.
 */
public interface ObservableSource<T> {
}
