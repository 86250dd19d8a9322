package com.solrerio;

/**
 * Base of the copies' observable sources: a subclass delivers its values to each RxObserver in
 * subscribeActual.
 */
public abstract class BaseObservable<T> {
    public abstract void subscribeActual(RxObserver<? super T> rxObserver);
}
