/*
 * Helpers that only validate their arguments. wrapCompletion returns the very continuation it was
 * given, cast to a narrower type, and both probe methods do nothing beyond the null check.
 */
package com.solrerio;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineUtilsKt {
    @SuppressWarnings("unchecked")
    public static final <T> Continuation<T> wrapCompletion(Continuation<? super T> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return (Continuation<T>) completion;
    }

    public static final void probeFrameStart(Continuation<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }

    public static final void probeFrameEnd(Continuation<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }
}
