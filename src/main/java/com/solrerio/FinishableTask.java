/*
 * Contract for a task reporting pending work, errors and a status.
 */
package com.solrerio;

public interface FinishableTask {
    boolean hasPendingWork();

    void onError(Throwable error);

    void onStatus(boolean status);
}
