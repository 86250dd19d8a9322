/*
 * Runnable that wraps a Kotlin task which can be cancelled. Each call to run invokes the task
 * until cancel has been called.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnceRunnable implements Runnable {
    public boolean cancelled;
    public final Function0<Unit> task;

    public OnceRunnable(Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "task");
        this.task = function0;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.cancelled) {
            this.task.invoke();
        }
    }

    public final void cancel() {
        // This affects only later calls to run; a task that is already running is not interrupted.
        this.cancelled = true;
    }
}
