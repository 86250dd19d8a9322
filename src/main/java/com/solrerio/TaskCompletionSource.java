/*
 * Each setter calls the task's matching try method and throws IllegalStateException when it
 * returns false, so a caller learns that its completion did not take.
 */
package com.solrerio;

/** Completion source of a BoltsTask: getTask() is the task, setResult, setError and setCancelled complete it once. */
public class TaskCompletionSource<TResult> {
    /**
     * One task per source, made at construction; getTask returns this same object on every call.
     */
    public final BoltsTask<TResult> task = new BoltsTask<>();

    public TaskCompletionSource() {
    }

    public BoltsTask<TResult> getTask() {
        return this.task;
    }

    public void setResult(TResult result) {
        if (!this.task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!this.task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
