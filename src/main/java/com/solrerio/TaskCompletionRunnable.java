package com.solrerio;

import com.google.android.gms.tasks.Task;

// Hands a completed task to the forwarder's listener on the forwarder's executor, unless the listener was dropped meanwhile.
public final class TaskCompletionRunnable implements Runnable {
    public final TaskCompletionForwarder forwarder;
    public final Task task;

    public TaskCompletionRunnable(TaskCompletionForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (TaskCompletionForwarder.getLock(this.forwarder)) {
            if (TaskCompletionForwarder.getListener(this.forwarder) != null) {
                TaskCompletionForwarder.getListener(this.forwarder).onComplete(this.task);
            }
        }
    }
}
