package com.solrerio;

import java.util.concurrent.TimeUnit;

/**
 * Base of the copies' schedulers: runs tasks directly or through a Worker; each scheduled task can
 * be cancelled through the Disposable returned for it, and a Worker cancels all of its tasks at once.
 */
public abstract class Scheduler {
    public abstract Worker createWorker();

    public abstract Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit);

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract static class Worker implements Disposable {
        public abstract Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit);

        public Disposable schedule(Runnable runnable) {
            return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Current time in the given unit, from the wall clock.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
