package com.solrerio;

/**
 * Receives a single result whose type extends StatusResult.
 */
public interface ResultCallback9<R extends StatusResult> {

    void onResult(R r);
}
