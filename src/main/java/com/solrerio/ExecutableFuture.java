/*
 * Extends Future with addListener, taking a Runnable and its Executor.
 */
package com.solrerio;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
