/*
 * Static helpers for coroutine jobs: cancelling the job held in a context, tying a handle's
 * disposal to a job's completion, and creating jobs. Each $default variant takes a bit mask of
 * omitted arguments. When bit 0 is set, it passes null in place of the given value.
 */
package com.solrerio;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class JobKt {
    public static final DisposableHandleWrapper disposeOnCompletion(CoroutineJob $this$disposeOnCompletion, DisposableHandleWrapper handle) {
        Intrinsics.checkParameterIsNotNull($this$disposeOnCompletion, "$this$disposeOnCompletion");
        Intrinsics.checkParameterIsNotNull(handle, "handle");
        // Wraps this job and the handle in a DisposeOnCompletion handler and returns whatever
        // invokeOnCompletion gives back for it.
        return $this$disposeOnCompletion.invokeOnCompletion(new DisposeOnCompletion($this$disposeOnCompletion, handle));
    }

    public static final void cancel(CoroutineContext $this$cancel, CancellationException cause) {
        Intrinsics.checkParameterIsNotNull($this$cancel, "$this$cancel");
        // A context with no job entry is left untouched, so cancelling it does nothing.
        CoroutineJob job = $this$cancel.get(CoroutineJob.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static final CoroutineJob job(CoroutineJob parent) {
        return JobRegistry.completableJob(parent);
    }

    public static final CompletableCoroutineJob childHandle(CoroutineJob child) {
        return new CoroutineJobImpl(child);
    }

    // Bit 0 of the mask marks the parent argument as omitted.
    public static CoroutineJob job$default(CoroutineJob coroutineJob, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineJob = null;
        }
        return JobRegistry.job(coroutineJob);
    }

    public static void cancel$default(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        // Example: with mask 1 the passed cause is discarded, and cancellation proceeds with a
        // null cause.
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        JobRegistry.cancel(coroutineContext, cancellationException);
    }

    public static CompletableCoroutineJob childHandle$default(CoroutineJob coroutineJob, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineJob = null;
        }
        return JobRegistry.completableJob(coroutineJob);
    }
}
