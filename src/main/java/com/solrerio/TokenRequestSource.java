package com.solrerio;

import com.google.android.gms.tasks.Task;

/**
 * Starts a token request for RequestDeduplicator; the task finishes with the request's result.
 */
public interface TokenRequestSource {
    Task<Identifiable> startRequest();
}
