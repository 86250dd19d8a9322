package com.solrerio;

/** Completion source of a BoltsTask: a() is the task, a(result), a(error) and b() complete it once. */
public class hn<TResult> {
    public final BoltsTask<TResult> task = new BoltsTask<>();

    public hn() {
    }

    public BoltsTask<TResult> a() {
        return this.task;
    }

    public void a(TResult result) {
        if (!this.task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void a(Exception error) {
        if (!this.task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void b() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
