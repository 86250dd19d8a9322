/*
 * A task's state changes only through trySetResult, trySetError and trySetCancelled. Each one sets
 * completed under lock, wakes waiting threads and then runs the queued continuations.
 * Continuations registered before completion wait in continuations, and ones registered after it
 * run at once. Either way, runContinuation or runContinuationChained feeds the outcome into a
 * fresh TaskCompletionSource whose task is returned, which is how chains are built. When a static
 * handler is installed, a fault that nobody reads through getError gets a TaskFinalizer. Shared
 * pre-completed tasks for null, true, false and cancellation are built once in the static block.
 */
package com.solrerio;

import bolts.ExecutorException;
import bolts.UnobservedTaskException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Completes at most once, with a result, an error or cancellation. Every try-setter returns false
 * once the task is completed, and all state is guarded by lock.
 */
public class BoltsTask<TResult> {
    /**
     * Executor that continueWith, and through it onSuccess and onSuccessOn, run continuations on.
     */
    public static final Executor DEFAULT_EXECUTOR;
    public static BoltsTask<?> NULL_TASK;
    public static BoltsTask<Boolean> TRUE_TASK;
    public static BoltsTask<Boolean> FALSE_TASK;
    public static BoltsTask<?> CANCELLED_TASK;
    /**
     * Read without taking lock, so volatile makes a newly installed handler visible to trySetError
     * on any thread.
     */
    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;
    /**
     * Written only inside lock by the try-setters; once completed is true, it never goes back to
     * false.
     */
    public boolean cancelled;
    public boolean completed;
    /**
     * Pending continuations; notifyContinuations sets this to null once they have run, after which
     * new continuations only run directly.
     */
    public List<TaskContinuation<TResult, Void>> continuations = new ArrayList<>();
    public Exception error;
    /**
     * Stays false until getError reads a non-null error; trySetError resets it before running
     * continuations.
     */
    public boolean errorHandled;
    public TResult result;
    public final Object lock = new Object();
    /**
     * Created by trySetError for an unread error when a handler is set; getError releases it and
     * clears the field.
     */
    public TaskFinalizer unobservedErrorNotifier;

    public interface UnobservedExceptionHandler {
        void onUnobservedException(BoltsTask<?> task, UnobservedTaskException unobservedTaskException);
    }

    public class TaskCompletionSourceImpl extends TaskCompletionSource<TResult> {
        public TaskCompletionSourceImpl() {
        }
    }

    static {
        TaskExecutors.background();
        DEFAULT_EXECUTOR = TaskExecutors.immediate();
        MainThreadExecutors.uiThread();
        // Shared, already-completed tasks are handed out by forResult and getCancelledTask. They
        // can never be completed again.
        NULL_TASK = new BoltsTask<>(null);
        // Boolean.valueOf is needed: a bare true would select the boolean constructor and cancel
        // the task, as happens to CANCELLED_TASK below.
        TRUE_TASK = new BoltsTask<>(Boolean.valueOf(true));
        FALSE_TASK = new BoltsTask<>(Boolean.valueOf(false));
        // Selects the boolean constructor, so this task is cancelled rather than holding true.
        CANCELLED_TASK = new BoltsTask<>(true);
    }

    public BoltsTask() {
    }

    /**
     * Completes the new task at once with tresult, which may be null.
     */
    public BoltsTask(TResult tresult) {
        trySetResult(tresult);
    }

    /**
     * true cancels the new task; false completes it with a null result.
     */
    public BoltsTask(boolean z) {
        if (z) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public static <TResult> BoltsTask<TResult> forError(Exception exc) {
        TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<>();
        completionSource.setError(exc);
        return completionSource.getTask();
    }

    /**
     * Null and Boolean results reuse the shared tasks. For example, forResult(true) ==
     * forResult(true) is true, while other values get a new task each call.
     */
    public static <TResult> BoltsTask<TResult> forResult(TResult tresult) {
        if (tresult == null) {
            return (BoltsTask<TResult>) NULL_TASK;
        }
        if (tresult instanceof Boolean) {
            return (BoltsTask<TResult>) (!((Boolean) tresult).booleanValue() ? FALSE_TASK : TRUE_TASK);
        }
        TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<>();
        completionSource.setResult(tresult);
        return completionSource.getTask();
    }

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    /**
     * Every call returns the same cancelled instance, cast to the caller's type.
     */
    public static <TResult> BoltsTask<TResult> getCancelledTask() {
        return (BoltsTask<TResult>) CANCELLED_TASK;
    }

    /**
     * The throwaway BoltsTask only supplies the enclosing instance needed to construct the inner
     * class.
     */
    public static <TResult> BoltsTask<TResult>.TaskCompletionSourceImpl newTaskCompletionSource() {
        return new BoltsTask().new TaskCompletionSourceImpl();
    }

    /**
     * The continuation runs whatever state the task ends in, faulted and cancelled included, with
     * no feature gate.
     */
    public <TOut> BoltsTask<TOut> continueWith(TaskContinuation<TResult, TOut> continuation) {
        return continueWithExecutor(continuation, DEFAULT_EXECUTOR, null);
    }

    /**
     * Hands over to onSuccessTask, which runs the continuation for every outcome despite its name;
     * the returned task then follows the task the continuation returns.
     */
    public <TOut> BoltsTask<TOut> continueWithTask(TaskContinuation<TResult, BoltsTask<TOut>> continuation, Executor executor) {
        return onSuccessTask(continuation, executor, null);
    }

    /**
     * Reading the error marks it handled and drops the finalizer, so the unobserved-exception
     * handler no longer sees this task.
     */
    public Exception getError() {
        Exception exc;
        synchronized (this.lock) {
            if (this.error != null) {
                this.errorHandled = true;
                if (this.unobservedErrorNotifier != null) {
                    this.unobservedErrorNotifier.releaseTask();
                    this.unobservedErrorNotifier = null;
                }
            }
            exc = this.error;
        }
        return exc;
    }

    /**
     * Continuations run before the finalizer check. A continuation that reads getError prevents
     * the finalizer, which is created only when the error went unread and a handler is set.
     */
    public boolean trySetError(Exception exc) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.error = exc;
            // Reset before continuations run, so only a getError call made by one of them, or made
            // later, counts as handling this error.
            this.errorHandled = false;
            // Wakes every thread waiting on lock for completion.
            this.lock.notifyAll();
            notifyContinuations();
            if (!this.errorHandled && getUnobservedExceptionHandler() != null) {
                this.unobservedErrorNotifier = new TaskFinalizer(this);
            }
            return true;
        }
    }

    /**
     * Only the first completion sticks: after trySetResult(1), a later trySetResult(2) or
     * trySetError(e) returns false and getResult stays 1.
     */
    public boolean trySetResult(TResult tresult) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = tresult;
            this.lock.notifyAll();
            notifyContinuations();
            return true;
        }
    }

    /**
     * The completion check and the registration happen under one lock, so a continuation is either
     * queued or run directly, never lost. A direct run happens outside the lock.
     */
    public <TOut> BoltsTask<TOut> continueWithExecutor(final TaskContinuation<TResult, TOut> continuation, final Executor executor, final FeatureGate featureGate) {
        boolean isCompleted;
        final TaskCompletionSource<TOut> completionSource = new TaskCompletionSource<>();
        synchronized (this.lock) {
            // isCompleted takes lock again; Java monitors are reentrant, so this call does not
            // block.
            isCompleted = isCompleted();
            if (!isCompleted) {
                this.continuations.add(new TaskContinuation<TResult, Void>() {
                    @Override
                    public Void then(BoltsTask<TResult> task) {
                        runContinuation(completionSource, continuation, task, executor, featureGate);
                        return null;
                    }
                });
            }
        }
        if (isCompleted) {
            // Runs outside lock, so work started by the continuation here does not hold this
            // task's lock.
            runContinuation(completionSource, continuation, this, executor, featureGate);
        }
        return completionSource.getTask();
    }

    /**
     * Chains through DEFAULT_EXECUTOR with no feature gate; a faulted or cancelled task skips the
     * continuation.
     */
    public <TContinuationResult> BoltsTask<TContinuationResult> onSuccess(TaskContinuation<TResult, TContinuationResult> continuation) {
        return onSuccessOn(continuation, DEFAULT_EXECUTOR, null);
    }

    /**
     * Uses the same register-or-run pattern as continueWithExecutor, but the continuation returns
     * a task, and runContinuationChained waits for that task to finish.
     */
    public <TOut> BoltsTask<TOut> onSuccessTask(final TaskContinuation<TResult, BoltsTask<TOut>> continuation, final Executor executor, final FeatureGate featureGate) {
        boolean isCompleted;
        final TaskCompletionSource<TOut> completionSource = new TaskCompletionSource<>();
        synchronized (this.lock) {
            isCompleted = isCompleted();
            if (!isCompleted) {
                this.continuations.add(new TaskContinuation<TResult, Void>() {
                    @Override
                    public Void then(BoltsTask<TResult> task) {
                        runContinuationChained(completionSource, continuation, task, executor, featureGate);
                        return null;
                    }
                });
            }
        }
        if (isCompleted) {
            runContinuationChained(completionSource, continuation, this, executor, featureGate);
        }
        return completionSource.getTask();
    }

    /**
     * Null until the task completes with a result; stays null for faulted or cancelled tasks.
     */
    public TResult getResult() {
        TResult tresult;
        synchronized (this.lock) {
            tresult = this.result;
        }
        return tresult;
    }

    public boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            z = this.cancelled;
        }
        return z;
    }

    /**
     * Read under lock so that a completion made on another thread is seen.
     */
    public boolean isCompleted() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    /**
     * Goes through getError, so checking for a fault also marks the error handled.
     */
    public boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            z = getError() != null;
        }
        return z;
    }

    /**
     * Runs with the lock held. A checked exception is wrapped and propagates out of the
     * try-setter, which skips the remaining continuations and leaves the list in place. On success
     * the list is nulled, which is safe because later registrations see completed and run
     * directly.
     */
    public final void notifyContinuations() {
        synchronized (this.lock) {
            for (TaskContinuation<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    /**
     * Cancellation leaves result and error unset, so getResult and getError both return null for a
     * cancelled task.
     */
    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            notifyContinuations();
            return true;
        }
    }

    /**
     * The result task mirrors the task returned by the continuation. A null return completes it
     * with null, CancellationException cancels it, and an executor that rejects the work faults it
     * with ExecutorException.
     */
    public static <TContinuationResult, TResult> void runContinuationChained(final TaskCompletionSource<TContinuationResult> completionSource, final TaskContinuation<TResult, BoltsTask<TContinuationResult>> continuation, final BoltsTask<TResult> task, Executor executor, final FeatureGate featureGate) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (featureGate == null) {
                        try {
                            BoltsTask<TContinuationResult> next = continuation.then(task);
                            if (next == null) {
                                completionSource.setResult((TContinuationResult) null);
                                return;
                            }
                            // Completes the source once the returned task finishes
                            next.continueWith(new TaskContinuation<TContinuationResult, Void>() {
                                @Override
                                public Void then(BoltsTask<TContinuationResult> nextTask) {
                                    if (featureGate == null) {
                                        // Cancellation is checked first. isFaulted reads the inner
                                        // error through getError, which marks it handled there, so
                                        // the error is handed on to completionSource rather than
                                        // reported from the inner task.
                                        if (nextTask.isCancelled()) {
                                            completionSource.setCancelled();
                                            return null;
                                        }
                                        if (nextTask.isFaulted()) {
                                            completionSource.setError(nextTask.getError());
                                            return null;
                                        }
                                        completionSource.setResult(nextTask.getResult());
                                        return null;
                                    }
                                    featureGate.isEnabled();
                                    throw null;
                                }
                            });
                            return;
                        } catch (CancellationException e) {
                            completionSource.setCancelled();
                            return;
                        } catch (Exception e) {
                            completionSource.setError(e);
                            return;
                        }
                    }
                    featureGate.isEnabled();
                    throw null;
                }
            });
        } catch (Exception e) {
            // Only a failure of execute itself lands here; failures of the continuation are caught
            // inside the Runnable.
            completionSource.setError(new ExecutorException(e));
        }
    }

    /**
     * Sets the continuation's return value, null included, as the result. A CancellationException
     * cancels the result task, and any other exception faults it with that exception.
     */
    public static <TContinuationResult, TResult> void runContinuation(final TaskCompletionSource<TContinuationResult> completionSource, final TaskContinuation<TResult, TContinuationResult> continuation, final BoltsTask<TResult> task, Executor executor, final FeatureGate featureGate) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (featureGate == null) {
                        try {
                            TContinuationResult continuationResult = continuation.then(task);
                            completionSource.setResult(continuationResult);
                            return;
                        } catch (CancellationException e) {
                            completionSource.setCancelled();
                            return;
                        } catch (Exception e) {
                            completionSource.setError(e);
                            return;
                        }
                    }
                    featureGate.isEnabled();
                    throw null;
                }
            });
        } catch (Exception e) {
            // An executor that refuses the work, such as a shut-down pool, faults the result with
            // an ExecutorException wrapping the cause.
            completionSource.setError(new ExecutorException(e));
        }
    }

    /**
     * Errors and cancellation pass through without calling continuation. The continuation then
     * runs on DEFAULT_EXECUTOR, not on executor.
     */
    public <TContinuationResult> BoltsTask<TContinuationResult> onSuccessOn(final TaskContinuation<TResult, TContinuationResult> continuation, Executor executor, final FeatureGate featureGate) {
        return continueWithTask(new TaskContinuation<TResult, BoltsTask<TContinuationResult>>() {
            @Override
            public BoltsTask<TContinuationResult> then(BoltsTask<TResult> task) {
                if (featureGate == null) {
                    // Faults are checked before cancellation. isFaulted marks the source task's
                    // error handled, and forError hands the same exception to a new task.
                    if (task.isFaulted()) {
                        return BoltsTask.forError(task.getError());
                    }
                    if (task.isCancelled()) {
                        return BoltsTask.getCancelledTask();
                    }
                    // task is already complete here, so continueWith runs the continuation
                    // directly instead of queuing it; its result task becomes the one onSuccessOn
                    // returns.
                    return task.continueWith(continuation);
                }
                featureGate.isEnabled();
                throw null;
            }
        }, executor);
    }
}
