/*
 * Schedules HTTP calls: asynchronous calls run under a total limit and a per-host limit, and
 * synchronous calls are tracked so that an idle callback can fire once nothing is running. enqueue
 * puts a call in readyAsyncCalls. promoteCalls moves calls that fit the limits into
 * runningAsyncCalls and submits them to the executor, and finished removes a completed call and
 * promotes again. The three deques and both limits are guarded by this object's monitor. Executor
 * submission and the idle callback run outside that lock.
 */
package com.solrerio;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class Dispatcher {
    public Runnable idleCallback;
    public ExecutorService executorService;
    public final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    public final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    public final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

    public Dispatcher() {
    }

    public Dispatcher(ExecutorService executorService2) {
        this.executorService = executorService2;
    }

    public synchronized ExecutorService executorService() {
        if (this.executorService == null) {
            // Created lazily on first use: no core threads, no thread cap and a 60-second idle
            // timeout. The SynchronousQueue hands each submitted call straight to a thread, so
            // Dispatcher's own limits are the only throttle. The false argument makes the threads
            // non-daemon.
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return this.executorService;
    }

    /**
     * Rejects values below 1. A raised limit takes effect at once through promoteCalls, while a
     * lowered one stops no call that is already running.
     */
    public void setMaxRequests(int i) {
        if (i >= 1) {
            synchronized (this) {
                this.maxRequests = i;
            }
            promoteCalls();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("max < 1: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public void setMaxRequestsPerHost(int i) {
        if (i >= 1) {
            synchronized (this) {
                this.maxRequestsPerHost = i;
            }
            promoteCalls();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("max < 1: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The call only becomes running if promoteCalls finds room, and otherwise it waits until a
     * later finished or limit change.
     */
    public void enqueue(RealCall.AsyncCall call2) {
        synchronized (this) {
            this.readyAsyncCalls.add(call2);
        }
        promoteCalls();
    }

    public synchronized void executed(RealCall request2) {
        this.runningSyncCalls.add(request2);
    }

    public void finishedAsync(RealCall.AsyncCall call2) {
        finished(this.runningAsyncCalls, call2);
    }

    public void finishedSync(RealCall request2) {
        finished(this.runningSyncCalls, request2);
    }

    /**
     * Removal must succeed, or an AssertionError is thrown. The idle callback is read under the
     * lock but run outside it, and only when promoteCalls reports that no sync or async call
     * remains.
     */
    public final <T> void finished(Deque<T> deque, T t) {
        Runnable runnable;
        synchronized (this) {
            if (deque.remove(t)) {
                runnable = this.idleCallback;
            } else {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        if (!promoteCalls() && runnable != null) {
            runnable.run();
        }
    }

    /**
     * Walks ready calls in FIFO order and stops entirely once the total limit is reached. A call
     * whose host is saturated is skipped but left queued, so later calls to other hosts still
     * advance. For example, with a per-host limit of 5, host A at 5 and ready [A, B], B is
     * promoted and A waits. The return value is whether any call is running.
     */
    public final boolean promoteCalls() {
        ArrayList arrayList = new ArrayList();
        int i;
        boolean z;
        synchronized (this) {
            Iterator<RealCall.AsyncCall> it = this.readyAsyncCalls.iterator();
            while (it.hasNext()) {
                RealCall.AsyncCall next = it.next();
                if (this.runningAsyncCalls.size() >= this.maxRequests) {
                    break;
                } else if (runningCallsForHost(next) < this.maxRequestsPerHost) {
                    it.remove();
                    arrayList.add(next);
                    this.runningAsyncCalls.add(next);
                }
            }
            i = 0;
            if (runningCallsCount() > 0) {
                z = true;
            } else {
                z = false;
            }
        }
        // Submission happens after releasing the lock, so executor work never runs while this
        // monitor is held.
        int size2 = arrayList.size();
        while (i < size2) {
            ((RealCall.AsyncCall) arrayList.get(i)).executeOn(executorService());
            i++;
        }
        return z;
    }

    public synchronized int runningCallsCount() {
        return this.runningAsyncCalls.size() + this.runningSyncCalls.size();
    }

    /**
     * Caller must hold the lock, as promoteCalls does. Running calls whose get() reports
     * forWebSocket are not counted toward any host.
     */
    public final int runningCallsForHost(RealCall.AsyncCall call2) {
        int i = 0;
        for (RealCall.AsyncCall runningCall : this.runningAsyncCalls) {
            if (runningCall.get().forWebSocket) {
                continue;
            } else if (runningCall.host().equals(call2.host())) {
                i++;
            }
        }
        return i;
    }
}
