/*
 * Reports a task's error to the unobserved-exception handler when this object is finalized while
 * still holding the task. Calling releaseTask clears the reference, so finalization then reports
 * nothing.
 */
package com.solrerio;

import bolts.UnobservedTaskException;

public class TaskFinalizer {
    public BoltsTask<?> task;

    public TaskFinalizer(BoltsTask<?> task2) {
        this.task = task2;
    }

    public void releaseTask() {
        this.task = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            BoltsTask<?> task2 = this.task;
            if (task2 != null) {
                BoltsTask.UnobservedExceptionHandler unobservedExceptionHandler = BoltsTask.getUnobservedExceptionHandler();
                if (unobservedExceptionHandler != null) {
                    unobservedExceptionHandler.onUnobservedException(task2, new UnobservedTaskException(task2.getError()));
                }
            }
        } finally {
            // Runs even if the handler throws, so the superclass finalizer always gets its turn.
            super.finalize();
        }
    }
}
