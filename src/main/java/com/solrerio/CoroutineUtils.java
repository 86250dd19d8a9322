package com.solrerio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineUtils {
    /**
     * Returns Unit when it did not suspend, or COROUTINE_SUSPENDED when it did, so callers must check which
     * one came back.
     */
    public static final Object yieldToDispatcher(Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        // An inactive job throws here, before any dispatch is attempted.
        ensureActive(context);
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        Continuation candidate = intercepted;
        // Only a DispatchedContinuation can be dispatched again. Any other kind returns without
        // suspending.
        if (!(intercepted instanceof kotlinx.coroutines.internal.DispatchedContinuation)) {
            candidate = null;
        }
        kotlinx.coroutines.internal.DispatchedContinuation dispatched = (kotlinx.coroutines.internal.DispatchedContinuation) candidate;
        Object result;
        if (dispatched != null) {
            if (!dispatched.dispatcher.isDispatchNeeded(context)) {
                if (DispatchedContinuationKt.yieldUndispatched(dispatched)) {
                    result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                } else {
                    result = Unit.INSTANCE;
                }
            } else {
                dispatched.dispatchYield$kotlinx_coroutines_core(context, Unit.INSTANCE);
                result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            result = Unit.INSTANCE;
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Called only on the path that suspends.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * A context without a job counts as active. Otherwise an inactive job throws the exception
     * from its getCancellationException().
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        Intrinsics.checkParameterIsNotNull(coroutineContext, "$this$checkCompletion");
        Job job = coroutineContext.get(Job.Key);
        if (job == null) {
            return;
        }
        if (job.isActive()) {
            return;
        }
        throw job.getCancellationException();
    }
}
