package com.solrerio;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource with a cancellation token it can cancel; its task is the source's task
 * and setCanceled cancels it.
 */
public class CancellableTaskCompletionSource<T> {
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>(this.cancellation.getToken());
    public final Task<T> task = this.source.getTask();

    public Task<T> getTask() {
        return this.task;
    }

    public void setResult(T result) {
        this.source.setResult(result);
    }

    public void setException(Exception exception) {
        this.source.setException(exception);
    }

    /**
     * Cancels the task (through the source's cancellation token).
     */
    public void setCanceled() {
        this.cancellation.cancel();
    }
}
