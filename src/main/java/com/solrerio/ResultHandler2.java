/*
 * Handles timed events, returning a boolean, and receives operation results.
 */
package com.solrerio;

public interface ResultHandler2 {
    boolean handleEvent(long time, EventParam eventParam);

    void onResult(OperationResult result);
}
