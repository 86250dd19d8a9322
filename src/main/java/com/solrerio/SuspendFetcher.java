/*
 * Base for fetchers whose fetch takes an argument and a Kotlin coroutine continuation.
 */
package com.solrerio;

import kotlin.coroutines.Continuation;

public abstract class SuspendFetcher<T> {
    public abstract Object fetch(T t, Continuation<? super kotlin.Unit> continuation);
}
