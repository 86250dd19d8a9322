/*
 * Runs tasks on one background HandlerThread that is started on demand and shut down once it has
 * sat idle. postToThread creates the thread and its Handler under lock when none exists, cancels
 * any pending idle message and queues a run message. The handler callback runs the task and then
 * schedules an idle message delayMillis later, and that idle message quits the thread only if no
 * run message is waiting. submit hands the result back through a Handler on the caller's thread,
 * while executeAndWait blocks the caller until the task finishes or the timeout passes.
 */
package com.solrerio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BackgroundExecutor {
    /**
     * thread and handler are set and cleared together, always while holding lock; both are null
     * while no worker thread runs.
     */
    public HandlerThread thread;
    public Handler handler;

    public final String threadName;
    public final int priority;
    public final int delayMillis;
    public final Object lock = new Object();
    /**
     * Counts worker threads started, since each idle shutdown forces a new thread on the next
     * post.
     */
    public int startCount;

    public BackgroundExecutor(String threadName, int priority, int delayMillis) {
        this.threadName = threadName;
        this.priority = priority;
        this.delayMillis = delayMillis;
        startCount = 0;
    }

    public <T> void submit(final Callable<T> callable, final ResultCallback<T> resultCallback) {
        // Created on the calling thread, so the callback later runs on that thread's Looper; the
        // caller must have one.
        final Handler resultHandler = new Handler();
        postToThread(new CallableRunner<T>(callable, resultHandler, resultCallback));
    }

    public <T> T executeAndWait(final Callable<T> callable, int timeout)
            throws InterruptedException {
        final ReentrantLock reentrantLock = new ReentrantLock();
        final Condition condition = reentrantLock.newCondition();
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicBoolean pending = new AtomicBoolean(true);

        postToThread(new Runnable() {
            @Override
            public void run() {
                try {
                    T res = callable.call();
                    result.set(res);
                } catch (Exception e) {
                    // the result stays null
                }
                // Taking the lock before clearing pending and signalling means the waiter either
                // sees pending false before it waits or is already waiting and receives the
                // signal.
                reentrantLock.lock();
                try {
                    pending.set(false);
                    condition.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }
        });

        reentrantLock.lock();
        try {
            // The task may finish before this lock is taken; checking pending first avoids waiting
            // for a signal that was already sent.
            if (!pending.get()) {
                return result.get();
            }
            // A timeout of 500 gives 500,000,000 nanoseconds; awaitNanos returns the time left, so
            // the loop keeps waiting across spurious wakeups until the task ends or the budget
            // reaches zero.
            long nanos = TimeUnit.MILLISECONDS.toNanos(timeout);
            for (; ; ) {
                try {
                    nanos = condition.awaitNanos(nanos);
                } catch (InterruptedException e) {
                    // ignore
                }
                if (!pending.get()) {
                    return result.get();
                }
                if (nanos <= 0) {
                    // A timeout is reported as InterruptedException with the message "timeout",
                    // and the task itself stays queued or running.
                    throw new InterruptedException("timeout");
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void postToThread(Runnable runnable) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, priority);
                thread.start();

                handler = new Handler(thread.getLooper(), messageCallback);
                startCount++;
            }

            // Dropping the idle message keeps a queued shutdown from firing ahead of the new task;
            // the next run schedules it again.
            handler.removeMessages(MSG_IDLE);
            handler.sendMessage(handler.obtainMessage(MSG_RUN, runnable));
        }
    }

    public void runAndResetIdleTimer(Runnable runnable) {
        runnable.run();

        // Runs on the worker thread after each task and pushes shutdown back by delayMillis; with
        // 1000 the thread quits about one second after the last task if nothing else is queued.
        synchronized (lock) {
            handler.removeMessages(MSG_IDLE);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_IDLE), delayMillis);
        }
    }

    public void quitIfIdle() {
        synchronized (lock) {
            // Because postToThread holds the same lock, a newly posted task is either already
            // queued as a run message, which keeps the thread alive, or arrives after the fields
            // are cleared and starts a fresh thread.
            if (!handler.hasMessages(MSG_RUN)) {
                thread.quit();
                thread = null;
                handler = null;
            }
        }
    }

    public interface ResultCallback<T> {

        void onResult(T result);
    }

    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Every message is reported as handled, so the Handler does no further handling of it.
            switch (message.what) {
                case MSG_RUN:
                    runAndResetIdleTimer((Runnable) message.obj);
                    return true;
                case MSG_IDLE:
                    quitIfIdle();
                    return true;
                default:
                    return true;
            }
        }
    };
    /**
     * The run message carries its Runnable in obj; the idle message has no payload.
     */
    private static final int MSG_RUN = 1;
    private static final int MSG_IDLE = 0;

    public class CallableRunner<T> implements Runnable {
        public final Callable<T> callable;
        public final ResultCallback<T> resultCallback;
        public final Handler handler;

        public CallableRunner(Callable<T> callable, Handler handler, ResultCallback<T> resultCallback) {
            this.callable = callable;
            this.handler = handler;
            this.resultCallback = resultCallback;
        }

        @Override
        public void run() {
            T result;
            try {
                // Any exception from the callable becomes a null result, so the callback cannot
                // tell a failure from a null return.
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }
            // Posting to the submitter's handler moves the callback off the worker thread.
            handler.post(new ResultRunnable(result));
        }

        public class ResultRunnable implements Runnable {
            public final T result;

            public ResultRunnable(T result) {
                this.result = result;
            }

            @Override
            public void run() {
                resultCallback.onResult(result);
            }
        }
    }
}
