/*
 * A Single that carries one fixed value. Subscribing gives the observer a ScalarDisposable and
 * runs it at once, and call returns the same value synchronously.
 */
package com.solrerio;

public final class ScalarObservable<T> extends Single<T> implements TaskCallable<T> {

    public final T value;

    public ScalarObservable(T t) {
        this.value = t;
    }

    @Override
    public void subscribeActual(RxObserver<? super T> rxObserver) {
        ObservableScalarXMap.ScalarDisposable disposable = new ObservableScalarXMap.ScalarDisposable(rxObserver, this.value);
        // onSubscribe comes first so the observer holds the disposable before any value arrives.
        rxObserver.onSubscribe(disposable);
        disposable.run();
    }

    @Override
    public T call() {
        return this.value;
    }
}
