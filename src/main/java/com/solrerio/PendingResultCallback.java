package com.solrerio;

/**
 * Receives a single result whose type extends StatusResult.
 */
public interface PendingResultCallback<R extends StatusResult> {

    void onResult(R r);
}
