/*
 * Runs work inline when already on the main thread and posts it there otherwise; subclasses supply
 * the thread check and the main-thread and disk posting.
 */
package com.solrerio;

public abstract class AppTaskExecutor {
    public void executeSafely(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    public abstract boolean isMainThread();

    public abstract void postToDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);
}
