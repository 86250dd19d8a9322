/*
 * Runs submitted tasks one at a time, in submission order, on AsyncTask.SERIAL_EXECUTOR, chaining
 * each one to the next.
 */
package com.evlaria.frameworks.buttonservice.core;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Serial executor for background task, task will be executed one by one
 */

public class SerialExecutor
        implements Executor {
    public final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    public Runnable mActive;

    @Override
    public void execute(final Runnable r) {
        synchronized (this) {
            // The wrapper calls scheduleNext in finally, so a task that throws still lets the
            // queue advance.
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // The chain is started only when idle; otherwise the running task's finally picks this
            // one up.
            if (mActive == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (this) {
            // mActive becomes null when the queue is empty, so the next execute restarts the
            // chain.
            if ((mActive = mTasks.poll()) != null) {
                AsyncTask.SERIAL_EXECUTOR.execute(mActive);
            }
        }
    }
}
