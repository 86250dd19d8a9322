/*
 * Bridges a PendingResult to a task. As the result's status listener, onComplete settles
 * taskResult once, through the transformer on success or through the mapper otherwise.
 */
package com.solrerio;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task when a PendingResult finishes: a successful status sets the transformed result, any other
 * status the exception the mapper gives for it.
 */
public final class TaskCompletingStatusListener<R extends StatusResult, T> implements PendingResult.StatusListener {
    public final PendingResult<R> pendingResult;
    public final CancellableTaskCompletionSource<T> taskResult;
    public final PendingResultUtils.ResultTransformer<R, T> resultTransformer;
    public final PendingResultUtils.StatusExceptionMapper statusExceptionMapper;

    public TaskCompletingStatusListener(PendingResult<R> pendingResult, CancellableTaskCompletionSource<T> taskResult, PendingResultUtils.ResultTransformer<R, T> resultTransformer, PendingResultUtils.StatusExceptionMapper statusExceptionMapper) {
        this.pendingResult = pendingResult;
        this.taskResult = taskResult;
        this.resultTransformer = resultTransformer;
        this.statusExceptionMapper = statusExceptionMapper;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // The listener is called once the result is ready, so a zero-millisecond await returns
            // it without blocking; the transformer only ever sees successful results.
            this.taskResult.setResult(this.resultTransformer.transform(this.pendingResult.await(0, TimeUnit.MILLISECONDS)));
        } else {
            // On failure the pending result is not read and the transformer is not called.
            this.taskResult.setException(this.statusExceptionMapper.map(status));
        }
    }
}
