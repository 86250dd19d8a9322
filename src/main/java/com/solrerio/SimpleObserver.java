/*
 * Receives subscription, error and completion signals; declares no per-item callback.
 */
package com.solrerio;

import org.reactivestreams.Subscription;

public interface SimpleObserver<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Subscription subscription);
}
