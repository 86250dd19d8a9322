package com.solrerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Coroutine of a scope builder over the caller's continuation: the coroutines library's ScopeCoroutine,
 * with the resume mode its subclasses report.
 */
public abstract class ScopedCoroutineBase<T> extends ScopeCoroutine<T> {
    public ScopedCoroutineBase(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    public abstract int getResumeMode();
}
