package com.solrerio;

/**
 * Three independent checks on a Disposable. Nothing here makes them mutually exclusive.
 */
public interface TaskStatusFilter {
    boolean isAccepted(Disposable task4);

    boolean isCanceled(Disposable task4);

    boolean isRejected(Disposable task4);
}
