package com.solrerio;

/**
 * Observable source of the copied RxJava code: a subclass delivers its values to the observer in subscribeActual.
 */
public abstract class Single<T> {
    public abstract void subscribeActual(RxObserver<? super T> rxObserver);
}
