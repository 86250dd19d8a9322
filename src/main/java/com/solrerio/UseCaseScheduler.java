/*
 * execute hands work to the pool; postSuccess and postError queue the callback on the main looper,
 * so it runs later on the main thread and not inside the call.
 */
package com.solrerio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a small thread pool and delivers their results on the main thread.
 */
public class UseCaseScheduler {
    /**
     * Bound to the main looper, so the scheduler can be built on any thread and still deliver
     * results on the main one.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most four use cases run at once; the rest wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public <R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> void postSuccess(final R response, final UseCase.UseCaseCallback<R, E> callback) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    public <R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> void postError(final E error, final UseCase.UseCaseCallback<R, E> callback) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
