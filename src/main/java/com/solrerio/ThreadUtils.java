package com.solrerio;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Executors the copies use.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * Runs each task at once on the calling thread.
     */
    public static Executor getExecutor() {
        return MoreExecutors.directExecutor();
    }
}
