/*
 * Supplies thread pools for background work and an Executor that runs tasks on the Android main
 * thread. Pool sizes are derived from the processor count, which is read once when the class
 * loads, and getMainExecutor returns the one executor held by the shared instance.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AndroidExecutors {
    public static final int CORE_POOL_SIZE;
    public static final AndroidExecutors instance = new AndroidExecutors();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int MAX_POOL_SIZE;
    public final Executor mainExecutor = new MainThreadExecutor();

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    static {
        int i = CPU_COUNT;
        // With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9. This block can read
        // CPU_COUNT because it comes after that field in the source, so the field is already set.
        CORE_POOL_SIZE = i + 1;
        MAX_POOL_SIZE = (i * 2) + 1;
    }

    public static ExecutorService createExecutorService() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Idle threads end after one second, core ones included, so a pool that is not in use
        // holds no threads.
        allowCoreTimeout(threadPoolExecutor, true);
        return threadPoolExecutor;
    }

    @SuppressLint({"NewApi"})
    public static void allowCoreTimeout(ThreadPoolExecutor threadPoolExecutor, boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            threadPoolExecutor.allowCoreThreadTimeOut(z);
        }
    }

    public static Executor getMainExecutor() {
        return instance.mainExecutor;
    }
}
