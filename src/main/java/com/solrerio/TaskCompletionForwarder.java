/*
 * Passes a finished task to an OnCompleteListener on the given executor; the static accessors
 * expose the lock and the listener outside the class.
 */
package com.solrerio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionForwarder<TResult> implements OnTaskCompleteListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;

    public TaskCompletionForwarder(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object getLock(TaskCompletionForwarder forwarder) {
        return forwarder.lock;
    }

    public static OnCompleteListener getListener(TaskCompletionForwarder forwarder) {
        return forwarder.listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            // A null listener drops the completion; the lock is released before executor.execute,
            // so the executor's work never runs while this thread holds it.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskCompletionRunnable(this, task));
    }
}
