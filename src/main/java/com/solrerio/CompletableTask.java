/*
 * Task finished by an explicit complete() call, which sets a void result on the internal
 * TaskCallback; listeners are queued on that callback, each wrapped with this task.
 */
package com.solrerio;

public final class CompletableTask extends Task {
    public final TaskCallback<Void> completionSource = new TaskCallback<>();

    @Override // com.solrerio.Task
    public final Task addListener(TaskListener taskListener) {
        this.completionSource.enqueue(new TaskCallbackWrapper(this, taskListener));
        return this;
    }

    @Override // com.solrerio.Task
    public final boolean isComplete() {
        // Completion state is read straight from the callback.
        return this.completionSource.isDone();
    }

    public final void complete() {
        this.completionSource.setResult((Void) null);
    }
}
