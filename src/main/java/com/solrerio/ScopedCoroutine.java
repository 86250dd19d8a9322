/*
 * Coroutine bound to a context and an underlying continuation, which are passed to
 * ScopedCoroutineBase and null-checked afterwards; it reports resume mode 3 to its base.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedCoroutine<T> extends ScopedCoroutineBase<T> {
    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(uCont, "uCont");
    }

    @Override
    public int getResumeMode() {
        return 3;
    }
}
