package com.solrerio;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs a continuation when a task completes: on the executor, a TaskResultRunnable applies the continuation to
 * the finished task and completes the result task with its outcome.
 */
public final class ContinuationCompletionListener<T, R> implements OnCompleteListener<T> {
    public final Executor executor;
    public final Continuation<T, R> continuation;
    public final CancellableTaskCompletionSource<R> resultTask;

    public ContinuationCompletionListener(Executor executor, Continuation<T, R> continuation, CancellableTaskCompletionSource<R> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public static CancellableTaskCompletionSource getResultTask(ContinuationCompletionListener listener) {
        return listener.resultTask;
    }

    public static Continuation getContinuation(ContinuationCompletionListener listener) {
        return listener.continuation;
    }

    @Override
    public final void onComplete(Task<T> task) {
        this.executor.execute(new TaskResultRunnable(this, task));
    }
}
