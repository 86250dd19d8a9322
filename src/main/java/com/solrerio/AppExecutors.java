/*
 * Holds one process-wide pair of executors, built once in the static instance: a shared pool for
 * background work and a depth-limited executor that runs tasks on the calling thread. The kind of
 * pool depends on the runtime, read from the java.runtime.name system property. The depth-limited
 * executor counts nested execute calls per thread in a ThreadLocal. Once a thread is nested too
 * deeply, it passes further tasks to the shared pool, so nested inline calls stop growing that
 * thread's stack.
 */
package com.solrerio;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();
    public final ExecutorService executorService;
    public final Executor mainExecutor;

    // Runs tasks inline, handing them to the shared pool once the nesting depth on a thread exceeds 15.
    public static class DepthLimitedExecutor implements Executor {
        /**
         * Per-thread nesting count. An absent value means zero, and each thread's count is
         * independent.
         */
        public ThreadLocal<Integer> depth;

        public DepthLimitedExecutor() {
            this.depth = new ThreadLocal<>();
        }

        /**
         * Lowers this thread's count and removes the ThreadLocal entry when it reaches zero, so a
         * thread with no execute in progress keeps no stored value.
         */
        public final int decrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        public final int incrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            return intValue;
        }

        /**
         * The count includes this call. With no enclosing call it becomes 1 and the task runs
         * inline, while the sixteenth nested call sees 16 and goes to the pool. A task sent to the
         * pool starts from that pool thread's own count, and this thread's count drops as soon as
         * the task is handed off.
         */
        @Override
        public void execute(Runnable runnable) {
            try {
                if (incrementDepth() > 15) {
                    AppExecutors.getExecutorService().execute(runnable);
                } else {
                    runnable.run();
                }
            } catch (Throwable th) {
                // Decrementing before the rethrow keeps the count balanced when a task fails;
                // otherwise later calls on this thread would reach the pool too early.
                decrementDepth();
                throw th;
            }
            decrementDepth();
        }
    }

    public AppExecutors() {
        ExecutorService executorService2;
        // A plain JVM gets a cached thread pool; the Android runtime uses AndroidExecutors's service.
        if (!isAndroidRuntime()) {
            executorService2 = Executors.newCachedThreadPool();
        } else {
            executorService2 = AndroidExecutors.createExecutorService();
        }
        this.executorService = executorService2;
        Executors.newSingleThreadScheduledExecutor();
        this.mainExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getExecutorService() {
        return instance.executorService;
    }

    public static Executor getMainExecutor() {
        return instance.mainExecutor;
    }

    public static boolean isAndroidRuntime() {
        String property = System.getProperty("java.runtime.name");
        if (property == null) {
            return false;
        }
        // Locale.US keeps the lowercase conversion independent of the default locale.
        return property.toLowerCase(Locale.US).contains("android");
    }
}
