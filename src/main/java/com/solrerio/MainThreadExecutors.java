package com.solrerio;

import java.util.concurrent.Executor;

import bolts.Task;

/** The executor that runs on the main thread, handed on to bolts. */
public final class MainThreadExecutors {
    private MainThreadExecutors() {
    }

    public static Executor uiThread() {
        return Task.UI_THREAD_EXECUTOR;
    }
}
