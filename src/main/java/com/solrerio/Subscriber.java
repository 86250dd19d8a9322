/*
 * Registers event handlers per event class, with delivery optionally run on a given Executor.
 */
package com.solrerio;

import java.util.concurrent.Executor;

public interface Subscriber {
    <T> void subscribe(Class<T> cls, EventHandler<? super T> callback);

    <T> void subscribeOn(Class<T> cls, Executor executor, EventHandler<? super T> callback);
}
