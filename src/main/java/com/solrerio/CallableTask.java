/*
 * Runnable that calls a Callable and completes a TaskCompletionSource with its return value, or
 * with any Exception the call throws.
 */
package com.solrerio;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final TaskCompletionSource callback;
    public final Callable callable;

    public CallableTask(TaskCompletionSource taskCallback, Callable callable) {
        this.callback = taskCallback;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.callback.setResult(this.callable.call());
        } catch (Exception e) {
            this.callback.setException(e);
        }
    }
}
