package com.solrerio;

/**
 * Takes a Task2 and returns a result. May throw any Exception.
 */
public interface fn<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task2<TTaskResult> task) throws Exception;
}
