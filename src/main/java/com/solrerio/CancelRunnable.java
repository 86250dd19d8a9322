/*
 * Runs a CancelableTask's cancel callback while holding that task's lock, so the null check and
 * the onCanceled call see the same callback.
 */
package com.solrerio;

public final class CancelRunnable implements Runnable {
    public final CancelableTask task;

    public CancelRunnable(CancelableTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CancelableTask.getLock(this.task)) {
            if (CancelableTask.getCallback(this.task) != null) {
                CancelableTask.getCallback(this.task).onCanceled();
            }
        }
    }
}
