package com.solrerio;

/**
 * Three independent checks on a Task4. Nothing here makes them mutually exclusive.
 */
public interface TaskStatusFilter {
    boolean isAccepted(Task4 task4);

    boolean isCanceled(Task4 task4);

    boolean isRejected(Task4 task4);
}
