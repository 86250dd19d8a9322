/*
 * Runs each submitted task at once on the calling thread, through one shared instance.
 */
package com.solrerio;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
