/*
 * Observer contract with subscribe, next, error and completion callbacks.
 */
package com.solrerio;

public interface RxObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(Disposable disposable);
}
