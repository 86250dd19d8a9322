package com.solrerio;

/**
 * Told once the work it waits on has completed.
 */
public interface CompletionHandler {
    void handleCompletion();
}
