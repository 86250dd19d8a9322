package com.solrerio;

/**
 * Injector that a holder hands out for an Android component of type T (as dagger-android's AndroidInjector);
 * callers only pass it around.
 */
public interface AndroidInjector<T> {
}
