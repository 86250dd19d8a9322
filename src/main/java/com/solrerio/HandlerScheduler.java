/*
 * Scheduler that runs tasks on an Android Handler's thread. scheduleDirect posts a task straight
 * to the handler. createWorker hands out HandlerWorker objects that tag their messages with
 * themselves, so dispose can drop all of that worker's pending tasks at once. Every task is
 * wrapped in a ScheduledRunnable, after passing through RxJavaPlugins.onSchedule. The wrapper can
 * be cancelled by removing its callbacks, and it reports any thrown error to RxJavaPlugins.onError
 * and to the thread's uncaught-exception handler.
 */
package com.solrerio;

import android.os.Handler;
import android.os.Message;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (unit != null) {
            Handler handler = this.handler;
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(runnable));
            // Negative delays clamp to 0; for example, -5 seconds posts at once. The wrapper is
            // returned so its dispose removes the pending post.
            handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));
            return scheduled;
        } else {
            throw new NullPointerException("unit == null");
        }
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        /**
         * volatile so that a dispose from another thread is seen by scheduleDirect's checks.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            } else if (unit != null) {
                if (this.disposed) {
                    return EmptyDisposable.disposed();
                }
                Handler handler = this.handler;
                ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(runnable));
                Message message = Message.obtain(handler, (Runnable) scheduled);
                // Tagging the message with this worker lets removeCallbacksAndMessages(this) in
                // dispose find it.
                message.obj = this;
                handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
                // Checked again after sending, because dispose may have cleared the queue before
                // this message arrived; in that case the callback is removed here and a disposed
                // Disposable is returned.
                if (!this.disposed) {
                    return scheduled;
                }
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.disposed();
            } else {
                throw new NullPointerException("unit == null");
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes only this wrapper's pending post; if the task already ran, nothing changes.
            this.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable t) {
                IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                RxJavaPlugins.onError(ex);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }
    }
}
