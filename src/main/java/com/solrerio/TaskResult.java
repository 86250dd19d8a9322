package com.solrerio;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource under the copies' name, handing on to it; its task is a PendingTask.
 */
public class TaskResult<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final PendingTask<T> task = new PendingTask<>(this.source.getTask());

    public PendingTask<T> getTask() {
        return this.task;
    }

    public void setResult(T result) {
        this.source.setResult(result);
    }

    public void setException(Exception exception) {
        this.source.setException(exception);
    }
}
