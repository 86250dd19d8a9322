package com.solrerio;

/**
 * Takes a BoltsTask and returns a result. May throw any Exception.
 */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(BoltsTask<TTaskResult> task) throws Exception;
}
