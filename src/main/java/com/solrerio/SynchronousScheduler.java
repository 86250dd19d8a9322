/*
 * Runs tasks on the calling thread instead of a pool. The scheduler's direct methods run a task at
 * once, or after blocking the caller for the delay. Each worker keeps a priority queue ordered by
 * due time and then by arrival counter. Its wip count lets only the outermost enqueue drain the
 * queue, so tasks scheduled from inside a running task wait their turn.
 */
package com.solrerio;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SynchronousScheduler extends Scheduler {

    /**
     * Wraps a delayed worker task so that, once drained, it blocks until execTime and then runs
     * only if the worker is still not disposed.
     */
    public static final class SleepingRunnable implements Runnable {
        public final long execTime;
        public final Runnable runnable;
        public final TrampolineWorker worker;

        public SleepingRunnable(Runnable runnable2, TrampolineWorker trampolineWorker, long j) {
            this.runnable = runnable2;
            this.worker = trampolineWorker;
            this.execTime = j;
        }

        @Override
        public void run() {
            if (!this.worker.disposed) {
                // For example, execTime 1500 with now at 1200 sleeps 300 ms, while a due time
                // already past skips the sleep.
                long a = this.worker.now(TimeUnit.MILLISECONDS);
                long j = this.execTime;
                if (j > a) {
                    long j2 = j - a;
                    if (j2 > 0) {
                        try {
                            Thread.sleep(j2);
                        } catch (InterruptedException e) {
                            // An interrupt restores the thread's interrupt flag, reports the
                            // exception and drops the task without running it.
                            Thread.currentThread().interrupt();
                            RxJavaPlugins.onError(e);
                            return;
                        }
                    }
                }
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final int counter;
        public volatile boolean disposed;
        public final long execTime;
        public final Runnable run;

        public TimedRunnable(Runnable runnable, Long l, int i) {
            this.run = runnable;
            this.execTime = l.longValue();
            this.counter = i;
        }

        @Override
        public int compareTo(TimedRunnable timedRunnable) {
            // Equal due times fall back to the counter, so tasks due together run in scheduling
            // order: counters 3 and 4, both due at 100, run 3 first.
            int compareLong = ObjectHelper.compareLong(this.execTime, timedRunnable.execTime);
            if (compareLong == 0) {
                return ObjectHelper.compare(this.counter, timedRunnable.counter);
            }
            return compareLong;
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
        public final AtomicInteger counter = new AtomicInteger();
        public volatile boolean disposed;
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Cancels one queued task. The flag stops it if it was already polled, and the removal
         * drops it if it is still queued.
         */
        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable2) {
                this.timedRunnable = timedRunnable2;
            }

            @Override
            public void run() {
                TimedRunnable timedRunnable2 = this.timedRunnable;
                timedRunnable2.disposed = true;
                TrampolineWorker.this.queue.remove(timedRunnable2);
            }
        }

        @Override
        public Disposable schedule(Runnable runnable) {
            return enqueue(runnable, now(TimeUnit.MILLISECONDS));
        }

        public Disposable enqueue(Runnable runnable, long j) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(runnable, Long.valueOf(j), this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // Only the first caller drains the queue; nested calls just enqueue their task.
            if (this.wip.getAndIncrement() == 0) {
                int i = 1;
                do {
                    TimedRunnable timedRunnable2 = this.queue.poll();
                    if (this.disposed) {
                        this.queue.clear();
                        return EmptyDisposable.INSTANCE;
                    } else if (timedRunnable2 == null) {
                        // When the queue looks empty, the passes counted so far are subtracted,
                        // and a nonzero result means another enqueue arrived, so the loop drains
                        // again. Trace: one nested call lifts wip to 2, the first empty poll drops
                        // it to 1, the next drops it to 0 and the loop ends.
                        i = this.wip.addAndGet(-i);
                    } else if (!timedRunnable2.disposed) {
                        timedRunnable2.run.run();
                    }
                } while (i != 0);
                return EmptyDisposable.INSTANCE;
            }
            // Only a task left queued for the running drain gets a handle that can cancel it.
            return Tasks.fromRunnable(new DisposeTask(timedRunnable));
        }

        @Override
        public void dispose() {
            this.disposed = true;
        }

        @Override
        public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
            long execTime = now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(j);
            // The queue orders by the same execTime that the wrapper sleeps until.
            return enqueue(new SleepingRunnable(runnable, this, execTime), execTime);
        }
    }

    static {
        new SynchronousScheduler();
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable) {
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        try {
            // TimeUnit.sleep returns at once for zero or negative delays, so such tasks run
            // immediately.
            timeUnit.sleep(j);
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
