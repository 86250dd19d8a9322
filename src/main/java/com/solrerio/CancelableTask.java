package com.solrerio;

/** Holds the listener told when a task is canceled; the lock guards the listener. */
public final class CancelableTask {
    public final Object lock = new Object();
    public OnCanceledListener callback;

    public CancelableTask(OnCanceledListener onCanceledListener) {
        this.callback = onCanceledListener;
    }

    public static Object getLock(CancelableTask task) {
        return task.lock;
    }

    public static OnCanceledListener getCallback(CancelableTask task) {
        return task.callback;
    }
}
