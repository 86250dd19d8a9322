/*
 * Callbacks for a task that completes or fails, plus a Disposable handed over on subscription.
 */
package com.solrerio;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable task4);
}
