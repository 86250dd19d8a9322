/*
 * Runs a continuation on a finished Task and settles a result task to match: a canceled input
 * cancels it, a thrown exception fails it, and otherwise the continuation's return value completes
 * it.
 */
package com.solrerio;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class TaskResultRunnable implements Runnable {
    public final Task task;
    public final ContinuationCompletionListener taskSource;

    public TaskResultRunnable(ContinuationCompletionListener taskSource, Task task) {
        this.taskSource = taskSource;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            ContinuationCompletionListener.getResultTask(this.taskSource).setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinuationCompletionListener.getContinuation(this.taskSource).then(this.task);
        } catch (RuntimeExecutionException e) {
            // RuntimeExecutionException wraps the input task's failure, so its cause is reported
            // when that is an Exception; any other cause leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                ContinuationCompletionListener.getResultTask(this.taskSource).setException((Exception) e.getCause());
            } else {
                ContinuationCompletionListener.getResultTask(this.taskSource).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinuationCompletionListener.getResultTask(this.taskSource).setException(e);
            return;
        }
        ContinuationCompletionListener.getResultTask(this.taskSource).setResult(result);
    }
}
