/*
 * Each conversion creates a CancellableTaskCompletionSource and registers one status listener on
 * the pending result, carrying the pending result, the source, the transformer and the shared
 * mapper. It then returns the source's task at once, and completing that task is left to the
 * listener. The two convenience methods only choose the transformer.
 */
package com.solrerio;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Adapts a PendingResult into a Task. Failing statuses are mapped to ApiException by the
 * shared mapper.
 */
public class PendingResultUtils {
    public static final StatusExceptionMapper STATUS_EXCEPTION_MAPPER = new DefaultStatusExceptionMapper();

    public interface ResultTransformer<R extends StatusResult, T> {
        T transform(R result);
    }

    public interface StatusExceptionMapper {
        ApiException map(Status status);
    }

    /**
     * Wraps the caller's response object in an ApiResultAdapter to act as the transformer, so the
     * task's result type is the response type.
     */
    public static <R extends StatusResult, T extends ResultResponse<R>> Task<T> toTaskWithResult(PendingResult<R> pendingResult, T response) {
        return toTask(pendingResult, new ApiResultAdapter(response));
    }

    public static <R extends StatusResult, T> Task<T> toTask(PendingResult<R> pendingResult, ResultTransformer<R, T> resultTransformer) {
        StatusExceptionMapper statusExceptionMapper = STATUS_EXCEPTION_MAPPER;
        CancellableTaskCompletionSource taskResult = new CancellableTaskCompletionSource<>();
        pendingResult.addStatusListener(new TaskCompletingStatusListener(pendingResult, taskResult, resultTransformer, statusExceptionMapper));
        return taskResult.getTask();
    }

    public static <R extends StatusResult> Task<Void> toVoidTask(PendingResult<R> pendingResult) {
        // Uses a NullLoadCallback as the transformer, giving a Task typed as Void.
        return toTask(pendingResult, new NullLoadCallback());
    }
}
