package com.solrerio;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent sent to a bound service, with a task that completes once the service has handled it.
 */
public final class IntentMessage implements CompletionHandler {
    public final Intent payload;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentMessage(Intent payload) {
        this.payload = payload;
    }

    @Override
    public final void handleCompletion() {
        // trySetResult, so a second completion is ignored.
        this.completion.trySetResult(null);
    }
}
