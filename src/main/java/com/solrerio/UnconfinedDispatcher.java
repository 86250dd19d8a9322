/*
 * Coroutine dispatcher that never dispatches. isDispatchNeeded is false for every context, so
 * resumed work runs in the calling thread, and dispatch throws if it is called anyway.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UnconfinedDispatcher extends CoroutineDispatcher {
    /**
     * Single shared instance, since the class holds no state.
     */
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return false;
    }

    @Override
    public String toString() {
        return "Unconfined";
    }
}
