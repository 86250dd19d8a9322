/*
 * Exposes the default coroutine scheduler as a shared ExecutorCoroutineDispatcher, through a
 * static field and a getter that returns the same instance.
 */
package com.solrerio;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class UnconfinedHolder {
    public static final ExecutorCoroutineDispatcher dispatcher = DefaultScheduler.INSTANCE;

    public static final ExecutorCoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
