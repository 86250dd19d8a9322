/*
 * Implements TaskExecutor with two routes. Disk work goes to a SerialExecutor that wraps the
 * executor passed to the constructor. Main-thread work is posted to a Handler on the main Looper.
 * mainThreadExecutor adapts postToMainThread to the Executor interface, so callers can hand it to
 * any API that expects an Executor.
 */
package com.solrerio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor {

    public final SerialExecutor diskIoExecutor;
    public final Handler mainHandler;
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            DefaultTaskExecutor.this.postToMainThread(r);
        }
    };

    public DefaultTaskExecutor(Executor executor) {
        this.diskIoExecutor = new SerialExecutor(executor);
        // The handler is bound to the main Looper rather than to the constructing thread's looper.
        // Posts therefore run on the main thread whichever thread builds this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeOnDiskIo(Runnable runnable) {
        this.diskIoExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getDiskIoExecutor() {
        return this.diskIoExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
