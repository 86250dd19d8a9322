package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ScopedCoroutine<T> extends ScopedCoroutineBase<T> {
    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
        Intrinsics.b(context, "context");
        Intrinsics.b(uCont, "uCont");
    }

    /**
     * Every instance of this coroutine reports resume mode 3.
     */
    @Override
    public int getResumeMode() {
        return 3;
    }
}
