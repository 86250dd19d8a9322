/*
 * Observer callbacks for a failure and for the start of a subscription.
 */
package com.solrerio;

public interface RxObserver2<T> {
    void onError(Throwable error);

    /**
     * Receives the Disposable for the new subscription.
     */
    void onSubscribe(Disposable task);
}
