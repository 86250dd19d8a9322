/*
 * Exposes a coroutine context to whatever receives it.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextHolder {
    CoroutineContext getContext();
}
