/*
 * Tracks the requests of each RequestType in its own RequestQueue, indexed by the type's ordinal
 * and guarded by one lock. runIfNotRunning marks the queue as running, tells listeners, then runs
 * the request on the calling thread with a Callback. The Callback reports back through
 * recordResult, which frees the queue and keeps a failed request's wrapper. retryAllFailed takes
 * those wrappers and sends each back through runIfNotRunning on the retry executor. Each status
 * report is a snapshot taken under the lock and handed to listeners after the lock is released.
 */
package com.portfolio.platform.helper;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the server requests of a paged list, at most one at a time of each {@link RequestType}
 * (the first page, the pages before and after), on the given executor. A request that failed is
 * kept so that {@link #retryAllFailed()} can run it again. Listeners hear of every change of the
 * state of the requests.
 */
public class PagingRequestHelper {
    public enum RequestType {
        INITIAL, BEFORE, AFTER
    }

    public enum Status {
        RUNNING, SUCCESS, FAILED
    }

    public interface Request {
        void run(Callback callback);

        /** Each request is given one callback; it must report exactly once. */
        final class Callback {
            /**
             * Set once by the first recordSuccess or recordFailure, so a second report from the
             * same request throws instead of changing the queue again.
             */
            private final AtomicBoolean called = new AtomicBoolean();
            private final RequestWrapper wrapper;
            private final PagingRequestHelper helper;

            Callback(RequestWrapper wrapper, PagingRequestHelper helper) {
                this.wrapper = wrapper;
                this.helper = helper;
            }

            public final void recordSuccess() {
                if (!called.compareAndSet(false, true)) {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
                helper.recordResult(wrapper, null);
            }

            public final void recordFailure(Throwable throwable) {
                // Checked before the flag, so a null throwable throws without using up the
                // callback's single report.
                if (throwable == null) {
                    throw new IllegalArgumentException("You must provide a throwable describing the error to record the failure");
                }
                if (!called.compareAndSet(false, true)) {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
                helper.recordResult(wrapper, throwable);
            }
        }
    }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    /** The state of each request type and the error of the last failure of each. */
    public static final class StatusReport {
        /**
         * A status stays null until a request of that type has first started.
         */
        public final Status initial;
        public final Status before;
        public final Status after;
        /**
         * Indexed by RequestType ordinal, in the order INITIAL, BEFORE, AFTER; an entry is null
         * when that type's last request succeeded or is running.
         */
        private final Throwable[] errors;

        StatusReport(Status initial, Status before, Status after, Throwable[] errors) {
            this.initial = initial;
            this.before = before;
            this.after = after;
            this.errors = errors;
        }

        public boolean hasRunning() {
            return initial == Status.RUNNING || before == Status.RUNNING || after == Status.RUNNING;
        }

        public boolean hasError() {
            return initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED;
        }

        public Throwable getErrorFor(RequestType type) {
            return errors[type.ordinal()];
        }

        @Override
        public String toString() {
            return "StatusReport{initial=" + initial + ", before=" + before + ", after=" + after
                    + ", errors=" + Arrays.toString(errors) + '}';
        }
    }

    /**
     * Per-type state: running is non-null while a request is out, failed keeps the last failed
     * wrapper until a retry or a new request replaces it.
     */
    private static final class RequestQueue {
        final RequestType type;
        RequestWrapper failed;
        Request running;
        Throwable lastError;
        Status status = null;

        RequestQueue(RequestType type) {
            this.type = type;
        }
    }

    /**
     * Ties a request to its type, so that its Callback can find the right queue in recordResult.
     */
    static final class RequestWrapper implements Runnable {
        final Request request;
        final PagingRequestHelper helper;
        final RequestType type;

        RequestWrapper(Request request, PagingRequestHelper helper, RequestType type) {
            this.request = request;
            this.helper = helper;
            this.type = type;
        }

        @Override
        public void run() {
            request.run(new Request.Callback(this, helper));
        }

        /**
         * Goes back through runIfNotRunning, so the retry is dropped if another request of the
         * same type started meanwhile.
         */
        void retry(Executor executor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    helper.runIfNotRunning(type, request);
                }
            });
        }
    }

    private final Object lock = new Object();
    private final Executor retryService;
    private final RequestQueue[] requestQueues = new RequestQueue[]{
            new RequestQueue(RequestType.INITIAL), new RequestQueue(RequestType.BEFORE), new RequestQueue(RequestType.AFTER)};
    /**
     * dispatchReport iterates over a snapshot, so a listener may add or remove listeners during a
     * report.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(Executor retryService) {
        this.retryService = retryService;
    }

    public boolean addListener(Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return listeners.remove(listener);
    }

    /**
     * Runs [request] on the calling thread unless a request of [type] is running already; a
     * failed request of that type is forgotten. Returns whether it ran.
     */
    public boolean runIfNotRunning(RequestType type, Request request) {
        // Read before taking the lock, so no report is built when nobody listens.
        boolean hasListeners = !listeners.isEmpty();
        StatusReport report = null;
        synchronized (lock) {
            RequestQueue queue = requestQueues[type.ordinal()];
            // Leaves the running request alone and drops the new one; the caller gets false.
            if (queue.running != null) {
                return false;
            }
            queue.running = request;
            queue.status = Status.RUNNING;
            queue.failed = null;
            queue.lastError = null;
            if (hasListeners) {
                report = prepareStatusReportLocked();
            }
        }
        // Listeners run outside the lock, so other threads can start or finish requests while they
        // do.
        if (report != null) {
            dispatchReport(report);
        }
        // Runs synchronously; if the request calls its Callback at once, recordResult and its
        // report finish before this method returns true.
        new RequestWrapper(request, this, type).run();
        return true;
    }

    /** Runs again every request that failed last time. Returns whether there was one. */
    public boolean retryAllFailed() {
        RequestWrapper[] toBeRetried = new RequestWrapper[RequestType.values().length];
        boolean retried = false;
        synchronized (lock) {
            // Each failed wrapper is taken and cleared under the lock, so two concurrent calls
            // never retry the same one. Example: INITIAL failed and AFTER succeeded, so only slot
            // 0 is non-null and one retry is sent.
            for (int i = 0; i < toBeRetried.length; i++) {
                toBeRetried[i] = requestQueues[i].failed;
                requestQueues[i].failed = null;
            }
        }
        for (RequestWrapper failed : toBeRetried) {
            if (failed != null) {
                failed.retry(retryService);
                retried = true;
            }
        }
        return retried;
    }

    void recordResult(RequestWrapper wrapper, Throwable throwable) {
        StatusReport report = null;
        boolean success = throwable == null;
        boolean hasListeners = !listeners.isEmpty();
        synchronized (lock) {
            // lastError becomes null on success, which clears the error reported for that type.
            RequestQueue queue = requestQueues[wrapper.type.ordinal()];
            queue.running = null;
            queue.lastError = throwable;
            if (success) {
                queue.failed = null;
                queue.status = Status.SUCCESS;
            } else {
                // Keeps the wrapper so that retryAllFailed can run the same request again.
                queue.failed = wrapper;
                queue.status = Status.FAILED;
            }
            if (hasListeners) {
                report = prepareStatusReportLocked();
            }
        }
        if (report != null) {
            dispatchReport(report);
        }
    }

    private StatusReport prepareStatusReportLocked() {
        // Built by array position, which matches the ordinals that getErrorFor reads.
        Throwable[] errors = new Throwable[]{requestQueues[0].lastError, requestQueues[1].lastError, requestQueues[2].lastError};
        return new StatusReport(getStatusForLocked(RequestType.INITIAL), getStatusForLocked(RequestType.BEFORE),
                getStatusForLocked(RequestType.AFTER), errors);
    }

    private Status getStatusForLocked(RequestType type) {
        return requestQueues[type.ordinal()].status;
    }

    private void dispatchReport(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }
}
