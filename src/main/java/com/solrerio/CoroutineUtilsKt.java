package com.solrerio;

public final class CoroutineUtilsKt {
    /**
     * Only a cast after a null check; the same object is returned.
     */
    @SuppressWarnings("unchecked")
    public static final <T> Continuation2<T> wrapCompletion(Continuation2<? super T> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return (Continuation2<T>) completion;
    }

    /**
     * The probes do nothing except reject a null frame.
     */
    public static final void probeFrameStart(Continuation2<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }

    public static final void probeFrameEnd(Continuation2<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }
}
