package com.solrerio;

import java.util.concurrent.Executor;

/**
 * A single shared instance. execute only forwards the runnable to the main-thread executor of
 * AndroidExecutors.
 */
public final class MainThreadExecutor implements Executor {
    public static final Executor INSTANCE = new MainThreadExecutor();

    @Override
    public final void execute(Runnable runnable) {
        AndroidExecutors.getMainExecutor().execute(runnable);
    }
}
