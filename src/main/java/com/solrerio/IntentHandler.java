package com.solrerio;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Handles an intent delivered through a bound service; the task completes when handling is done.
 */
public interface IntentHandler {
    Task<Void> handle(Intent intent);
}
