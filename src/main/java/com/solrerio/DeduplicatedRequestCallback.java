package com.solrerio;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation run when a deduplicated request finishes: drops it from the ongoing requests and passes its
 * task on.
 */
public final class DeduplicatedRequestCallback implements Continuation<Identifiable, Task<Identifiable>> {
    public final RequestDeduplicator deduplicator;
    public final Pair<String, String> pair;

    public DeduplicatedRequestCallback(RequestDeduplicator deduplicator, Pair<String, String> pair) {
        this.deduplicator = deduplicator;
        this.pair = pair;
    }

    @Override
    public final Task<Identifiable> then(Task<Identifiable> task) throws Exception {
        return this.deduplicator.removeOngoingRequest(this.pair, task);
    }
}
