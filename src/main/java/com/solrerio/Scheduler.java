package com.solrerio;

import java.util.concurrent.TimeUnit;

/**
 * Base of the copies' schedulers: runs tasks directly or through a Worker; each scheduled task can
 * be cancelled through the Task4 returned for it, and a Worker cancels all of its tasks at once.
 */
public abstract class Scheduler {
    public abstract Worker createWorker();

    public abstract Task4 scheduleDirect(Runnable runnable, long delay, TimeUnit unit);

    public Task4 scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract static class Worker implements Task4 {
        public abstract Task4 scheduleDirect(Runnable runnable, long delay, TimeUnit unit);

        public Task4 schedule(Runnable runnable) {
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
