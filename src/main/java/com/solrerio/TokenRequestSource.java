package com.solrerio;

/**
 * Starts a token request for RequestDeduplicator; the task finishes with the request's result.
 */
public interface TokenRequestSource {
    PendingTask<Identifiable> startRequest();
}
