/*
 * Runs submitted tasks one at a time in submission order on a delegate executor. execute queues a
 * wrapped task and starts it only when nothing is active. Each wrapped task, when it finishes or
 * throws, starts the next one. All queue and active-task changes happen under one lock.
 */
package com.solrerio;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final Executor delegate;
    /**
     * Non-null while a task has been handed to the delegate and has not finished; it returns to
     * null only when a finishing task finds the queue empty.
     */
    public volatile Runnable active;
    public final Object lock;
    public final ArrayDeque<QueuedRunnable> taskQueue;

    public static class QueuedRunnable implements Runnable {
        public final SerialExecutor serialExecutor;
        public final Runnable task;

        public QueuedRunnable(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.task = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.task.run();
            } finally {
                // In finally, so a throwing task still lets the next queued task start.
                this.serialExecutor.runNextTask();
            }
        }
    }

    public SerialExecutor(Executor executor) {
        this.taskQueue = new ArrayDeque<>();
        this.lock = new Object();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.taskQueue.add(new QueuedRunnable(this, runnable));
            if (this.active == null) {
                // Submitting A, B and C while idle starts A at once; B and C wait until A's
                // wrapper calls runNextTask.
                runNextTask();
            }
        }
    }

    /**
     * Counts only waiting tasks, because the running task was already polled out of the queue.
     */
    public boolean hasQueuedTasks() {
        boolean z;
        synchronized (this.lock) {
            z = !this.taskQueue.isEmpty();
        }
        return z;
    }

    public void runNextTask() {
        synchronized (this.lock) {
            this.active = this.taskQueue.poll();
            if (this.active != null) {
                this.delegate.execute(this.active);
            }
        }
    }
}
