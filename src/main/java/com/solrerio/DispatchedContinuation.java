/*
 * A scoped coroutine that, once its body completes, resumes a wrapped continuation with the result
 * or the failure. afterCompletionInternal gets the resume mode from its caller and chooses between
 * the value path and the exception path. getCallerFrame exposes the wrapped continuation as the
 * parent frame for stack trace walking.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public class DispatchedContinuation<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> continuation;

    public DispatchedContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation2) {
        super(coroutineContext, true);
        Intrinsics.checkParameterIsNotNull(coroutineContext, "context");
        Intrinsics.checkParameterIsNotNull(continuation2, "uCont");
        // Unchecked cast that narrows the declared type from Continuation<? super T> to
        // Continuation<T>.
        this.continuation = (Continuation<T>) continuation2;
    }

    @Override
    public void afterCompletionInternal(Object obj, int i) {
        Throwable th;
        if (obj instanceof CompletedExceptionally) {
            Throwable th2 = ((CompletedExceptionally) obj).cause;
            // With mode 4 the cause is passed on unchanged; with any other mode it first goes
            // through stack trace recovery against the wrapped continuation.
            if (i == 4) {
                th = th2;
            } else {
                th = StackTraceRecovery.recoverStackTrace(th2, this.continuation);
            }
            ResumeModes.resumeWithExceptionMode(this.continuation, th, i);
            return;
        }
        ResumeModes.resumeMode(this.continuation, obj, i);
    }

    @Override
    public int getDefaultResumeMode() {
        return 2;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The cast throws ClassCastException if the wrapped continuation is not also a
        // CoroutineStackFrame.
        return (CoroutineStackFrame) this.continuation;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Returning null means this frame adds no stack element of its own to recovered traces.
        return null;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }
}
